// Stand-in for SimpleCropView's CropImageView: an ImageView whose crop frame is the largest
// centred rectangle of the mode's ratio inside the bitmap now shown (FREE and FIT_IMAGE: the
// whole bitmap), drawn as a translucent shade outside the frame.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The crop frame stays fixed, since nothing here handles touch, and only the shade is drawn, with
 * no frame line, handles or guides. SimpleCropView instead lets the user drag and resize the
 * frame.
 */
public class CropImageView extends ImageView {
    /** Width and height of each mode's frame; 0 takes the bitmap's own. */
    public enum CropMode {
        FREE(0, 0), SQUARE(1, 1), FIT_IMAGE(0, 0), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16),
        RATIO_16_9(16, 9), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1), CUSTOM(0, 0);

        final int width, height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode mode = CropMode.FREE;
    private int customWidth = 1, customHeight = 1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setCustomRatio(int width, int height) {
        customWidth = width;
        customHeight = height;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        Bitmap bitmap = shownBitmap();
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The frame cut out of the bitmap now shown; for CIRCLE, transparent outside the circle. */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = shownBitmap();
        if (bitmap == null) return null;
        Rect frame = new Rect();
        frame(bitmap).round(frame);
        Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
        if (mode != CropMode.CIRCLE) return cropped;
        Bitmap circle = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawOval(new RectF(0, 0, frame.width(), frame.height()), paint);
        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = shownBitmap();
        if (bitmap == null) return;
        RectF frame = frame(bitmap);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), Path.Direction.CW);
        if (mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        // Bitmap pixels to the drawable's bounds, then through the image matrix to the view.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        canvas.scale((float) getDrawable().getIntrinsicWidth() / bitmap.getWidth(),
                (float) getDrawable().getIntrinsicHeight() / bitmap.getHeight());
        canvas.drawPath(outside, shade);
        canvas.restore();
    }

    private Bitmap shownBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The largest centred rectangle of the mode's ratio inside the bitmap, in bitmap pixels. */
    private RectF frame(Bitmap bitmap) {
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        float ratioWidth = mode == CropMode.CUSTOM ? customWidth : mode.width == 0 ? width : mode.width;
        float ratioHeight = mode == CropMode.CUSTOM ? customHeight : mode.height == 0 ? height : mode.height;
        float scale = Math.min(width / ratioWidth, height / ratioHeight);
        float frameWidth = ratioWidth * scale, frameHeight = ratioHeight * scale;
        return new RectF((width - frameWidth) / 2, (height - frameHeight) / 2,
                (width + frameWidth) / 2, (height + frameHeight) / 2);
    }
}
