/*
 * Sets the crop frame of the crop screen's image view to a circle when the attached view is
 * clicked.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class CircleCropClickListener implements View.OnClickListener {
    final CropActivity activity;

    CircleCropClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
    }
}
