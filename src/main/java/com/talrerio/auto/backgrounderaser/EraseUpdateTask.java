/*
 * Applies a flood-fill erase at the touch-down point. If touchMoved is set and the newest stroke
 * is mode 6, it first reverts that stroke pixel by pixel from fittedBitmap. It then removes that
 * stroke's entry at the same index from the parallel lists paths, strokeModes, pixelLists and
 * strokeWidths. The fill runs next; when pendingFill is set, the result is recorded as a stroke. A
 * nested task posted 100 ms later hides the progress bar and restores touch input.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import java.util.Vector;

class EraseUpdateTask implements Runnable {
    final EraseActivity activity;

    EraseUpdateTask(EraseActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        if (this.activity.touchMoved) {
            // The newest stroke is at size() - 1, so touchMoved requires at least one recorded
            // stroke.
            int lastPath = this.activity.paths.size() - 1;
            int lastMode = this.activity.strokeModes.get(lastPath);
            if (lastMode == 6) {
                // Restore the pixels changed by the last stroke from the original bitmap
                Vector<Point> points = this.activity.pixelLists.get(lastPath);
                for (int i = 0; i < points.size(); i++) {
                    Point point = points.get(i);
                    Bitmap workBitmap = this.activity.workBitmap;
                    workBitmap.setPixel(point.x, point.y, this.activity.fittedBitmap.getPixel(point.x, point.y));
                }

                // The same index is removed from all four lists so that their entries stay
                // aligned.
                this.activity.pixelLists.remove(lastPath);
                this.activity.paths.remove(lastPath);
                this.activity.strokeModes.remove(lastPath);
                this.activity.strokeWidths.remove(lastPath);
            }
        }

        // The fill starts at the touch-down pixel, takes that pixel's current colour as the target
        // and replaces it with transparent.
        this.activity.floodFill(this.activity.workBitmap, new Point(this.activity.touchDownX, this.activity.touchDownY), this.activity.workBitmap.getPixel(this.activity.touchDownX, this.activity.touchDownY), Color.TRANSPARENT);

        if (this.activity.pendingFill) {
            this.activity.saveStroke();
            // A new fill clears the redo entries, so undo is enabled and redo is disabled.
            this.activity.clearRedoHistory();

            this.activity.undoButton.setEnabled(true);
            this.activity.redoButton.setEnabled(false);
        }

        Handler handler = new Handler();
        // new Handler() is bound to the current thread's looper, which runs the reset 100 ms
        // later.
        handler.postDelayed(new EraseResetTask(), 100);
    }

    class EraseResetTask implements Runnable {
        @Override
        public void run() {
            activity.progressBar.setVisibility(View.INVISIBLE);
            // The threshold row is shown again only in mode 4; the slider is re-enabled in every
            // mode.
            if (activity.mode == 4)
                activity.thresholdContainer.setVisibility(View.VISIBLE);
            activity.thresholdSeekBar.setEnabled(true);
            // Clearing FLAG_NOT_TOUCHABLE lets the window receive touches again.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
