/*
 * Forwards the confirm button's click to the dialog's onClick with the activity's closeButton, so
 * both buttons run one code path.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

/**
 * The confirm button puts the text on the picture and closes the dialog, as the close button does.
 */
class TextDoneClickListener implements View.OnClickListener {
    final ImageProcessingActivity.TextEditDialog dialog;

    TextDoneClickListener(ImageProcessingActivity.TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClick(dialog.activity.closeButton);
    }
}
