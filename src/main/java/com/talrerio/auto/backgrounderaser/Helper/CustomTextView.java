/*
 * Reuses StickerView's drawing and touch handling and only reroutes its three hooks to an
 * OperationListener: a touch reports onEdit, the delete handle onRemove, and the end of a gesture
 * onAction.
 */
package com.talrerio.auto.backgrounderaser.Helper;

import android.content.Context;

/**
 * A text bitmap on the picture; moves, turns and deletes as a StickerView does, reporting to an
 * OperationListener.
 */
public class CustomTextView extends StickerView {
    OperationListener operationListener;

    public interface OperationListener {
        void onRemove();

        void onEdit(CustomTextView customTextView);

        void onAction(CustomTextView customTextView);
    }

    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * Must be set before any touch, since every hook calls the listener without a null check.
     */
    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    @Override
    void touched() {
        operationListener.onEdit(this);
    }

    @Override
    void deleted() {
        operationListener.onRemove();
    }

    /**
     * A drag, turn or pinch has ended.
     */
    @Override
    void released() {
        operationListener.onAction(this);
    }
}
