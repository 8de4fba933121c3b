/*
 * Puts the erase screen into lasso mode: the lasso tool turns yellow, only the width controls stay
 * shown, panning stops, and mode becomes 7 with brush mode 3.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class LassoModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    LassoModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Resets every tool icon first, so only the lasso ends up yellow.
        activity.tintIconsWhite();
        activity.lassoLabel.setTextColor(
                activity.getResources().getColor(R.color.yellow));
        activity.lassoButton.setColorFilter(
                activity.getResources().getColor(R.color.yellow));

        activity.widthContainer.setVisibility(View.VISIBLE);
        activity.thresholdContainer.setVisibility(View.GONE);
        activity.bgButtons.setVisibility(View.GONE);
        // When leaving mode 2, mode is set to 7 before redrawStrokes(false). After that, panning
        // stays off and the brush uses mode 3.
        if (activity.mode == 2) {
            activity.mode = 7;
            activity.redrawStrokes(false);
        }
        activity.imageView.setPan(false);
        activity.panEnabled = false;
        // Set again here for entry from any mode other than 2.
        activity.mode = 7;
        activity.brushView.setMode(3);
        activity.brushView.invalidate();
    }
}
