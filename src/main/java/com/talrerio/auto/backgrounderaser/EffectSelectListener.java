/*
 * Applies the tapped effect to the main image. The position of the tapped item picks the
 * ImageEffects method, which sets or clears the colour filter on galleryImage. Positions match
 * EffectsAdapter, whose row n previews applyEffect n, so the preview a user taps and the effect
 * applied agree.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.auto.backgrounderaser.Helper.ImageEffects;
import util.recycler.support.ItemClickSupport;

/**
 * Reaches galleryImage through the activity at click time, so the effect lands on whichever view
 * the activity holds then.
 */
class EffectSelectListener implements ItemClickSupport.OnItemClickListener {
    final ImageProcessingActivity activity;

    EffectSelectListener(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Positions 0 to 17 map one-to-one to effect methods applied to galleryImage. Any other
        // position is ignored, so a new list item needs a new case.
        switch (position) {
            // Each effect replaces the filter already on galleryImage rather than adding to it,
            // since an ImageView carries one colour filter, so picking effects in turn never
            // stacks them.
            case 0:
                // Effect 0 clears the filter, so the first item restores the image's unfiltered
                // colours.
                ImageEffects.applyEffect0(activity.galleryImage);
                break;
            case 1:
                ImageEffects.applyEffect1(activity.galleryImage);
                break;
            case 2:
                ImageEffects.applyEffect2(activity.galleryImage);
                break;
            case 3:
                ImageEffects.applyEffect3(activity.galleryImage);
                break;
            case 4:
                ImageEffects.applyEffect4(activity.galleryImage);
                break;
            case 5:
                ImageEffects.applyEffect5(activity.galleryImage);
                break;
            case 6:
                ImageEffects.applyEffect6(activity.galleryImage);
                break;
            case 7:
                ImageEffects.applyEffect7(activity.galleryImage);
                break;
            case 8:
                ImageEffects.applyEffect8(activity.galleryImage);
                break;
            case 9:
                ImageEffects.applyEffect9(activity.galleryImage);
                break;
            case 10:
                ImageEffects.applyEffect10(activity.galleryImage);
                break;
            case 11:
                ImageEffects.applyEffect11(activity.galleryImage);
                break;
            case 12:
                ImageEffects.applyEffect12(activity.galleryImage);
                break;
            case 13:
                ImageEffects.applyEffect13(activity.galleryImage);
                break;
            case 14:
                ImageEffects.applyEffect14(activity.galleryImage);
                break;
            case 15:
                ImageEffects.applyEffect15(activity.galleryImage);
                break;
            case 16:
                ImageEffects.applyEffect16(activity.galleryImage);
                break;
            case 17:
                ImageEffects.applyEffect17(activity.galleryImage);
                break;
        }
    }
}
