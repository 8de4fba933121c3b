/*
 * Callbacks for one sticker in the image editor: they move the shared edit selection to a chosen
 * sticker and remove this sticker when it is deleted.
 */
package com.talrerio.auto.backgrounderaser;

import com.talrerio.auto.backgrounderaser.Helper.StickerView;

class StickerListener implements StickerView.StickerActionListener{
  final ImageProcessingActivity activity;
  final StickerView stickerView;

  StickerListener(ImageProcessingActivity activity, StickerView stickerView) {
    this.activity = activity;
    this.stickerView = stickerView;
  }

  @Override
  public void onStickerTouched(StickerView sticker) {
  }

  @Override
  public void onStickerSelected(StickerView sticker) {
      // The old selection leaves edit mode before the new sticker becomes the static selection and
      // enters it, so only one sticker shows edit state.
      ImageProcessingActivity.selectedSticker.setInEdit(false);
      ImageProcessingActivity.selectedSticker = sticker;
      ImageProcessingActivity.selectedSticker.setInEdit(true);
  }

  @Override
  public void onStickerDeleted() {
      // Removes the sticker given at construction from both the activity's list and the main
      // frame.
      activity.stickerViews.remove(stickerView);
      activity.mainFrame.removeView(stickerView);
  }
}
