/*
 * Locks the crop screen's frame to a 3:4 aspect ratio when the attached view is clicked.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class Ratio34ClickListener implements View.OnClickListener {
    final CropActivity activity;

    Ratio34ClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
    }
}
