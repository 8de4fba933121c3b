/*
 * Back button handler for the image editor: it takes the selected sticker and text out of edit
 * mode, then runs the activity's normal back handling.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

class BackPressClickListener implements View.OnClickListener{
  final ImageProcessingActivity activity;

  BackPressClickListener(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      // Both selections are static and may be null when nothing is selected, so each is checked
      // first.
      StickerView stickerView = ImageProcessingActivity.selectedSticker;
      if (stickerView != null) {
          stickerView.setInEdit(false);
      }
      CustomTextView textView = ImageProcessingActivity.selectedText;
      if (textView != null) {
          textView.setInEdit(false);
      }
      activity.onBackPressed();

  }
}
