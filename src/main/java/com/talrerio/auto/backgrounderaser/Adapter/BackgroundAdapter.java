/*
 * Feeds a RecyclerView from an array of drawable resource ids. Each row inflates item_image, and
 * its ImageView shows the id at that position, so the list is exactly as long as the array. Holder
 * is also used by the effects, online and saved-image lists, which bind their own content into the
 * same image view.
 */
package com.talrerio.auto.backgrounderaser.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.auto.backgrounderaser.R;

/**
 * A strip of images, one per drawable id; StickerAdapter and OverlayAdpter are the same list.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.Holder> {
    final Context context;
    /**
     * Held as passed, not copied, and its length alone sets the item count.
     */
    final int[] imageIds;

    public BackgroundAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageResource(imageIds[position]);
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
        }
    }
}
