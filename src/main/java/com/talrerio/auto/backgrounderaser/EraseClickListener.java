package com.talrerio.auto.backgrounderaser;

import android.view.View;

class EraseClickListener implements View.OnClickListener {
    final EraseActivity activity;

    EraseClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.tintIconsWhite();
        // Erase mode is entered only while minWidth is zero, the same guard undo and redo use.
        if (activity.minWidth == 0) {
            activity.imageView.enableEraseMode();
        }
    }
}
