package com.talrerio.auto.backgrounderaser;

class ColorChangeListener implements com.flask.colorpicker.g {
    final ImageProcessingActivity.TextEditDialog dialogHolder;

    ColorChangeListener(ImageProcessingActivity.TextEditDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    /**
     * Intermediate colors are ignored; the preview changes only in ColorPickedListener.
     */
    @Override
    public void a(int newColor) {
    }
}
