/*
 * Yes action of the clear warning dialog. It reaches the erase activity through the owning click
 * listener, calls resetHistory, and rebuilds the edited bitmap from the fitted bitmap.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.DialogInterface;

class ClearEraseListener implements DialogInterface.OnClickListener {
    final ClearWarningClickListener owner;

    ClearEraseListener(ClearWarningClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.resetHistory();
        // Paints the fitted bitmap at the origin of the work canvas, which restores the displayed
        // image before the edited copy is rebuilt.
        this.owner.activity.workCanvas.drawBitmap(this.owner.activity.fittedBitmap, 0.0f, 0.0f, null);
        if (this.owner.activity.editedBitmap != null) {
            this.owner.activity.editedBitmap = null;
        }
        // The second argument true makes the copy mutable, so later strokes can draw into it.
        this.owner.activity.editedBitmap = this.owner.activity.fittedBitmap.copy(this.owner.activity.fittedBitmap.getConfig(), true);
        this.owner.activity.imageView.invalidate();
        // Both history stacks now start empty, so undo and redo are disabled together.
        this.owner.activity.undoButton.setEnabled(false);
        this.owner.activity.redoButton.setEnabled(false);
        this.owner.activity.pendingFill = false;
    }
}
