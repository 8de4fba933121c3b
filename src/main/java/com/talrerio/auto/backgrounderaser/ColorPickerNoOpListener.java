/*
 * Colour-picker change listener for the text edit dialog; onColorChanged is empty, so live picks
 * have no effect.
 */
package com.talrerio.auto.backgrounderaser;

import com.flask.colorpicker.OnColorChangedListener;

class ColorPickerNoOpListener implements OnColorChangedListener {
    ColorPickerNoOpListener(ImageProcessingActivity.TextEditDialog owner) {
        this.owner = owner;
    }

    final ImageProcessingActivity.TextEditDialog owner;

    @Override
    public void onColorChanged(int i) {

    }
}
