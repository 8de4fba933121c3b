/*
 * Rotates the image in the crop screen's view 90 degrees counterclockwise when the attached view
 * is clicked.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class RotateLeftClickListener implements View.OnClickListener {
    final CropActivity activity;

    RotateLeftClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }
}
