/*
 * Turns the slider value into the eraser brush offset. It stores the value on EraseActivity and
 * moves the on-screen BrushView preview by the change, then redraws it.
 */
package com.talrerio.auto.backgrounderaser;

import android.widget.SeekBar;

import com.talrerio.auto.backgrounderaser.Helper.BrushView;

class BrushOffsetListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;
    BrushOffsetListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        this.activity.brushOffset = i;
        // Strokes land brushOffsetRange above the finger, and updateBrushView gives it to the brush.
        this.activity.brushOffsetRange = i;
        BrushView brushView = this.activity.brushView;
        // The preview moves by the difference between the new and old offsets, not by the new
        // value. Going from 40 to 55 adds 15 to offsetPosition, and then offset is set to 55 for
        // the next change.
        brushView.offsetPosition += (this.activity.brushOffset - brushView.offset);
        brushView.offset = this.activity.brushOffset;
        brushView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
