/*
 * Receives the bitmap from a Glide background load and shows it as the editing screen's
 * background. It reaches the activity through ImageItemClickListener and then
 * BackgroundPanelClickListener.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapImageTarget extends SimpleTarget<Bitmap> {
    final ImageItemClickListener parent;

    BitmapImageTarget(ImageItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        parent.parent.activity.backgroundImage.setImageBitmap(bitmap);
    }
}
