/*
 * Handles the erase screen's save button. When minWidth is 0, it builds the result bitmap and
 * starts ProcessTask. In restore mode, it first calls redrawStrokes(true). After building the
 * result, it lays the green wash back over workCanvas, in the same layers RestoreModeClickListener
 * draws.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

class SaveClickListener implements View.OnClickListener{
  final EraseActivity activity;

  SaveClickListener(EraseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

      activity.tintIconsWhite();

      // Only runs when minWidth is 0; otherwise the click just tints the icons.
      if (activity.minWidth == 0) {
          if (activity.mode == 2) {
              // Called before buildResultBitmap, so the result is built after the strokes are
              // redrawn.
              activity.redrawStrokes(true);
              activity.buildResultBitmap();
              // Snapshot of workBitmap, taken before the canvas is repainted below.
              Bitmap resultBitmapCopy = activity.workBitmap.copy(activity.workBitmap.getConfig(), false);

              activity.workCanvas.drawBitmap(activity.fittedBitmap, 0, 0, null);
              // Alpha 150 of 255 (about 59%) green is drawn between the fitted image and the
              // result.
              activity.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
              activity.workCanvas.drawBitmap(resultBitmapCopy, 0, 0, null);
          } else {
              activity.buildResultBitmap();
          }

          // The task starts in either mode.
          activity.new ProcessTask().execute();


      }

  }
}
