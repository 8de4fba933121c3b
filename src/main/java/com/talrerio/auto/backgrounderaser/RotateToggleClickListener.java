package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

/**
 * Toggles a horizontal mirror of galleryImage; initialized records which way it currently faces.
 */
class RotateToggleClickListener implements View.OnClickListener{
  final ImageProcessingActivity activity;

  RotateToggleClickListener(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      // Clears sticker and text selection and hides every panel first, like the other tool
      // buttons.
      StickerView stickerView = ImageProcessingActivity.selectedSticker;
      if (stickerView != null) {
          stickerView.setInEdit(false);
      }
      CustomTextView textView = ImageProcessingActivity.selectedText;
      if (textView != null) {
          textView.setInEdit(false);
      }
      activity.backgroundPanel.setVisibility(View.GONE);
      activity.stickersPanel.setVisibility(View.GONE);
      activity.effectsBackground.setVisibility(View.GONE);
      activity.overlapPanel.setVisibility(View.GONE);
      if (activity.initialized) {
          // 180 degrees around Y mirrors the image; 360 looks the same as 0 and restores it.
          activity.galleryImage.setRotationY(180);
          activity.initialized = false;
          return;
      }
      activity.galleryImage.setRotationY(360f);
      activity.initialized = true;

  }
}
