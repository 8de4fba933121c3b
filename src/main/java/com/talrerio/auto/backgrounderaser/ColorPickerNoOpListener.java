package com.talrerio.auto.backgrounderaser;

/**
 * Receives the picker's int callback and ignores it; this listener changes nothing.
 */
class ColorPickerNoOpListener implements com.flask.colorpicker.g {
    ColorPickerNoOpListener(ImageProcessingActivity.TextEditDialog _context) {
        this.owner = _context;
    }

    final ImageProcessingActivity.TextEditDialog owner;

    @Override
    public void a(int i) {

    }
}
