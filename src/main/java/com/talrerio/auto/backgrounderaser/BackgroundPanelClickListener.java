/*
 * Toggles the background panel of the editing screen and fills its horizontal list of background
 * choices. Before toggling, any sticker or text still in edit mode leaves edit mode. Opening the
 * panel hides the sticker, effect and overlay panels, so only this one stays visible. Taps on list
 * items go to ImageItemClickListener, which either opens another screen or loads the chosen
 * background.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.auto.backgrounderaser.Adapter.BackgroundAdapter;
import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;
import util.recycler.support.ItemClickSupport;

class BackgroundPanelClickListener implements View.OnClickListener {
    final ImageProcessingActivity activity;

    BackgroundPanelClickListener(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The selected sticker and text are static fields of ImageProcessingActivity and may be
        // null, hence the checks.
        StickerView sticker = ImageProcessingActivity.selectedSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        CustomTextView text = ImageProcessingActivity.selectedText;
        if (text != null) {
            text.setInEdit(false);
        }
        if (activity.backgroundPanel.getVisibility() == View.GONE) {
            activity.backgroundPanel.setVisibility(View.VISIBLE);
            activity.stickerPanel.setVisibility(View.GONE);
            activity.effectPanel.setVisibility(View.GONE);
            activity.overlayPanel.setVisibility(View.GONE);
        } else {
            activity.backgroundPanel.setVisibility(View.GONE);
        }

        // The adapter, layout manager and item listener are rebuilt on every click, even when the
        // click hides the panel.
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(activity, activity.backgroundIds);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.backgroundRecycler.setLayoutManager(layoutManager);
        activity.backgroundRecycler.setAdapter(backgroundAdapter);
        ItemClickSupport.addTo(activity.backgroundRecycler)
                .setOnItemClickListener(new ImageItemClickListener(this));
    }
}
