/*
 * Toggles the effect panel of ImageProcessingActivity. It first ends editing on any selected
 * sticker or text, then opens the panel with the others closed, or closes it if it was showing.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

class EffectPanelClickListener implements View.OnClickListener {
    final ImageProcessingActivity activity;

    EffectPanelClickListener(ImageProcessingActivity activity) {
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
        // Opening effectPanel hides the background, stickers and overlay panels, keeping one
        // panel open at a time.
        if (activity.effectPanel.getVisibility() == View.GONE) {
            activity.effectPanel.setVisibility(View.VISIBLE);
            activity.backgroundPanel.setVisibility(View.GONE);
            activity.stickerPanel.setVisibility(View.GONE);
            activity.overlayPanel.setVisibility(View.GONE);
        } else {
            activity.effectPanel.setVisibility(View.GONE);
        }
    }
}
