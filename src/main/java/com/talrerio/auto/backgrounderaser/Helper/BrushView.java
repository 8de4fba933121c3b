/*
 * Draws the erase screen's touch cursor as an overlay. In brush and lasso modes it draws a circle
 * of radius lifted offset pixels above a small dot at the finger, joined by a line; in mode 2 it
 * draws a crosshair lifted by topOffset instead. Callers set the public fields and mode and then
 * invalidate, since nothing here redraws on its own.
 */
package com.talrerio.auto.backgrounderaser.Helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the erase canvas, in the same coordinates as its touches. The brush circle sits
 * offset pixels above the finger, where EraseActivity lands the stroke.
 */
public class BrushView extends View {
    public float centerX, centerY, radius;
    public int offset, offsetPosition;
    public float topOffset;
    /**
     * Built by startLasso and then addLassoPoint in finger coordinates; startLasso must come
     * first, because it clears the path and sets its starting point.
     */
    public Path lassoPath = new Path();
    /**
     * 1 brush, 2 auto target, 3 lasso
     */
    int mode = 1;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void startLasso(float x, float y) {
        lassoPath.reset();
        lassoPath.moveTo(x, y);
    }

    public void addLassoPoint(float x, float y) {
        lassoPath.lineTo(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 2) {
            // target marker where the tap lands, topOffset above the finger
            float y = centerY - topOffset;
            canvas.drawCircle(centerX, y, 20, paint);
            canvas.drawLine(centerX - 30, y, centerX + 30, y, paint);
            canvas.drawLine(centerX, y - 30, centerX, y + 30, paint);
            return;
        }
        float y = centerY - offset;
        canvas.drawCircle(centerX, y, radius, paint);
        canvas.drawCircle(centerX, centerY, 8, paint);
        // The line runs from the finger dot to the circle's bottom edge, e.g. centerY 500, offset
        // 100 and radius 40 end it at 440.
        canvas.drawLine(centerX, centerY, centerX, y + radius, paint);
        if (mode == 3) {
            // the lasso is recorded at the finger and cut where the brush is
            canvas.save();
            canvas.translate(0, -offset);
            canvas.drawPath(lassoPath, paint);
            canvas.restore();
        }
    }
}
