/*
 * Shows the effect tapped in the overlay list on the overlay image view.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import util.recycler.support.ItemClickSupport;

class OverlayItemClickListener implements ItemClickSupport.OnItemClickListener {
    final OverlayPanelClickListener parent;

    OverlayItemClickListener(OverlayPanelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // The adapter is refreshed so its rows rebind. Glide then loads effectIds at the same
        // position, so that array must line up with the adapter's effectBackgroundIds.
        parent.activity.overlayAdapter.notifyDataSetChanged();

        Glide
                .with(parent.activity)
                .load(Integer.valueOf(parent.activity.effectIds[position]))
                .into(parent.activity.overlayImage);
    }
}
