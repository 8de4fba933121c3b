/*
 * Click handler that asks the owning back screen to open another installed app, named by its
 * package name.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class AgeCalculatorClickListener implements View.OnClickListener{
  final BackActivity activity;

  AgeCalculatorClickListener(BackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openApp("com.smartcalculation.agecalculator");
  }
}
