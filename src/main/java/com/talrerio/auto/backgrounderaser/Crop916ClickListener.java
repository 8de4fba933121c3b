/*
 * Crop button handler that switches the crop frame to a fixed 9:16 portrait ratio, the inverse of
 * the 16:9 mode.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class Crop916ClickListener implements View.OnClickListener{
  final CropActivity activity;

  Crop916ClickListener(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
  }
}
