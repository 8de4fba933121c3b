/*
 * Dialog button handler that closes the given dialog and then finishes the back screen activity.
 */
package com.talrerio.auto.backgrounderaser;

import android.app.Dialog;
import android.view.View;

class DismissFinishClickListener implements View.OnClickListener{
  final BackActivity activity;
  final Dialog dialog;

  DismissFinishClickListener(BackActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The dialog is dismissed before the activity finishes, so its window goes first.
    dialog.dismiss();
    activity.finish();
  }
}
