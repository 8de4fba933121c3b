/*
 * Gallery button handler for the home screen: it opens the system image picker on external media
 * with request code 100. On Android 6.0 and later it first checks permissions.
 */
package com.talrerio.auto.backgrounderaser;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

class PickImageClickListener implements View.OnClickListener{
  final HomnActivity activity;

  PickImageClickListener(HomnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      // Below API 23 there are no runtime permissions, so the picker opens at once.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          activity.startActivityForResult(intent, 100);
          return;
      }
      // Requires the same three permissions as the camera button, camera included, even though
      // this only picks an image.
      if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
              || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
              || activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          activity.requestStoragePermissions();
          // Returning here means this click requests permissions and opens no picker.
          return;
      }
      Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      activity.startActivityForResult(intent, 100);
  }
}
