// Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder: a dialog offering `density`
// colours (hues evenly spaced around the wheel, full saturation and value) as swatches, and a hex
// field. Clicking a swatch writes its hex into the field; a valid hex in the field selects that
// colour (onColorChanged); OK hands the selected colour on.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final EditText colorEdit;
    private int selectedColor;
    private int density = 10;
    private OnColorChangedListener listener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorEdit = new EditText(context);
        colorEdit.setVisibility(View.GONE);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    /**
     * The wheel type is ignored; the library draws its wheel as a flower or a circle.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClick) {
        builder.setPositiveButton(text, (dialog, which) ->
                onClick.onClick(dialog, selectedColor, new Integer[] {selectedColor}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClick) {
        builder.setNegativeButton(text, onClick);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        colorEdit.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        colorEdit.setTextColor(color);
        return this;
    }

    /**
     * Builds a row of swatches and a hex field where the library shows its colour wheel view.
     */
    public AlertDialog build() {
        Context context = builder.getContext();
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout swatches = new LinearLayout(context);
        for (int i = 0; i < density; i++) {
            int color = Color.HSVToColor(new float[] {360f * i / density, 1, 1});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> colorEdit.setText(String.format("#%08X", color)));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        colorEdit.setText(String.format("#%08X", selectedColor));
        colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    selectedColor = Color.parseColor(s.toString());
                } catch (IllegalArgumentException e) {
                    return;
                }
                if (listener != null) listener.onColorChanged(selectedColor);
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(swatches);
        layout.addView(colorEdit);
        return builder.setView(layout).create();
    }
}
