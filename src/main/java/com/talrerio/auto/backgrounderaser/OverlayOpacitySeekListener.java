/*
 * Sets the opacity of the overlay image from the overlay panel's seek bar, reaching the activity
 * through OverlayPanelClickListener.
 */
package com.talrerio.auto.backgrounderaser;

import android.widget.SeekBar;

class OverlayOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayPanelClickListener parent;

    OverlayOpacitySeekListener(OverlayPanelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 255 maps progress 255 to full opacity and 100 to about 0.39.
        parent.activity.overlayImage.setAlpha(progress / 255F);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
