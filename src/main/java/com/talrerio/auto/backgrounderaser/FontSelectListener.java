/*
 * Applies the font picked from the text edit dialog's font list to the text preview and stores it
 * in the activity's typeface field.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import util.recycler.support.ItemClickSupport;

class FontSelectListener implements ItemClickSupport.OnItemClickListener {
    final ImageProcessingActivity.TextEditDialog dialogHolder;

    FontSelectListener(ImageProcessingActivity.TextEditDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // The clicked position indexes fontFiles, so the list must follow that array's order;
        // createFromAsset throws if the asset path is missing.
        dialogHolder.activity.typeface =
                Typeface.createFromAsset(dialogHolder.activity.getAssets(), dialogHolder.activity.fontFiles[position]);
        dialogHolder.activity.textPreview.setTypeface(dialogHolder.activity.typeface);
    }
}
