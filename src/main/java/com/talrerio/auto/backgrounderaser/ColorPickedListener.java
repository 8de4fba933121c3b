/*
 * Applies the color confirmed in the text edit dialog's color picker to the activity's text
 * preview.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.DialogInterface;
import android.text.TextPaint;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickedListener implements ColorPickerClickListener {
    final ImageProcessingActivity.TextEditDialog dialogHolder;

    ColorPickedListener(ImageProcessingActivity.TextEditDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        TextPaint paint = dialogHolder.activity.textPreview.getPaint();
        StringBuilder colors = null;
        // The mask filter and shader are cleared first. A paint with a shader draws from the
        // shader instead of its color, and a mask filter such as a blur alters the flat color, so
        // an earlier effect would otherwise hide the picked color.
        paint.setMaskFilter(null);
        dialogHolder.activity.textPreview.getPaint().setShader(null);
        dialogHolder.activity.textPreview.setTextColor(lastSelectedColor);
        if (allColors != null) {
            for (Integer color : allColors) {
                if (color != null) {
                    if (colors == null) {
                        colors = new StringBuilder("Color List:");
                    }
                    colors.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                }
            }
        }
    }
}
