/*
 * Shows one row per Typeface: it inflates item_font and sets the row's TextView to that typeface,
 * so each row previews its font with whatever text the layout holds.
 */
package com.talrerio.auto.backgrounderaser.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.auto.backgrounderaser.R;

import java.util.ArrayList;

/**
 * A sample of each font.
 */
public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.Holder> {
    final Context context;
    /**
     * Held by reference, and the row count follows its size, so fonts added later appear only
     * after this adapter is notified.
     */
    final ArrayList<Typeface> typefaces;

    public FontStyleAdapter(Context context, ArrayList<Typeface> typefaces) {
        this.context = context;
        this.typefaces = typefaces;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.sample.setTypeface(typefaces.get(position));
    }

    @Override
    public int getItemCount() {
        return typefaces.size();
    }

    /**
     * Package-private and holding a TextView rather than an image, so unlike
     * BackgroundAdapter.Holder it is not shared with the image lists.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView sample;

        Holder(View itemView) {
            super(itemView);
            sample = itemView.findViewById(R.id.item_font);
        }
    }
}
