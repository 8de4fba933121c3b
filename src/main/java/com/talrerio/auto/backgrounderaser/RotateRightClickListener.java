/*
 * Rotates the image in the crop screen's view 90 degrees clockwise when the attached view is
 * clicked.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class RotateRightClickListener implements View.OnClickListener {
    final CropActivity activity;

    RotateRightClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
