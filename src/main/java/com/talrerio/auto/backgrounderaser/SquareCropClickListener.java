/*
 * Locks the crop screen's frame to a square, 1:1 aspect ratio when the attached view is clicked.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class SquareCropClickListener implements View.OnClickListener {
    final CropActivity activity;

    SquareCropClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
    }
}
