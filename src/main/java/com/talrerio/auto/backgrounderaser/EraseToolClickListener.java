/*
 * Marks the erase tool as the active one on the erase screen, then calls the activity's resetMode.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class EraseToolClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseToolClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All icons are whitened first so that only the erase label and button end up yellow.
        activity.tintIconsWhite();
        activity.eraseLabel.setTextColor(
                activity.getResources().getColor(R.color.yellow));
        activity.eraseButton.setColorFilter(
                activity.getResources().getColor(R.color.yellow));

        activity.resetMode();
    }
}
