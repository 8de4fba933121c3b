/*
 * Camera button handler for the home screen: it launches the system camera with request code 2. On
 * Android 6.0 and later it first checks storage and camera permissions.
 */
package com.talrerio.auto.backgrounderaser;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener{
  final HomnActivity activity;

  CameraClickListener(HomnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

      // Before API 23 permissions are granted at install time, so the camera opens directly.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          activity.startActivityForResult(intent, 2);
          return;
      } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
              || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
              || activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          // If any of the three permissions is missing, this click only requests permissions and
          // launches no camera.
          activity.requestStoragePermissions();
      } else {
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          activity.startActivityForResult(intent, 2);
      }

  }
}
