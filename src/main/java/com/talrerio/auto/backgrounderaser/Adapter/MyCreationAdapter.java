/*
 * Lists saved images by file path. Each path is loaded with Glide into the shared image row, and
 * the name at the same index becomes that row's content description.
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
 * Each saved image, by its path; names lie index-aligned beside the paths.
 */
public class MyCreationAdapter extends RecyclerView.Adapter<BackgroundAdapter.Holder> {
    final Context context;
    final ArrayList<String> paths;
    /**
     * Must be at least as long as paths, because the count comes from paths; a shorter names list
     * throws when a row past its end is bound.
     */
    final ArrayList<String> names;

    public MyCreationAdapter(Context context, ArrayList<String> paths, ArrayList<String> names) {
        this.context = context;
        this.paths = paths;
        this.names = names;
    }

    @Override
    public BackgroundAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundAdapter.Holder holder, int position) {
        holder.image.setContentDescription(names.get(position));
        Glide.with(context).load(paths.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
