/*
 * Glide target that receives a decoded bitmap and shows it as the image editor's background image.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends SimpleTarget<Bitmap> {
  final ImageProcessingActivity activity;

  BitmapTarget(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    // Runs once the resource is ready; the transition argument is not used.
    activity.backgroundImage.setImageBitmap(resource);
  }
}
