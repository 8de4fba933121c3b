/*
 * Each tap flips galleryImage to the other facing and stores the new state in the activity's
 * unflipped flag, so the next tap goes back. The flag and the view's Y rotation must always change
 * together.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

/**
 * Toggles a horizontal mirror of galleryImage; unflipped records which way it currently faces.
 */
class FlipClickListener implements View.OnClickListener{
  final ImageProcessingActivity activity;

  FlipClickListener(ImageProcessingActivity activity) {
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
      activity.stickerPanel.setVisibility(View.GONE);
      activity.effectPanel.setVisibility(View.GONE);
      activity.overlayPanel.setVisibility(View.GONE);
      if (activity.unflipped) {
          // 180 degrees around Y mirrors the image; 360 looks the same as 0 and restores it.
          activity.galleryImage.setRotationY(180);
          // Returning here keeps the restoring branch below from also running on the same tap.
          activity.unflipped = false;
          return;
      }
      // The rotation is set to an absolute angle, not added, so repeated taps alternate between
      // 180 and 360 instead of growing.
      activity.galleryImage.setRotationY(360f);
      activity.unflipped = true;

  }
}
