/*
 * Behaves exactly as BackgroundAdapter, one row per drawable id, with nothing added.
 */
package com.talrerio.auto.backgrounderaser.Adapter;

import android.content.Context;

public class StickerAdapter extends BackgroundAdapter {
    public StickerAdapter(Context context, int[] imageIds) {
        super(context, imageIds);
    }
}
