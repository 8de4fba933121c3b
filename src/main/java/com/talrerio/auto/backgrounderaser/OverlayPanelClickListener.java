/*
 * Toggles the overlay panel of the editing screen and prepares its controls. Any sticker or text
 * in edit mode leaves edit mode, and opening the panel hides the background, sticker and effect
 * panels. The opacity seek bar is reset and wired to OverlayOpacitySeekListener. A fresh
 * horizontal list of effectBackgroundIds is attached, with OverlayItemClickListener handling taps.
 * All of this runs on every click, even when the panel is being hidden.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.auto.backgrounderaser.Adapter.OverlayAdpter;
import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;
import util.recycler.support.ItemClickSupport;

class OverlayPanelClickListener implements View.OnClickListener {
    final ImageProcessingActivity activity;

    OverlayPanelClickListener(ImageProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StickerView sticker = ImageProcessingActivity.selectedSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        CustomTextView text = ImageProcessingActivity.selectedText;
        if (text != null) {
            text.setInEdit(false);
        }
        if (activity.overlayPanel.getVisibility() == View.GONE) {
            activity.overlayPanel.setVisibility(View.VISIBLE);
            activity.backgroundPanel.setVisibility(View.GONE);
            activity.stickerPanel.setVisibility(View.GONE);
            activity.effectPanel.setVisibility(View.GONE);
        } else {
            activity.overlayPanel.setVisibility(View.GONE);
        }

        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.opacity);
        // The progress is reset before this click's listener is attached, so the reset does not
        // pass through that listener to the overlay's alpha.
        seekBar.setProgress(100);
        seekBar.setOnSeekBarChangeListener(new OverlayOpacitySeekListener(this));

        // The adapter is kept on the activity because OverlayItemClickListener refreshes it on
        // each tap.
        activity.overlayAdapter = new OverlayAdpter(activity, activity.effectBackgroundIds);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.overlayRecycler.setLayoutManager(layoutManager);
        activity.overlayRecycler.setAdapter(activity.overlayAdapter);

        ItemClickSupport.addTo(activity.overlayRecycler)
                .setOnItemClickListener(new OverlayItemClickListener(this));
    }
}
