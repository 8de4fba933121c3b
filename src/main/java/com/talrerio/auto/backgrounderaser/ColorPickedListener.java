package com.talrerio.auto.backgrounderaser;

import android.content.DialogInterface;
import android.text.TextPaint;

class ColorPickedListener implements com.flask.colorpicker.a.a_2 {
    final ImageProcessingActivity.TextEditDialog dialogHolder;

    ColorPickedListener(ImageProcessingActivity.TextEditDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void a(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        TextPaint paint = dialogHolder.owner.textPreview.getPaint();
        StringBuilder colors = null;
        // The mask filter and shader are cleared before the color is set, since a shader on the
        // paint would draw instead of the chosen solid color.
        paint.setMaskFilter(null);
        dialogHolder.owner.textPreview.getPaint().setShader(null);
        dialogHolder.owner.textPreview.setTextColor(lastSelectedColor);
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
