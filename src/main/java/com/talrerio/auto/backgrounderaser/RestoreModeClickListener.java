/*
 * Puts the erase screen into restore mode 2: the restore tool turns yellow, the width controls
 * show, panning stops and the brush takes mode 1. On entry from any other mode, it repaints
 * workCanvas so removed areas show fittedBitmap under a green wash while kept pixels stay on top.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

class RestoreModeClickListener implements View.OnClickListener {
    final EraseActivity activity;

    RestoreModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tintIconsWhite();
        activity.restoreLabel.setTextColor(activity.getResources().getColor(R.color.yellow));
        activity.restoreButton.setColorFilter(activity.getResources().getColor(R.color.yellow));
        // The tint is drawn only when switching into mode 2, so repeated clicks do not stack more
        // green.
        if(activity.mode != 2) {
            // The copy must be taken before the canvas is drawn over. It is painted back last, on
            // top of the fitted image and the tint.
            Bitmap original = activity.workBitmap.copy(activity.workBitmap.getConfig(), false);
            activity.workCanvas.drawBitmap(activity.fittedBitmap, 0, 0, null);
            // Alpha 150 of 255 keeps the fitted image visible under the green.
            activity.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
            activity.workCanvas.drawBitmap(original, 0, 0, null);
        }
        activity.widthContainer.setVisibility(View.VISIBLE);
        activity.thresholdContainer.setVisibility(View.GONE);
        activity.bgButtons.setVisibility(View.GONE);
        activity.imageView.setPan(false);
        activity.panEnabled = false;
        // Set only after the check above, because that check needs the old mode to tell a first
        // entry from a repeat click.
        activity.mode = 2;
        activity.brushView.setMode(1);
        activity.brushView.invalidate();
    }
}
