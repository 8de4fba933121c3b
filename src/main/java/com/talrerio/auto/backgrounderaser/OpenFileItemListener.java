/*
 * Item click handler for the creations list that opens the clicked saved file in another app. It
 * turns the file's path into a FileProvider content URI, grants read access to that URI and starts
 * an ACTION_VIEW intent. If no app can handle it, a toast tells the user.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import util.recycler.support.ItemClickSupport;

class OpenFileItemListener implements ItemClickSupport.OnItemClickListener {
    OpenFileItemListener(MyCreationActivity activity) { this.activity = activity; }

    final MyCreationActivity activity;

    @Override
    public void onItemClicked(RecyclerView recyclerView, int i, View view) {
        // The item position i is used directly as the index into activity.paths, so that list's
        // order must match the items shown.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
// Get a content URI for the file
        Uri uri = FileProvider.getUriForFile(activity, "com.talrerio.auto.backgrounderaser.fileprovider", new File(this.activity.paths.get(i)));
// Open file with user selected app

        intent.setDataAndType(uri, "*/*");
        try {
            intent.setDataAndType(uri, "image/*");
        } catch (Exception exception) {

            exception.printStackTrace();
        }
        // Without this grant, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Toast.makeText(activity, "No application available", Toast.LENGTH_SHORT).show();
        }
    }
}
