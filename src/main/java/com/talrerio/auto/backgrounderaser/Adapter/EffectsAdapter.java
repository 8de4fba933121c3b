/*
 * Previews every colour effect on the shared EraseActivity.resultBitmap, one row per effect. Each
 * row is reset to that bitmap and then given the ImageEffects method whose name ends in the row's
 * position.
 */
package com.talrerio.auto.backgrounderaser.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.auto.backgrounderaser.EraseActivity;
import com.talrerio.auto.backgrounderaser.Helper.ImageEffects;
import com.talrerio.auto.backgrounderaser.ImageProcessingActivity;
import com.talrerio.auto.backgrounderaser.R;

/**
 * The cut-out once under each of the 18 effects of ImageEffects, in their order.
 */
public class EffectsAdapter extends RecyclerView.Adapter<BackgroundAdapter.Holder> {
    /**
     * Must equal the number of applyEffect methods, numbered 0 to 17; a larger count makes a bind
     * look up a method that does not exist, and the bind then throws.
     */
    static final int EFFECT_COUNT = 18;
    final ImageProcessingActivity activity;

    public EffectsAdapter(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public BackgroundAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BackgroundAdapter.Holder holder, int position) {
        holder.image.setImageBitmap(EraseActivity.resultBitmap);
        try {
            // The method is found by name on each bind, e.g. position 3 calls applyEffect3; the
            // receiver is null because the methods are static, and applyEffect0 clears the filter,
            // so a recycled row never keeps another row's effect.
            ImageEffects.class.getMethod("applyEffect" + position, ImageView.class).invoke(null, holder.image);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return EFFECT_COUNT;
    }
}
