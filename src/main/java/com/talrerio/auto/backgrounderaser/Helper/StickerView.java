/*
 * The matrix maps bitmap pixels to view pixels and is the only state that gestures change;
 * drawing, hit tests and handle positions all read it through corners and centre. place resets it,
 * and each touch picks a touchMode on ACTION_DOWN, after which every move posts a translate, scale
 * or rotate relative to the last recorded point, spacing and angle. touched, deleted and released
 * are hooks that subclasses such as CustomTextView override.
 */
package com.talrerio.auto.backgrounderaser.Helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap placed over the picture through a matrix. One finger drags it, two fingers or the
 * bottom-right handle scale and rotate it, the top-left handle deletes it; handles and border
 * show while in edit. Touches off the bitmap are left to the views below.
 */
public class StickerView extends View {
    Bitmap bitmap;
    Matrix matrix = new Matrix();
    boolean inEdit;
    StickerActionListener listener;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handle radius is 14 dp in pixels; touches count within 1.5 times this, a larger target
     * than the drawn circle.
     */
    float handle = 14 * getResources().getDisplayMetrics().density;
    /**
     * 0 none, 1 drag, 2 two fingers, 3 corner handle
     */
    int touchMode;
    /**
     * Values from the previous event, so each move applies only the change since then; they are
     * re-seeded whenever a gesture or handle drag starts.
     */
    float lastX, lastY, lastDist, lastAngle;

    public interface StickerActionListener {
        void onStickerTouched(StickerView stickerView);

        void onStickerSelected(StickerView stickerView);

        void onStickerDeleted();
    }

    public StickerView(Context context) {
        super(context);
    }

    public void setImageResource(int id) {
        setBitmap(BitmapFactory.decodeResource(getResources(), id));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        place();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerActionListener listener) {
        this.listener = listener;
    }

    /**
     * Needs a listener set beforehand; both callbacks fire on every ACTION_DOWN that lands on the
     * bitmap or on the resize handle.
     */
    void touched() {
        listener.onStickerTouched(this);
        listener.onStickerSelected(this);
    }

    void deleted() {
        listener.onStickerDeleted();
    }

    void released() {
    }

    /**
     * Centred, shrunk to at most 60% of the view.
     */
    void place() {
        matrix.reset();
        // Before layout the width is zero, so only the reset happens, and onSizeChanged places the
        // bitmap once it is sized.
        if (bitmap != null && getWidth() > 0) {
            // Example: a 1000x500 bitmap in a 600x800 view gives min(360/1000, 480/500) = 0.36;
            // capping at 1 means small bitmaps are never enlarged.
            float s = Math.min(1, Math.min(getWidth() * 0.6f / bitmap.getWidth(), getHeight() * 0.6f / bitmap.getHeight()));
            matrix.postScale(s, s);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        }
        invalidate();
    }

    /**
     * Placed when first sized only: panels opening or closing resize the frame, and the user's
     * moves must stay.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0) {
            place();
        }
    }

    /**
     * The corners on screen: top-left, top-right, bottom-right, bottom-left.
     */
    float[] corners() {
        float[] p = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], handle, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], handle, paint);
            paint.setColor(Color.WHITE);
            float d = handle / 2;
            canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, paint);
            canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) {
            return false;
        }
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The delete handle is tested first, so it wins where the two handles overlap on a
                // tiny sticker, and it returns before touched is called.
                if (inEdit && Math.hypot(x - p[0], y - p[1]) < handle * 1.5) {
                    deleted();
                    return true;
                }
                if (inEdit && Math.hypot(x - p[4], y - p[5]) < handle * 1.5) {
                    touchMode = 3;
                    startTurn(x, y);
                } else {
                    float[] q = {x, y};
                    Matrix inverse = new Matrix();
                    // Mapping the touch back into bitmap pixels makes the bounds test follow
                    // rotation and scale, e.g. at scale 2 with no translation, view point (100,
                    // 40) becomes bitmap point (50, 20).
                    matrix.invert(inverse);
                    inverse.mapPoints(q);
                    if (q[0] < 0 || q[1] < 0 || q[0] > bitmap.getWidth() || q[1] > bitmap.getHeight()) {
                        return false;
                    }
                    touchMode = 1;
                }
                lastX = x;
                lastY = y;
                touched();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger seeds two-finger mode; a third finger leaves the recorded
                // midpoint, spacing and angle unchanged.
                if (e.getPointerCount() == 2) {
                    touchMode = 2;
                    lastX = (e.getX(0) + e.getX(1)) / 2;
                    lastY = (e.getY(0) + e.getY(1)) / 2;
                    lastDist = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
                    lastAngle = angle(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (touchMode == 2 && e.getPointerCount() >= 2) {
                    float mx = (e.getX(0) + e.getX(1)) / 2, my = (e.getY(0) + e.getY(1)) / 2;
                    float dist = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
                    float a = angle(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
                    // Translating first and then scaling and rotating about the new midpoint keeps
                    // the sticker under the fingers' centre while they spread or twist.
                    matrix.postTranslate(mx - lastX, my - lastY);
                    matrix.postScale(dist / lastDist, dist / lastDist, mx, my);
                    matrix.postRotate(a - lastAngle, mx, my);
                    lastX = mx;
                    lastY = my;
                    lastDist = dist;
                    lastAngle = a;
                } else if (touchMode == 3) {
                    // The centre is recomputed from the matrix on every move; it stays fixed,
                    // because scaling and rotating about it do not move it.
                    float[] c = centre();
                    float dist = (float) Math.hypot(x - c[0], y - c[1]);
                    float a = angle(x - c[0], y - c[1]);
                    // Scales by the finger's new distance from the centre over its last one, e.g.
                    // moving from 100 to 150 pixels away gives 1.5.
                    matrix.postScale(dist / lastDist, dist / lastDist, c[0], c[1]);
                    matrix.postRotate(a - lastAngle, c[0], c[1]);
                    lastDist = dist;
                    lastAngle = a;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers stops the gesture without calling released; the
                // remaining finger does nothing until a new ACTION_DOWN.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = 0;
                released();
                break;
        }
        return true;
    }

    float[] centre() {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        return c;
    }

    void startTurn(float x, float y) {
        float[] c = centre();
        lastDist = (float) Math.hypot(x - c[0], y - c[1]);
        lastAngle = angle(x - c[0], y - c[1]);
    }

    /**
     * The result lies between -180 and 180 degrees, and with y growing downwards a positive change
     * turns clockwise on screen; a step across ±180 gives a difference near ±360, which rotates to
     * the same place.
     */
    static float angle(float dx, float dy) {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
