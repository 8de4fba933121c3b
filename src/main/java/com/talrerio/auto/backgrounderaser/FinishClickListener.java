/*
 * Click handler that closes the given SpartxImageActivity by calling finish, so the screen beneath
 * it shows again.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SpartxImageActivity activity;

    FinishClickListener(SpartxImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
