/*
 * Touch listener that takes the selected sticker and text out of edit mode whenever the view it is
 * attached to is touched.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.MotionEvent;
import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

class StickerTouchListener implements View.OnTouchListener{
  final ImageProcessingActivity activity;

  StickerTouchListener(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

      // Both selections are static and may be null, so each is checked first.
      StickerView stickerView = ImageProcessingActivity.selectedSticker;
      if (stickerView != null) {
          stickerView.setInEdit(false);
      }
      CustomTextView textView = ImageProcessingActivity.selectedText;
      if (textView != null) {
          textView.setInEdit(false);
      }

      // Returning false leaves the event unconsumed, so the touched view still gets its normal
      // handling.
      return false;
  }
}
