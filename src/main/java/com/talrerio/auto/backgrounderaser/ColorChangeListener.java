/*
 * Color-change callback for the text edit dialog's color picker; it holds the dialog but does
 * nothing while the color changes.
 */
package com.talrerio.auto.backgrounderaser;

import com.flask.colorpicker.OnColorChangedListener;

class ColorChangeListener implements OnColorChangedListener {
    final ImageProcessingActivity.TextEditDialog dialogHolder;

    ColorChangeListener(ImageProcessingActivity.TextEditDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onColorChanged(int newColor) {
    }
}
