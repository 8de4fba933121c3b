/*
 * Dialog button listener bound to the text edit dialog; its onClick is empty, so the button does
 * nothing more.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    DialogDismissListener(ImageProcessingActivity.TextEditDialog owner) {
        this.owner = owner;
    }
    final ImageProcessingActivity.TextEditDialog owner;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
