// Stand-in for the QuadFlask colour picker's OnColorChangedListener: hears each colour selected.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
