/*
 * Toggles the sticker panel of the image-processing screen. Opening it closes the other three
 * panels, so at most one of them is shown after a click. Selected items leave edit mode on every
 * click, whether the panel opens or closes.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

class StickerPanelClickListener implements View.OnClickListener {
    final ImageProcessingActivity activity;

    StickerPanelClickListener(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A selected sticker or text leaves edit mode before the panels change.
        StickerView sticker = ImageProcessingActivity.selectedSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        CustomTextView text = ImageProcessingActivity.selectedText;
        if (text != null) {
            text.setInEdit(false);
        }
        // Opening the stickers panel hides the background, effects and overlay panels. A second
        // tap hides it.
        if (activity.stickerPanel.getVisibility() == View.GONE) {
            activity.stickerPanel.setVisibility(View.VISIBLE);
            activity.backgroundPanel.setVisibility(View.GONE);
            activity.effectPanel.setVisibility(View.GONE);
            activity.overlayPanel.setVisibility(View.GONE);
        } else activity.stickerPanel.setVisibility(View.GONE);
    }
}
