/*
 * Handles a tap on the background tab of EraseActivity by colouring its label yellow and switching
 * the option rows to the background buttons.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class BackgroundTabClickListener implements View.OnClickListener {
    final EraseActivity activity;

    BackgroundTabClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows only the background buttons row and hides the width and threshold rows, so one
        // option row is visible at a time.
        activity.bgLabel.setTextColor(activity.getResources().getColor(R.color.yellow));
        activity.bgButtons.setVisibility(View.VISIBLE);
        activity.thresholdContainer.setVisibility(View.GONE);
        activity.widthContainer.setVisibility(View.GONE);
    }
}
