/*
 * Listens to a StartApp ad shown from the home activity and opens the back screen once the ad
 * closes or fails to show, so navigation goes on either way.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class BackActivityAdListener implements AdDisplayListener {
  final HomnActivity activity;

  BackActivityAdListener(HomnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void adHidden(Ad ad) {

    Intent intent = new Intent(activity, BackActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void adNotDisplayed(Ad ad) {

    Intent intent = new Intent(activity, BackActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Clicks and successful displays need no action here; navigation waits for one of the two end
   * states.
   */
  @Override
  public void adClicked(Ad ad) {

  }

  @Override
  public void adDisplayed(Ad ad) {

  }
}
