package com.talrerio.auto.backgrounderaser;

import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;

class ToolPanelClickListener implements View.OnClickListener {
    final ImageProcessingActivity activity;

    ToolPanelClickListener(ImageProcessingActivity activity) {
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
        // Opening effectsBackground hides the background, stickers and overlay panels, keeping one
        // panel open at a time.
        if (activity.effectsBackground.getVisibility() == View.GONE) {
            activity.effectsBackground.setVisibility(View.VISIBLE);
            activity.backgroundPanel.setVisibility(View.GONE);
            activity.stickersPanel.setVisibility(View.GONE);
            activity.overlapPanel.setVisibility(View.GONE);
        } else {
            activity.effectsBackground.setVisibility(View.GONE);
        }
    }
}
