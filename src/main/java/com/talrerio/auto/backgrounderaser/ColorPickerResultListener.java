/*
 * Handles a confirmed choice in the text edit dialog's colour picker. It strips the mask filter
 * and shader from the preview text's paint and sets the chosen colour as the preview's background.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickerResultListener implements ColorPickerClickListener {
    ColorPickerResultListener(ImageProcessingActivity.TextEditDialog owner) {
        this.owner = owner;
    }

    final ImageProcessingActivity.TextEditDialog owner;

    @Override
    public void onClick(DialogInterface dialogInterface, int i, Integer[] integers) {
        // Clearing the mask filter and shader first removes effects set on the paint earlier, so
        // only the new background colour shows.
        this.owner.activity.textPreview.getPaint().setMaskFilter(null);
        this.owner.activity.textPreview.getPaint().setShader(null);
        this.owner.activity.textPreview.setBackgroundColor(i);

        StringBuilder selectedColors = null;

        // A null array or null entries add nothing, so selectedColors stays null unless at least
        // one colour is present.
        if (integers != null) {
            for (Integer integer : integers) {
                if (integer != null) {
                    if (selectedColors == null) {
                        selectedColors = new StringBuilder("Color List:");
                    }
                    // Each colour becomes an uppercase hex line; 0xFF00FF00 appends a line reading
                    // #FF00FF00.
                    selectedColors.append("\r\n#").append(Integer.toHexString(integer).toUpperCase());
                }
            }
        }
    }
}
