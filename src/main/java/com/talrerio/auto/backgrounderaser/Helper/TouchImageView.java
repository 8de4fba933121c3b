/*
 * Shows a bitmap through one scale-and-translate matrix that two-finger pinches zoom and
 * one-finger drags pan. setImageBitmap and onSizeChanged both call fitToView, which rebuilds the
 * matrix from identity and records fitScale as the lower zoom bound. handleTouch only gets the
 * events its caller passes on. It edits the same matrix in place and pushes it with
 * setImageMatrix. getTransForm and getCurrentZoom read that matrix back, which holds only while
 * the matrix has no rotation or skew.
 */
package com.talrerio.auto.backgrounderaser.Helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the erase bitmap through one matrix (scale and translation only), so getTransForm and
 * getCurrentZoom map a touch to a bitmap pixel as (x - transForm.x) / zoom.
 */
public class TouchImageView extends ImageView {
    /**
     * Shared by fitToView and handleTouch; a change shows on screen only after setImageMatrix.
     */
    Matrix matrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, reused by both getters instead of allocating one per
     * call.
     */
    float[] values = new float[9];
    boolean pan;
    /**
     * Stays 1 while there is no drawable or the view has no size yet.
     */
    float fitScale = 1;
    /**
     * 0 none, 1 one finger down, 2 pinch
     */
    int touchMode;
    /**
     * Previous finger point or two-finger midpoint, and previous finger distance, so each move
     * applies only the change since the last event.
     */
    float lastX, lastY, lastDist;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With MATRIX the view draws through setImageMatrix and does no fitting of its own.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Drawn at its own pixel size, so one bitmap pixel is one unit before the matrix.
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
        drawable.setTargetDensity(bm.getDensity());
        setImageDrawable(drawable);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    /**
     * Back to the whole image, fitted to the view and centred.
     */
    public void fitToView() {
        Drawable d = getDrawable();
        matrix.reset();
        fitScale = 1;
        // With no drawable, or before layout, the matrix stays identity. Example: a 100x80 bitmap
        // in a 320x800 view gives fitScale min(3.2, 10) = 3.2, so the image is 320x256 and moves
        // down by (800 - 256) / 2 = 272.
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
            fitScale = Math.min((float) getWidth() / w, (float) getHeight() / h);
            matrix.postScale(fitScale, fitScale);
            matrix.postTranslate((getWidth() - w * fitScale) / 2, (getHeight() - h * fitScale) / 2);
        }
        setImageMatrix(matrix);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public float getCurrentZoom() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * One finger pans while pan is on; two fingers always pinch-zoom, between the fitted scale
     * and 8 times it.
     */
    public void handleTouch(View view, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger changes nothing.
                if (e.getPointerCount() == 2) {
                    lastX = (e.getX(0) + e.getX(1)) / 2;
                    lastY = (e.getY(0) + e.getY(1)) / 2;
                    lastDist = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // In pinch mode, a move with fewer than two pointers is skipped instead of reading
                // a missing pointer.
                if (touchMode == 2 && e.getPointerCount() >= 2) {
                    float x = (e.getX(0) + e.getX(1)) / 2, y = (e.getY(0) + e.getY(1)) / 2;
                    float dist = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
                    float zoom = getCurrentZoom();
                    // The wanted zoom is clamped, then divided by the current zoom to give the
                    // factor postScale needs. Example: fitScale 3.2, zoom 3.2, fingers going from
                    // 100 to 200 apart gives 6.4 / 3.2 = 2.
                    float scale = Math.max(fitScale, Math.min(fitScale * 8, zoom * dist / lastDist)) / zoom;
                    // Moving by the midpoint's shift first, then scaling about the new midpoint,
                    // keeps the image point under the fingers under them.
                    matrix.postTranslate(x - lastX, y - lastY);
                    matrix.postScale(scale, scale, x, y);
                    lastX = x;
                    lastY = y;
                    lastDist = dist;
                } else if (touchMode == 1 && pan) {
                    matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // touchMode 0 also stops a finger that is still down from panning until the next
                // ACTION_DOWN.
                touchMode = 0;
                break;
        }
    }
}
