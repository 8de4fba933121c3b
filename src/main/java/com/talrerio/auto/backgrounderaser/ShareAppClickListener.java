/*
 * Builds a plain-text ACTION_SEND intent whose text carries a store link for this app, and starts
 * it through a system chooser.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as text through a chooser.
 */
class ShareAppClickListener implements View.OnClickListener {
    final HomnActivity activity;

    ShareAppClickListener(HomnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The id comes from getPackageName, so the link follows the package the app is installed
        // under.
        intent.putExtra(Intent.EXTRA_TEXT, "Download Now..!! Background Eraser.. Free\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n");
        activity.startActivity(Intent.createChooser(intent, "Share App using"));
    }
}
