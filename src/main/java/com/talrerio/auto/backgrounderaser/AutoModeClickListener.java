/*
 * Switches EraseActivity into the auto mode, numbered 4. It marks the auto label and button in
 * yellow, shows the threshold row in place of the width and background rows, sets the brush
 * overlay to its target marker and turns panning off.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class AutoModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    AutoModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tintIconsWhite();
        activity.areaLabel.setTextColor(
                activity.getResources().getColor(R.color.yellow));
        activity.autoButton.setColorFilter(
                activity.getResources().getColor(R.color.yellow));

        // pendingFill is cleared only when coming from another mode. Tapping again while already
        // in mode 4 keeps it.
        if (activity.mode != 4)
            activity.pendingFill = false;

        activity.widthContainer.setVisibility(View.GONE);
        activity.thresholdContainer.setVisibility(View.VISIBLE);
        activity.bgButtons.setVisibility(View.GONE);
        // When leaving mode 2, mode is switched before redrawStrokes(false) runs, so the redraw
        // sees mode 4.
        if (activity.mode == 2) {
            activity.mode = 4;
            activity.redrawStrokes(false);
        }
        // BrushView numbers the target marker 2, a different scale from the activity's mode 4.
        activity.brushView.setMode(2);
        activity.mode = 4;
        // Panning is switched off both on the view and in panEnabled, so the two agree.
        activity.imageView.setPan(false);
        activity.panEnabled = false;
        activity.brushView.invalidate();
    }
}
