/*
 * Routes touches on the erase screen's image to the active tool mode. When pan is off and one
 * pointer is down, or limitReached is set, the gesture is a tool stroke. Down starts the path and,
 * in mode 7, the lasso. Move extends the path and, for modes 1 and 2, paints it onto workCanvas.
 * Up runs the tap tools (mode 4 through onTouchDown, mode 3 through floodFillAt) or finishes the
 * lasso and saves the stroke. Any other touch drops the partial stroke and hands the event to the
 * image view's handleTouch. touchState is 1 while drawing, 5 while passing events through and 0
 * after lift.
 */
package com.talrerio.auto.backgrounderaser;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.talrerio.auto.backgrounderaser.Helper.TouchImageView;

class EraseTouchListener implements View.OnTouchListener {
    EraseTouchListener(EraseActivity activity) { this.activity = activity; }

    final EraseActivity activity;

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        int action = e.getAction();
        // The drawing branch needs pan off and either a single pointer or limitReached. Anything
        // else, such as a second finger, falls to the pass-through branch below.
        if (!this.activity.panEnabled && (e.getPointerCount() == 1 || this.activity.limitReached)) {
            if (action == MotionEvent.ACTION_DOWN) {
                // touchedInside starts false for each gesture and decides at lift whether a mode
                // 1, 2 or 7 stroke is saved.
                this.activity.touchedInside = false;
                TouchImageView imageView = this.activity.imageView;
                // The image view also receives the down event, even when the gesture goes on to
                // become a stroke.
                imageView.handleTouch(imageView, e);
                // touchState 1 marks a drawing gesture; later moves and the lift act only while it
                // holds.
                this.activity.touchState = 1;
                // pointCount is zeroed for each gesture; if it is still 0 at lift, no path is
                // finished or saved.
                this.activity.pointCount = 0;
                this.activity.limitReached = false;
                // Trace path
                if (this.activity.mode == 1 || this.activity.mode == 2 || this.activity.mode == 7) {
                    // Modes 1, 2 and 7 follow the finger, so each starts a fresh path at the down
                    // point.
                    this.activity.startPath(e.getX(), e.getY());
                }
                if (this.activity.mode == 7) {
                    // Mode 7 also starts a lasso outline on the brush view, which shows the
                    // selection while dragging.
                    this.activity.brushView.startLasso(e.getX(), e.getY());
                }
                // The brush preview follows the finger from the first touch in every mode,
                // including the tap modes 3 and 4.
                this.activity.updateBrushView(e.getX(), e.getY());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves count only if the down event began a stroke. A gesture that was passed
                // through has touchState 5 and is not drawn.
                if (this.activity.touchState == 1) {
                    this.activity.touchX = e.getX();
                    this.activity.touchY = e.getY();
                    if (this.activity.mode == 7) {
                        this.activity.brushView.addLassoPoint(e.getX(), e.getY());
                    }
                    this.activity.updateBrushView(this.activity.touchX, this.activity.touchY);
                    if (this.activity.mode == 1 || this.activity.mode == 2 || this.activity.mode == 7) {
                        this.activity.extendPath(this.activity.workBitmap, this.activity.touchX, this.activity.touchY);
                        // Mode 7 only grows the path during moves; its pixels change at lift.
                        if (this.activity.mode != 7) {
                            Paint paint = new Paint();
                            // Soft edges blur the stroke with radius 10, and hard edges with
                            // radius 1.
                            if (this.activity.softEdge) {
                                paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
                            } else {
                                paint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
                            }
                            if (this.activity.mode == 1) {
                                paint.setStrokeWidth(this.activity.currentStrokeWidth);
                                // Mode 1 erases. A transparent colour with the SRC transfer mode
                                // replaces the pixels under the stroke with transparency instead
                                // of blending over them, which would leave them unchanged.
                                paint.setColor(Color.TRANSPARENT);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setAntiAlias(true);
                                paint.setStrokeJoin(Paint.Join.ROUND);
                                paint.setStrokeCap(Paint.Cap.ROUND);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            } else if (this.activity.mode == 2) {
                                paint.setStrokeWidth(this.activity.currentStrokeWidth);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setAntiAlias(true);
                                paint.setStrokeJoin(Paint.Join.ROUND);
                                paint.setStrokeCap(Paint.Cap.ROUND);
                                // Mode 2 restores. The stroke is painted with fittedBitmap as a
                                // shader whose origin is the canvas origin, so it copies
                                // fittedBitmap's pixels at the same coordinates back into
                                // workBitmap.
                                BitmapShader shader = new BitmapShader(this.activity.fittedBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                paint.setColor(Color.WHITE);
                                paint.setShader(shader);
                            }
                            // The whole current path is drawn again on each move, not just the
                            // newest segment. Its pixels build up on workCanvas, and the view is
                            // then invalidated to show them.
                            this.activity.workCanvas.drawPath(this.activity.currentPath, paint);
                            this.activity.imageView.invalidate();
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                if (this.activity.touchState == 1) {
                    if (this.activity.mode == 4) {
                        this.activity.threshold = 25;
                        this.activity.thresholdSeekBar.setProgress(this.activity.threshold);
                        // threshold is set to 25, and the slider moved to match, before
                        // onTouchDown, so the tap uses 25 instead of an earlier slider value.
                        this.activity.onTouchDown(e.getX(), e.getY());
                    } else if (this.activity.mode == 3) {
                        // Mode 3 acts on the lift point instead of the down point.
                        this.activity.floodFillAt(e.getX(), e.getY());
                    } else if (this.activity.mode == 1 || this.activity.mode == 2 || this.activity.mode == 7) {
                        if (this.activity.pointCount > 0) {
                            if (this.activity.mode == 7) {
                                // The lasso outline is cleared from the brush view whether or not
                                // the selection is applied.
                                this.activity.brushView.lassoPath.reset();
                                this.activity.brushView.invalidate();

                                if (this.activity.touchedInside) {
                                    // Keeps only the pixels inside the lasso. The current image is
                                    // copied, the canvas cleared and the path filled. The copy is
                                    // then drawn with SRC_IN, which keeps source pixels only where
                                    // the filled path left alpha, so a soft edge fades the border
                                    // of the kept area.
                                    Bitmap tempBitmap = this.activity.workBitmap.copy(this.activity.workBitmap.getConfig(), true);
                                    Canvas tempCanvas = new Canvas(tempBitmap);

                                    tempCanvas.drawBitmap(this.activity.workBitmap, 0, 0, null);
                                    this.activity.workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                                    Paint paint = new Paint();
                                    if (this.activity.softEdge) {
                                        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
                                    } else {
                                        paint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
                                    }
                                    paint.setAntiAlias(true);
                                    this.activity.workCanvas.drawPath(this.activity.currentPath, paint);
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                    this.activity.workCanvas.drawBitmap(tempBitmap, 0, 0, paint);

                                    this.activity.imageView.invalidate();
                                }
                            }

                            // Strokes from modes 1, 2 and 7 are saved only when touchedInside was
                            // set during the gesture.
                            if (this.activity.touchedInside) {
                                this.activity.saveStroke();
                            }
                        }
                    }
                }

                // Per-gesture state is reset on lift even when the gesture did not draw anything.
                this.activity.limitReached = false;
                this.activity.pointCount = 0;
                this.activity.touchState = 0;
            }
        } else {
            // A switch to pass-through in the middle of a stroke drops the partial stroke. Modes 1
            // and 2 call redrawStrokes(false) and clear the path; mode 7 clears the lasso outline.
            if (this.activity.pointCount > 0) {
                if (this.activity.mode == 1 || this.activity.mode == 2) {
                    this.activity.redrawStrokes(false);
                    this.activity.currentPath.reset();
                } else if (this.activity.mode == 7) {
                    this.activity.brushView.lassoPath.reset();
                    this.activity.brushView.invalidate();
                }
                this.activity.pointCount = 0;
            }

            TouchImageView imageView = this.activity.imageView;
            imageView.handleTouch(imageView, e);
            // touchState 5 marks pass-through, so moves in the same gesture are not drawn even if
            // it drops back to one finger.
            this.activity.touchState = 5;
        }

        // A lift in either branch ends the gesture, so touchState is 0 before the next down.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            this.activity.touchState = 0;
        }

        // Returning true consumes every event, so this listener keeps receiving the rest of the
        // gesture.
        return true;
    }
}
