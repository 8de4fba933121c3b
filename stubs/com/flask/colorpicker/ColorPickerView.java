// Stand-in for the QuadFlask colour picker's ColorPickerView; only its wheel types are used. The
// stand-in dialog lays its colours out as a row of swatches whatever the wheel type.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }
}
