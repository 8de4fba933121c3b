/*
 * Lists LiveImgData entries and uses Glide to load each entry's url into the shared item_image
 * row; Glide ties each request to context and fills the ImageView when the image arrives.
 */
package com.talrerio.auto.backgrounderaser.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrerio.auto.backgrounderaser.R;

import java.util.ArrayList;

/**
 * Each online image, loaded from its address.
 */
public class LiveImgAdapter extends RecyclerView.Adapter<BackgroundAdapter.Holder> {
    final Context context;
    /**
     * Held by reference, not copied, and the row count follows its size.
     */
    final ArrayList<LiveImgData> images;

    public LiveImgAdapter(Context context, ArrayList<LiveImgData> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public BackgroundAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundAdapter.Holder holder, int position) {
        Glide.with(context).load(images.get(position).getUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
