package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;

class BitmapTarget extends b.a.a.f.a.f<Bitmap> {
  final ImageProcessingActivity activity;

  BitmapTarget(ImageProcessingActivity activity) {
    this.activity = activity;
  }

  /**
   * The loaded bitmap becomes backgroundImage's content.
   */
  @Override
  public void a(Bitmap resource, b.a.a.f.b.b_2<? super Bitmap> transition) {
    activity.backgroundImage.setImageBitmap(resource);
  }
}
