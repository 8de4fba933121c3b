/*
 * Sets the crop screen's image view to SimpleCropView's circle-square crop mode when the attached
 * view is clicked.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class CircleSquareCropClickListener implements View.OnClickListener {
    final CropActivity activity;

    CircleSquareCropClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
    }
}
