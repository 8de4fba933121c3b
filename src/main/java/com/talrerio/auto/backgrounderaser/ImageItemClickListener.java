/*
 * Handles a tap on a background choice. The first item opens SpartxImageActivity. Any other item
 * loads the matching drawable from backgroundIds through Glide into a BitmapImageTarget, which
 * sets it as the editing screen's background.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.MediaStoreSignature;

import util.recycler.support.ItemClickSupport;

class ImageItemClickListener implements ItemClickSupport.OnItemClickListener {
    final BackgroundPanelClickListener parent;

    ImageItemClickListener(BackgroundPanelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        if (position == 0) {
            parent.activity.startActivity(new Intent(parent.activity, SpartxImageActivity.class));
        } else {
            // Disk and memory caching are off and the signature uses the current time, so each tap
            // decodes the resource afresh instead of reusing a cached bitmap.
            parent.activity.imageLoader
                    .asBitmap()
                    .load(Integer.valueOf(parent.activity.backgroundIds[position]))
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0))
                    .into(new BitmapImageTarget(this));
        }
    }
}
