/*
 * Threshold slider listener for the erase screen that acts only when the user lets go of the
 * slider, and only in modes 3 and 4.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Color;
import android.widget.SeekBar;

class SeekStopListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;
    SeekStopListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.activity.mode != 3 && this.activity.mode != 4) {
            return;
        }
        // The threshold is stored in both modes but applied again only while a fill is pending.
        this.activity.threshold = seekBar.getProgress();
        if (!this.activity.pendingFill) {
            return;
        }

        // Mode 4 sets touchMoved, which makes EraseUpdateTask revert the newest mode 6 stroke, and
        // then calls startProgress. Mode 3 calls replaceColor with the colour at the touch-down
        // point and transparent.
        if (this.activity.mode == 4) {
            this.activity.touchMoved = true;
            this.activity.startProgress();
        } else if(this.activity.mode == 3) {
            this.activity.replaceColor(
                    this.activity.workBitmap, this.activity.workBitmap.getPixel(this.activity.touchDownX, this.activity.touchDownY), Color.TRANSPARENT);
        }
    }
}
