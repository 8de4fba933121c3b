/*
 * Grid item handler for SpartxImageActivity: a tap passes the chosen image's URL to the activity's
 * imageProcessor and then closes the activity.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.recycler.support.ItemClickSupport;

class LiveImgItemClickListener implements ItemClickSupport.OnItemClickListener {
    final SpartxImageActivity activity;

    LiveImgItemClickListener(SpartxImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView r, int position, View v) {
        // The position indexes the activity's images list, which LiveImgValueListener keeps in
        // step with the adapter.
        activity.imageProcessor.loadImage(activity.images.get(position).getUrl());
        activity.finish();
    }
}
