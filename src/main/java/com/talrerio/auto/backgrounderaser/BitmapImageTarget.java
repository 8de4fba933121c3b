package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap and shows it as the processing screen's background image.
 */
class BitmapImageTarget extends b.a.a.f.a.f<Bitmap> {
    final ImageItemClickListener parent;

    BitmapImageTarget(ImageItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(Bitmap bitmap, b.a.a.f.b.b_2<? super Bitmap> transition) {
        parent.parent.activity.backgroundImage.setImageBitmap(bitmap);
    }
}
