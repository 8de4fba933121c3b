/*
 * Text button handler for the image editor: it clears sticker and text edit state, hides the four
 * tool panels and opens a new text entry dialog.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

class ShowDialogClickListener implements View.OnClickListener{
  final ImageProcessingActivity activity;

  ShowDialogClickListener(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      // Both selections are static and may be null, so each is checked before it leaves edit mode.
      StickerView stickerView = ImageProcessingActivity.selectedSticker;
      if (stickerView != null) {
          stickerView.setInEdit(false);
      }
      CustomTextView textView = ImageProcessingActivity.selectedText;
      if (textView != null) {
          textView.setInEdit(false);
      }
      // With all four panels hidden, the dialog is the only open tool.
      activity.backgroundPanel.setVisibility(View.GONE);
      activity.stickerPanel.setVisibility(View.GONE);
      activity.effectPanel.setVisibility(View.GONE);
      activity.overlayPanel.setVisibility(View.GONE);

      // Each click builds a new inner class dialog and stores it on the activity, replacing any
      // earlier one.
      activity.textDialog = activity.new TextEditDialog(activity);
      // A fully transparent window, so only the dialog layout's own background shows.
      activity.textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Tapping outside the dialog cancels it.
      activity.textDialog.setCanceledOnTouchOutside(true);
      activity.textDialog.show();

  }
}
