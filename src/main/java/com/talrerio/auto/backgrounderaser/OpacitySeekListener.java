/*
 * Sets the opacity of the editing screen's gallery image from a seek bar.
 */
package com.talrerio.auto.backgrounderaser;

import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final ImageProcessingActivity activity;

    OpacitySeekListener(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 255, so 255 gives full opacity, 0 full transparency and 100 about
        // 0.39.
        activity.galleryImage.setAlpha(progress / 255F);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
