/*
 * Applies the text edit dialog's size seek bar to the text preview and stores the value as the
 * activity's defaultTextSize.
 */
package com.talrerio.auto.backgrounderaser;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageProcessingActivity.TextEditDialog dialogHolder;

    TextSizeSeekListener(ImageProcessingActivity.TextEditDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used directly as the size, which TextView.setTextSize(float) reads in
        // scaled pixels, so progress 20 means 20sp and 0 gives invisible text.
        dialogHolder.activity.defaultTextSize = progress;
        dialogHolder.activity.textPreview.setTextSize(dialogHolder.activity.defaultTextSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
