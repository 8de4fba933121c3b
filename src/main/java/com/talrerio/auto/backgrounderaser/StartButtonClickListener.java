/*
 * Start button handler that shows the StartApp ad; StartAdListener then moves on to the home
 * screen once the ad ends.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class StartButtonClickListener implements View.OnClickListener{
  final StartActivity activity;

  StartButtonClickListener(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

      activity.startAppAd.showAd(new StartAdListener(this));

  }
}
