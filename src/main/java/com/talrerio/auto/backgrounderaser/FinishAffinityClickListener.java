/*
 * Click handler that finishes the back screen and every activity below it in the task that shares
 * its affinity.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class FinishAffinityClickListener implements View.OnClickListener{
  final BackActivity activity;

  FinishAffinityClickListener(BackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finishAffinity();
  }
}
