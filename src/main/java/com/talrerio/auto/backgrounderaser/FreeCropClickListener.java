/*
 * Lets the crop screen's frame take any aspect ratio by setting FREE crop mode on click.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class FreeCropClickListener implements View.OnClickListener {
    final CropActivity activity;

    FreeCropClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setCropMode(CropImageView.CropMode.FREE);
    }
}
