/*
 * Button handler that opens the saved creations screen and finishes the home activity, so back
 * does not return to it.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.view.View;

class MyCreationClickListener implements View.OnClickListener{
  final HomnActivity activity;

  MyCreationClickListener(HomnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

      Intent intent = new Intent(activity, MyCreationActivity.class);
      activity.startActivity(intent);
      activity.finish();

  }
}
