package com.talrerio.auto.backgrounderaser;

import android.view.View;

/**
 * Sends the click through onBackPressed, so this view and the back key take the same path.
 */
class BackClickListener implements View.OnClickListener {
    BackClickListener(MyCreationActivity _context) { this.activity = _context; }

    final MyCreationActivity activity;

    @Override
    public void onClick(View v) { activity.onBackPressed();
    }
}
