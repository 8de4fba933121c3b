/*
 * Crop button handler that switches the crop activity's CropImageView to a fixed 16:9 frame, width
 * to height.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class Crop169ClickListener implements View.OnClickListener{
  final CropActivity activity;

  Crop169ClickListener(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
  }
}
