/*
 * Click handler that asks the back screen to open another installed app, named by its package
 * name.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class VideoCallGuideClickListener implements View.OnClickListener{
  final BackActivity activity;

  VideoCallGuideClickListener(BackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openApp("com.randomvideo.videocallguide");
  }
}
