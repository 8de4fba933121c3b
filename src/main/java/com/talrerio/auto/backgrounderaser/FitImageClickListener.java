/*
 * Sets the crop screen's image view to FIT_IMAGE crop mode, which matches the frame to the image's
 * aspect ratio, on click.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class FitImageClickListener implements View.OnClickListener {
    final CropActivity activity;

    FitImageClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
    }
}
