/*
 * Attached as a view's touch listener, it changes only that view's translation and scale and
 * consumes every event. A first finger starts a drag tracked in raw screen coordinates. A second
 * finger switches to pinch, which scales X and Y together by the ratio of finger spacings between
 * moves.
 */
package com.talrerio.auto.backgrounderaser.Helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two.
 */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * 0 none, 1 drag, 2 pinch
     */
    int touchMode;
    float lastX, lastY, lastDist;

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates, since the view itself moves under the finger.
                lastX = e.getRawX();
                lastY = e.getRawY();
                touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Distances in the view are shrunk by its scale; times the scale they are on screen.
                lastDist = spacing(e) * view.getScaleX();
                touchMode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    view.setTranslationX(view.getTranslationX() + e.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + e.getRawY() - lastY);
                    lastX = e.getRawX();
                    lastY = e.getRawY();
                } else if (touchMode == 2 && e.getPointerCount() >= 2) {
                    float dist = spacing(e) * view.getScaleX();
                    // Example: at scale 1, fingers moving from 100 to 150 apart give scale 1.5,
                    // and lastDist becomes 150 for the next move.
                    float scale = view.getScaleX() * dist / lastDist;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    lastDist = dist;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture; the remaining finger does nothing until a
                // new ACTION_DOWN, so stale lastX and lastY never cause a jump.
                touchMode = 0;
                break;
        }
        return true;
    }

    static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}
