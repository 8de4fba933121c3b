/*
 * Sets the eraser brush size from the slider and resizes the BrushView preview circle to match.
 */
package com.talrerio.auto.backgrounderaser;

import android.widget.SeekBar;

import com.talrerio.auto.backgrounderaser.Helper.BrushView;

class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;
    BrushSizeListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The added 20 keeps the brush at least 20 at progress 0; progress 30 gives size 50.
        this.activity.brushSize = 20 + i;
        BrushView brushView = this.activity.brushView;
        // Radius is half the size as a float, so size 25 gives 12.5.
        brushView.radius = this.activity.brushSize / 2.0f;
        brushView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
