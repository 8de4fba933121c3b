/*
 * Closes the given ImageProcessingActivity text-edit dialog whenever the view it is attached to is
 * clicked.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ImageProcessingActivity.TextEditDialog dialog;

    DismissClickListener(ImageProcessingActivity.TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
