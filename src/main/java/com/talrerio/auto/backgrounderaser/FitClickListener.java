/*
 * On tap, calls tintIconsWhite on EraseActivity and then, under the guard below, calls fitToView
 * on its image view.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class FitClickListener implements View.OnClickListener {
    final EraseActivity activity;

    FitClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.tintIconsWhite();
        // Erase mode is entered only while minWidth is zero, the same guard undo and redo use.
        if (activity.minWidth == 0) {
            activity.imageView.fitToView();
        }
    }
}
