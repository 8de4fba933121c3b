/*
 * Share button of the image-processing screen; it works on the activity's static selection fields
 * and its four panels.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

/**
 * Clears selection and hides every panel, then shares the image.
 */
class SaveImageClickListener implements View.OnClickListener{
  final ImageProcessingActivity activity;

  SaveImageClickListener(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      // stickerEditMode is set before shareImage runs.
      ImageProcessingActivity.stickerEditMode = true;

      // Both selections are static and may be null when nothing is selected, so each is checked on
      // its own.
      StickerView stickerView = ImageProcessingActivity.selectedSticker;
      if (stickerView != null) {
          stickerView.setInEdit(false);
      }

      CustomTextView textView = ImageProcessingActivity.selectedText;
      if (textView != null) {
          textView.setInEdit(false);
      }

      // All four panels are hidden, whichever one was open before.
      activity.backgroundPanel.setVisibility(View.GONE);
      activity.stickerPanel.setVisibility(View.GONE);
      activity.effectPanel.setVisibility(View.GONE);
      activity.overlayPanel.setVisibility(View.GONE);
      activity.shareImage();

  }
}
