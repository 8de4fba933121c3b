/*
 * Runnable that moves from the splash screen to the start screen and finishes the splash, so back
 * does not return to it.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;

class SplashRunnable implements Runnable{
  final SplaceActivity activity;

  SplashRunnable(SplaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
      Intent intent = new Intent(activity, StartActivity.class);
      activity.startActivity(intent);
      activity.finish();
  }
}
