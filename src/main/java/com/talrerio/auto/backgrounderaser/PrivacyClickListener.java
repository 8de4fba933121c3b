/*
 * When clicked, starts an ACTION_VIEW intent on the URL held in the privacy_url string resource.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy in a browser.
 */
class PrivacyClickListener implements View.OnClickListener {
    final HomnActivity activity;

    PrivacyClickListener(HomnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }
}
