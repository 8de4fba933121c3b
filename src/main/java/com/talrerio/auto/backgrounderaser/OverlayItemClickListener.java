package com.talrerio.auto.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.a.a.c_2;

class OverlayItemClickListener implements b.b.a.e.a_2 {
    final OverlayPanelClickListener parent;

    OverlayItemClickListener(OverlayPanelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(RecyclerView recyclerView, int position, View v) {
        parent.activity.overlayAdapter.notifyDataSetChanged();

        // Position indexes effectIds, but the adapter was built from effectBackgroundIds, so both
        // arrays must keep the same order.
        c_2
                .a(parent.activity)
                .a(Integer.valueOf(parent.activity.effectIds[position]))
                .a(parent.activity.overlayImage);
    }
}
