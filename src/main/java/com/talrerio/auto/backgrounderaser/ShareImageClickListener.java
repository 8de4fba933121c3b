/*
 * Opens the saved image in an outside viewer: a tap builds an ACTION_VIEW intent with a
 * FileProvider content URI for AppState.imagePath, grants read access and shows a toast if no app
 * can handle it.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareImageClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareImageClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent target = new Intent();
        target.setAction(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(activity,"com.talrerio.auto.backgrounderaser.fileprovider",new File(AppState.imagePath));

        target.setDataAndType(uri, "*/*");
        try {
            target.setDataAndType(uri, "image/*");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without read permission the viewer cannot read the content uri.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application available", Toast.LENGTH_SHORT).show();
        }
    }
}
