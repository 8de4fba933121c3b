/*
 * Finishes cropping by storing the cropped bitmap in the shared AppState.originalBitmap. The
 * bitmap is shrunk to fit the display with its aspect ratio kept. EraseActivity is then opened and
 * works from that field, so the field must be set before the activity starts.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropDoneClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.originalBitmap = activity.cropImageView.getCroppedBitmap();
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Scale the cropped bitmap down so it fits within the display
        if (AppState.originalBitmap.getHeight() > AppState.originalBitmap.getWidth()) {
            if (AppState.originalBitmap.getHeight() > height)
                AppState.originalBitmap =
                        Bitmap.createScaledBitmap(AppState.originalBitmap,
                                (AppState.originalBitmap.getWidth() * height) / AppState.originalBitmap.getHeight(), height, false);
            if (AppState.originalBitmap.getWidth() > width)
                AppState.originalBitmap =
                        Bitmap.createScaledBitmap(AppState.originalBitmap,
                                width, (AppState.originalBitmap.getHeight() * width) / AppState.originalBitmap.getWidth(), false);
        } else {
            if (AppState.originalBitmap.getWidth() > width)
                AppState.originalBitmap =
                        Bitmap.createScaledBitmap(AppState.originalBitmap,
                                width, (AppState.originalBitmap.getHeight() * width) / AppState.originalBitmap.getWidth(), false);
            if (AppState.originalBitmap.getHeight() > height)
                AppState.originalBitmap =
                        Bitmap.createScaledBitmap(AppState.originalBitmap,
                                (AppState.originalBitmap.getWidth() * height) / AppState.originalBitmap.getHeight(), height, false);
        }

        activity.startActivity(new Intent(activity, EraseActivity.class));
    }
}
