package com.talrerio.auto.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ImageSelectListener implements b.b.a.e.a_2 {
    final ImageProcessingActivity activity;

    ImageSelectListener(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView recyclerView, int position, View v) {
        // Position indexes stickerIds directly, so stickerIds must match the adapter order.
        activity.addSticker(activity.stickerIds[position]);
    }
}
