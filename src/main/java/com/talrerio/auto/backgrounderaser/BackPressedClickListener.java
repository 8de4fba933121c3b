/*
 * Makes a click on a view act like the system back key on the crop screen.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener {
    final CropActivity activity;

    BackPressedClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
