/*
 * Toggles the erase screen's softEdge flag and shows its state through the button's alpha, without
 * changing the current tool mode or brush.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class SoftEdgeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    SoftEdgeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The highlight is applied on every click, whatever the toggle state.
        activity.tintIconsWhite();
        activity.softEdgeLabel.setTextColor(activity.getResources().getColor(R.color.yellow));
        activity.softEdgeButton.setColorFilter(activity.getResources().getColor(R.color.yellow));
        // Flips softEdge. The button alpha shows the state: 0.55 when off, 1.0 when on.
        if(activity.softEdge) {
            activity.softEdge = false;
            activity.softEdgeButton.setAlpha(0.55f);
        } else {
            activity.softEdge = true;
            activity.softEdgeButton.setAlpha(1.0f);
        }
    }
}
