/*
 * Turns a click on a sticker row into addSticker, passing the stickerIds entry at that row's
 * position.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import util.recycler.support.ItemClickSupport;

class StickerSelectListener implements ItemClickSupport.OnItemClickListener {
    final ImageProcessingActivity activity;

    StickerSelectListener(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Position indexes stickerIds directly, so stickerIds must match the adapter order.
        activity.addSticker(activity.stickerIds[position]);
    }
}
