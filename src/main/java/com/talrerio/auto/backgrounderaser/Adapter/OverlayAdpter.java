/*
 * A BackgroundAdapter under another name, with the same drawable-id rows and no added behaviour.
 */
package com.talrerio.auto.backgrounderaser.Adapter;

import android.content.Context;

public class OverlayAdpter extends BackgroundAdapter {
    public OverlayAdpter(Context context, int[] imageIds) {
        super(context, imageIds);
    }
}
