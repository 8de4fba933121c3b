package com.talrerio.auto.backgrounderaser;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FontSelectListener implements b.b.a.e.a_2 {
    final ImageProcessingActivity.TextEditDialog dialogHolder;

    FontSelectListener(ImageProcessingActivity.TextEditDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void a(RecyclerView recyclerView, int position, View v) {
        // Position indexes fontFiles as an asset path. The typeface is kept on the owner as well
        // as applied to the preview.
        dialogHolder.owner.typeface =
                Typeface.createFromAsset(dialogHolder.owner.getAssets(), dialogHolder.owner.fontFiles[position]);
        dialogHolder.owner.textPreview.setTypeface(dialogHolder.owner.typeface);
    }
}
