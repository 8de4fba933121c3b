/*
 * Handles operations on one CustomTextView. Remove detaches it from the main frame of the dialog's
 * activity, and edit moves the static selectedText to the touched view; action has an empty body.
 */
package com.talrerio.auto.backgrounderaser;

import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;

class TextEditListener implements CustomTextView.OperationListener {
    final ImageProcessingActivity.TextEditDialog dialog;
    final CustomTextView textView;
    TextEditListener(ImageProcessingActivity.TextEditDialog dialog, CustomTextView textView) {
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public void onRemove() {
        dialog.activity.mainFrame.removeView(textView);
    }

    @Override
    public void onEdit(CustomTextView textView) {
        // A current selection must already exist, because the old one is taken out of edit mode
        // before the swap.
        ImageProcessingActivity.selectedText.setInEdit(false);
        ImageProcessingActivity.selectedText = textView;
        ImageProcessingActivity.selectedText.setInEdit(true);
    }

    @Override
    public void onAction(CustomTextView textView) {
    }
}
