/*
 * Click handler that asks the back screen to open another app, given by its package name.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class DiaryAppClickListener implements View.OnClickListener{
  final BackActivity activity;

  DiaryAppClickListener(BackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openApp("com.talrerio.diary");
  }
}
