/*
 * Handler for the No button of the clear warning; it only cancels the dialog and leaves the erase
 * state as it was.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final ClearWarningClickListener owner;

    DialogCancelListener(ClearWarningClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
