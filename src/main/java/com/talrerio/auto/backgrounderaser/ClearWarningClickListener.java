/*
 * Asks for confirmation before the erase screen is cleared. A tap tints the icons and shows a
 * two-button dialog: No only cancels, and Yes runs the clear through ClearEraseListener.
 */
package com.talrerio.auto.backgrounderaser;

import android.app.AlertDialog;
import android.view.View;

class ClearWarningClickListener implements View.OnClickListener {
    final EraseActivity activity;

    ClearWarningClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.tintIconsWhite();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Warning!");
        builder.setMessage("Progress will be lost. Are you sure?");
        builder.setNeutralButton("No", new DialogCancelListener(this));
        // Yes sits in the negative slot and No in the neutral slot, so the labels, not the slots,
        // carry the meaning.
        builder.setNegativeButton("Yes", new ClearEraseListener(this));
        builder.show();
    }
}
