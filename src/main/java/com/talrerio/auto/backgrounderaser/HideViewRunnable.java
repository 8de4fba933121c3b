/*
 * Runnable that hides the image editor's loader view with GONE, so the loader also stops taking
 * layout space.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class HideViewRunnable implements Runnable{
  final ImageProcessingActivity activity;

  HideViewRunnable(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.loader.setVisibility(View.GONE);
  }
}
