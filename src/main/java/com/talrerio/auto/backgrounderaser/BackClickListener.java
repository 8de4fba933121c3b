/*
 * Forwards a click on its view to MyCreationActivity.onBackPressed, so that view behaves like the
 * back key.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    BackClickListener(MyCreationActivity activity) { this.activity = activity; }

    final MyCreationActivity activity;

    @Override
    public void onClick(View v) { activity.onBackPressed();
    }
}
