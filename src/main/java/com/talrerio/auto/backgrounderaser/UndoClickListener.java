/*
 * Undo for the erase screen: it moves the newest stroke's entries from the four stroke lists onto
 * the matching redo lists and redraws. It acts only while the activity's minWidth is 0, and it
 * clears pendingFill first.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final EraseActivity activity;

    UndoClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.tintIconsWhite();
        // Otherwise the click only tints the icons and changes no history.
        if (this.activity.minWidth == 0) {
            this.activity.pendingFill = false;
            int numStrokes = this.activity.paths.size();
            if (numStrokes != 0) {
                // Removing the only stroke leaves nothing to undo, so the button is disabled
                // beforehand.
                if (numStrokes == 1) {
                    this.activity.undoButton.setEnabled(false);
                }
                int last = numStrokes - 1;
                // The same last index is removed from each parallel list to keep one stroke
                // together. For example, with 2 strokes, index 1 goes to the end of each redo
                // list, so redo restores it first.
                this.activity.redoPixels.add(this.activity.pixelLists.remove(last));
                this.activity.redoPaths.add(this.activity.paths.remove(last));
                this.activity.redoModes.add(this.activity.strokeModes.remove(last));
                this.activity.redoWidths.add(this.activity.strokeWidths.remove(last));
                if (!this.activity.redoButton.isEnabled()) {
                    this.activity.redoButton.setEnabled(true);
                }
                this.activity.redrawStrokes(false);
            }
        }
    }
}
