/*
 * Display listener for the start button's ad: once the ad closes or fails to show, it opens the
 * home screen and finishes the start activity.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAdListener implements AdDisplayListener {
  final StartButtonClickListener parent;

  StartAdListener(StartButtonClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void adHidden(Ad ad) {

    // Reaches the activity through the click listener that created it.
    Intent intent = new Intent(parent.activity, HomnActivity.class);
    parent.activity.startActivity(intent);
    parent.activity.finish();
  }

  @Override
  public void adNotDisplayed(Ad ad) {

    Intent intent = new Intent(parent.activity, HomnActivity.class);
    parent.activity.startActivity(intent);
    parent.activity.finish();
  }

  /**
   * Clicks and displays are ignored; only the two end states move on.
   */
  @Override
  public void adClicked(Ad ad) {

  }

  @Override
  public void adDisplayed(Ad ad) {

  }
}
