/*
 * Redo for the erase screen: it moves the newest entry of each of the four redo lists back onto
 * the matching stroke list and redraws. It acts only while the activity's minWidth is 0, and it
 * clears pendingFill first.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final EraseActivity activity;

    RedoClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.tintIconsWhite();
        if (this.activity.minWidth == 0) {
            this.activity.pendingFill = false;
            int numRedoStrokes = this.activity.redoPaths.size();
            if (numRedoStrokes != 0) {
                // When one entry is left, this redo empties the redo lists, so the button is
                // disabled beforehand.
                if (numRedoStrokes == 1) {
                    this.activity.redoButton.setEnabled(false);
                }
                int last = numRedoStrokes - 1;
                // The four lists are parallel, so removing the same last index from each keeps one
                // stroke's pixels, path, mode and width together. For example, with 3 redo
                // entries, index 2 is appended to each stroke list.
                this.activity.pixelLists.add(this.activity.redoPixels.remove(last));
                this.activity.paths.add(this.activity.redoPaths.remove(last));
                this.activity.strokeModes.add(this.activity.redoModes.remove(last));
                this.activity.strokeWidths.add(this.activity.redoWidths.remove(last));
                if (!this.activity.undoButton.isEnabled()) {
                    this.activity.undoButton.setEnabled(true);
                }
                this.activity.redrawStrokes(false);
            }
        }
    }
}
