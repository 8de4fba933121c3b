/*
 * Crop button handler that sets the crop frame to a custom ratio of 7 wide to 5 high.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class Crop75ClickListener implements View.OnClickListener{
  final CropActivity activity;

  Crop75ClickListener(CropActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.cropImageView.setCustomRatio(7, 5);
  }
}
