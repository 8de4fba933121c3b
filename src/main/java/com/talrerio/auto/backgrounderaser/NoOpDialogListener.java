/*
 * Dialog click listener whose onClick has an empty body, so a click adds no action beyond the
 * dialog's own handling.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ImageProcessingActivity.TextEditDialog dialog;
    NoOpDialogListener(ImageProcessingActivity.TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
