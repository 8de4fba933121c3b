package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ImageItemClickListener implements b.b.a.e.a_2 {
    final BackgroundPanelClickListener parent;

    ImageItemClickListener(BackgroundPanelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(RecyclerView recyclerView, int position, View v) {
        // Position 0 is not a background: it opens SpartxImageActivity instead of loading an
        // image.
        if (position == 0) {
            parent.activity.startActivity(new Intent(parent.activity, SpartxImageActivity.class));
        } else {
            // Other positions index backgroundIds directly, so the adapter list and backgroundIds
            // must stay in the same order.
            parent.activity.requestManager
                    .b()
                    .a(Integer.valueOf(parent.activity.backgroundIds[position]))
                    .d()
                    .c()
                    .a(com.bumptech.glide.load.b.s.d)
                    .a(true)
                    .a(new b.a.a.g.c("image/*", System.currentTimeMillis(), 0))
                    .a(new BitmapImageTarget(this));
        }
    }
}
