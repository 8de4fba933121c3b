/*
 * Removes the background from a picture. The source image from AppState is shrunk to fit the
 * screen, strokes and fills are drawn onto a displayed working bitmap, and the result is rebuilt
 * at the source's full size. editedBitmap holds the committed baseline. workBitmap is rebuilt from
 * it by replaying up to maxHistory strokes, which are kept in four index-aligned lists; the redo
 * lists hold undone entries in the same shape. Touch, button and seek-bar events go to separate
 * listener classes, which call back into public methods here such as startPath, extendPath,
 * saveStroke, onTouchDown and redrawStrokes. Screen points become bitmap pixels by first
 * subtracting a vertical offset, then subtracting the view translation and dividing by the zoom.
 */
package com.talrerio.auto.backgrounderaser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.talrerio.auto.backgrounderaser.Helper.BrushView;
import com.talrerio.auto.backgrounderaser.Helper.TouchImageView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Vector;

public class EraseActivity extends AppCompatActivity {
    /**
     * Static, so the finished image can be read outside this activity; only buildResultBitmap
     * assigns it.
     */
    public static Bitmap resultBitmap = null;
    public Path currentPath;
    public ProgressBar progressBar;
    /**
     * Read each time a stroke is drawn: true gives every stroke paint a 10 px blur mask instead of
     * 1 px. Toggling it therefore changes every stroke still in history on the next redrawStrokes,
     * while strokes already baked into editedBitmap keep the edge they were drawn with.
     */
    public boolean softEdge =false;
    /**
     * Incremented each time ProcessTask finishes.
     */
    int pendingTasks = 0;
    int minWidth = 0;
    int touchState;
    InterstitialAd mInterstitialAd;
    ImageView resetButton;
    ImageView fitButton;
    ImageView saveButton;
    ImageView redoButton;
    ImageView undoButton;

    int screenWidth, screenHeight;
    /**
     * Menu Options
     */
    ImageView lassoButton;
    ImageView eraseButton;
    ImageView restoreButton;
    ImageView autoButton;
    ImageView softEdgeButton;
    ImageView transButton;
    ImageView whiteButton;
    ImageView blackButton;
    ImageView bgButton;
    /**
     * Button Labels
     */
    TextView eraseLabel;
    TextView lassoLabel;
    TextView areaLabel;
    TextView restoreLabel;
    TextView bgLabel;
    TextView softEdgeLabel;
    /**
     * The source scaled to fit the screen, or the source itself when fitting would enlarge it.
     * Restore strokes paint its pixels back, and the green restore overlay draws it underneath.
     */
    Bitmap fittedBitmap;
    /**
     * for real time updates
     */
    Bitmap workBitmap;
    /**
     * Draws onto workBitmap and is replaced whenever workBitmap is recreated.
     */
    Canvas workCanvas;

    Bitmap sourceBitmap;
    /**
     * Bitmap After (edted from bounding Box)
     */
    Bitmap editedBitmap;
    TouchImageView imageView;
    RelativeLayout imageContainer;
    /**
     * Brush Controls
     */
    BrushView brushView;

    SeekBar offsetSeekBar;
    SeekBar widthSeekBar;
    SeekBar thresholdSeekBar;
    int touchDownX, touchDownY;
    int pointCount;
    /**
     * Brush diameter in screen pixels; it is divided by the zoom to get a stroke width in bitmap
     * pixels.
     */
    float brushSize = 70;
    /**
     * 1 = erasing
     * 2 = restoring
     * 3, 4 are stored as pixel strokes (6)
     * 6 for auto select
     * 7 for shape drawing polygonal
     */
    int mode = 1;
    /**
     * Max points in a FreeHand Lasso
     */
    int maxCount = 20;
    /**
     * Brush Offset parameter
     */
    int brushOffset = 0;
    /**
     * colour tolerance of the auto tool
     */
    int threshold = 50;
    /**
     * maximum number of strokes kept for undo
     */
    int maxHistory = 10;
    /**
     * Vertical gap in screen pixels between the finger and the brush point. startPath and
     * extendPath subtract it from y, and BrushView is given the same value so the preview matches.
     */
    int brushOffsetRange = 250;
    /**
     * Stroke history used for erasing and restoring paths etc.
     * {@link EraseActivity#redrawStrokes(boolean)}
     * {@link EraseActivity#saveStroke()}
     * {@link EraseActivity#applyOldestStroke()}
     */
    ArrayList<Path> paths = new ArrayList<>();
    /**
     * Undone strokes, index-aligned like the history lists; a new stroke start clears them through
     * clearRedoHistory.
     */
    ArrayList<Path> redoPaths = new ArrayList<>();
    /**
     * One entry per stroke: the recorded pixel points for fill strokes, and an empty vector for
     * path strokes.
     */
    ArrayList<Vector<Point>> pixelLists = new ArrayList<>();
    Vector<Integer> strokeModes = new Vector<>();
    Vector<Integer> strokeWidths = new Vector<>();
    Vector<Integer> redoWidths = new Vector<>();
    Vector<Integer> redoModes = new Vector<>();
    ArrayList<Vector<Point>> redoPixels = new ArrayList<>();

    /**
     * the pixels cleared by the current fill
     */
    Vector<Point> currentPixels;
    /**
     * Stroke width in bitmap pixels, captured in startPath and saved with the stroke.
     */
    int currentStrokeWidth;

    boolean touchMoved;
    boolean touchedInside;

    boolean pendingFill;
    /**
     * Set by fitImageToScreen when the working image is smaller than the source; buildResultBitmap
     * then maps the edits back onto the full-size source.
     */
    boolean hasScaledBitmap;
    boolean useSavedBitmap;
    int shapeStartX, shapeStartY;

    LinearLayout widthContainer;

    LinearLayout thresholdContainer;

    boolean limitReached = false;
    boolean panEnabled = false;
    LinearLayout mainLayout;
    LinearLayout eraseLayout;
    LinearLayout autoLayout;
    LinearLayout lassoLayout;
    LinearLayout restoreLayout;
    LinearLayout softEdgeLayout;
    LinearLayout bgLayout;

    //Bottom bar sub layout
    LinearLayout topBar;
    LinearLayout bottomBar;
    LinearLayout bgButtons;
    LinearLayout bottomBar1;

    float touchX = 0.0f;
    float touchY = 0.0f;
    int density;
    Point screenSize;
    /**
     * Screen-pixel offset subtracted by floodFillAt and onTouchDown instead of the brush offset;
     * onCreate sets it to 66 times the integer density.
     */
    float topOffset;

    /**
     * Reads back an earlier edit saved in the app's private file "BITMAP_EDITED". Returns null
     * when the file is missing or unreadable, and decodeStream also yields null for data it cannot
     * decode; onCreate treats null as having no saved edit.
     */
    public Bitmap loadEditedBitmap() {
        try {
            FileInputStream is = openFileInput("BITMAP_EDITED");
            Bitmap m = BitmapFactory.decodeStream(is);
            is.close();
            return m;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets a white text colour on all six tool labels and a white tint on five tool icons; the
     * background button icon is not touched.
     */
    public void tintIconsWhite() {
        eraseLabel.setTextColor(getResources().getColor(R.color.white));
        areaLabel.setTextColor(getResources().getColor(R.color.white));
        lassoLabel.setTextColor(getResources().getColor(R.color.white));
        restoreLabel.setTextColor(getResources().getColor(R.color.white));
        bgLabel.setTextColor(getResources().getColor(R.color.white));
        softEdgeLabel.setTextColor(getResources().getColor(R.color.white));

        eraseButton.setColorFilter(getResources().getColor(R.color.white));
        restoreButton.setColorFilter(getResources().getColor(R.color.white));
        autoButton.setColorFilter(getResources().getColor(R.color.white));
        lassoButton.setColorFilter(getResources().getColor(R.color.white));
        softEdgeButton.setColorFilter(getResources().getColor(R.color.white));
    }

    /**
     * Returns to erase mode with panning off, the width controls shown, and the threshold and
     * background rows hidden.
     */
    final void resetMode() {
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.GONE);
        bgButtons.setVisibility(View.GONE);


        // mode is set to 1 before the redraw because redrawStrokes(false) adds the green restore
        // overlay only in mode 2; redrawing first would keep the overlay on screen.
        if (mode == 2) {
            mode = 1;
            if (paths.size() > 0) redrawStrokes(false);
        }
        imageView.setPan(false);
        panEnabled = false;

        mode = 1;
        brushView.setMode(1);

        brushView.invalidate();

    }

    /**
     * Returns a copy of sourceBitmap scaled to fit the screen, or the source itself when fitting
     * would enlarge it; a new copy sets hasScaledBitmap.
     */
    public Bitmap fitImageToScreen() {
        float sourceImageHeight = sourceBitmap.getHeight();
        float sourceImageWidth = sourceBitmap.getWidth();
        float newImageWidth;
        float newImageHeight;
        // The side chosen follows the image shape: wider images take the screen width, others the
        // screen height, keeping the aspect ratio. For example, 2000x1000 on a 1080x1920 screen
        // gives 1080x540, and 1000x3000 gives 640x1920.
        if (sourceImageWidth > sourceImageHeight) {
            newImageWidth = screenWidth;
            newImageHeight = newImageWidth * sourceImageHeight / sourceImageWidth;
        } else {
            newImageHeight = screenHeight;
            newImageWidth = newImageHeight * sourceImageWidth / sourceImageHeight;
        }

        /*
         * keep the source as it is if it would have to be enlarged
         */
        if (newImageWidth > sourceImageWidth || newImageHeight > sourceImageHeight) {
            // For example, 800x600 on a 1080-wide screen would need 1080x810, so the source is
            // returned unchanged and hasScaledBitmap stays false.
            return sourceBitmap;
        }

        Bitmap fittedBitmap = Bitmap.createBitmap((int) newImageWidth, (int) newImageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fittedBitmap);

        // The scale comes from the width ratio, and the height was derived with the same ratio.
        // The vertical shift below is therefore zero apart from rounding: for 2000x1000 to
        // 1080x540 it is (540 - 1000*0.54)/2 = 0.
        float adjustScale = newImageWidth / sourceImageWidth;

        Matrix matrix = new Matrix();

        matrix.postTranslate(0, (newImageHeight - sourceImageHeight * adjustScale) / 2);
        // preScale places the scale before the translation, so each point is scaled first and then
        // shifted.
        matrix.preScale(adjustScale, adjustScale);

        Paint paint = new Paint();
        // Bitmap filtering smooths the downscaled pixels instead of picking the nearest one.
        paint.setFilterBitmap(true);

        canvas.drawBitmap(sourceBitmap, matrix, paint);

        hasScaledBitmap = true;

        return fittedBitmap;
    }

    @Override
    public void onBackPressed() {
        // The StartApp SDK receives the back event before the default back handling finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial ad created in onCreate.
        mInterstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        mInterstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_PLACEMENT_ID");
        // Load the ad
        mInterstitialAd.loadAd();
        // Set listeners for the Interstitial Ad
        mInterstitialAd.setAdListener(new EraseAdListener(this));
        // fitImageToScreen reads this bitmap's size, so AppState.originalBitmap must be set before
        // this activity is created.
        sourceBitmap = AppState.originalBitmap;

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        eraseLayout = (LinearLayout) findViewById(R.id.ly_erase);
        autoLayout = (LinearLayout) findViewById(R.id.ly_auto);
        lassoLayout = (LinearLayout) findViewById(R.id.ly_lasso);
        restoreLayout = (LinearLayout) findViewById(R.id.ly_restore);
        softEdgeLayout = (LinearLayout) findViewById(R.id.ly_softage);
        bgLayout = (LinearLayout) findViewById(R.id.ly_bgg);


        eraseLabel = (TextView) findViewById(R.id.tt_erase);
        areaLabel = (TextView) findViewById(R.id.tt_area);
        lassoLabel = (TextView) findViewById(R.id.tt_lasso);
        restoreLabel = (TextView) findViewById(R.id.tt_restore);
        bgLabel = (TextView) findViewById(R.id.tt_bg);
        softEdgeLabel = (TextView) findViewById(R.id.tt_softage);

        currentPath = new Path();
        currentPixels = new Vector<>();


        mainLayout = (LinearLayout) findViewById(R.id.mainLayOut);
        widthContainer = (LinearLayout) findViewById(R.id.widthcontainer);
        thresholdContainer = (LinearLayout) findViewById(R.id.thresholdcontainer);
        thresholdContainer.setVisibility(View.INVISIBLE);
        bgButtons = (LinearLayout) findViewById(R.id.bg_buttons);

        imageView = (TouchImageView) findViewById(R.id.drawingImageView);
        brushView = (BrushView) findViewById(R.id.brushContainingView);

        topBar = (LinearLayout) findViewById(R.id.topBar);
        bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        bottomBar1 = (LinearLayout) findViewById(R.id.bottomBar1);

        imageContainer = (RelativeLayout) findViewById(R.id.imageViewContainer);

        fitButton = (ImageView) findViewById(R.id.fitBtn);
        resetButton = (ImageView) findViewById(R.id.resetBtn);
        saveButton = (ImageView) findViewById(R.id.btn_save_erase);
        undoButton = (ImageView) findViewById(R.id.undoBtn);
        redoButton = (ImageView) findViewById(R.id.redoBtn);

        lassoButton = (ImageView) findViewById(R.id.btn_lasso);
        eraseButton = (ImageView) findViewById(R.id.btn_erase);
        restoreButton = (ImageView) findViewById(R.id.btn_restore);
        autoButton = (ImageView) findViewById(R.id.btn_auto);
        softEdgeButton = (ImageView) findViewById(R.id.btn_softEdge);
        transButton = (ImageView) findViewById(R.id.trans_button);
        transButton.setOnClickListener(new PatternClickListener(this));
        whiteButton = (ImageView) findViewById(R.id.white_button);
        whiteButton.setOnClickListener(new WhitePatternClickListener(this));
        blackButton = (ImageView) findViewById(R.id.black_button);
        blackButton.setOnClickListener(new BlackPatternClickListener(this));
        bgButton = (ImageView) findViewById(R.id.btn_bg);

        offsetSeekBar = (SeekBar) findViewById(R.id.offsetSeekBar);
        widthSeekBar = (SeekBar) findViewById(R.id.widthSeekBar);
        thresholdSeekBar = (SeekBar) findViewById(R.id.thresholdSeekBar);

        /**
         * drawing stuff
         */
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);

        final float scale = getResources().getDisplayMetrics().density;
        // The density is truncated to an int: at 2.75 it becomes 2, which gives a topOffset of 132
        // px.
        density = (int) scale;
        topOffset = (66 * density);
        brushView.topOffset = topOffset;

        Rect visibleRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        // The screen size from display.getSize is what is used here; visibleRect is filled but not
        // read.
        Point size = screenSize;
        screenWidth = size.x;
        screenHeight = size.y;

        fitButton.setOnClickListener(new FitClickListener(this));
        resetButton.setOnClickListener(new ClearWarningClickListener(this));
        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        eraseLayout.setOnClickListener(new EraseToolClickListener(this));
        autoLayout.setOnClickListener(new AutoModeClickListener(this));
        lassoLayout.setOnClickListener(new LassoModeClickListener(this));
        restoreLayout.setOnClickListener(new RestoreModeClickListener(this));
        softEdgeLayout.setOnClickListener(new SoftEdgeClickListener(this));
        bgLayout.setOnClickListener(new BackgroundTabClickListener(this));

        // useSavedBitmap is true at this point, so the saved edit is tried first. The fitted copy
        // is used only when the saved file cannot be read.
        useSavedBitmap = true;
        hasScaledBitmap = false;
        if (fittedBitmap != null) {
            fittedBitmap = null;
        }
        if (workBitmap != null) {
            workBitmap.recycle();
            workBitmap = null;
        }
        workCanvas = null;
        fittedBitmap = fitImageToScreen();
        if (useSavedBitmap) {
            Bitmap bitmap = loadEditedBitmap();
            if (bitmap != null) {
                // Copies are made mutable ARGB_8888 so that canvases and setPixel can write into
                // them.
                editedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                editedBitmap = fittedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else {
            editedBitmap = fittedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // workBitmap is sized like editedBitmap and starts as a copy of it. The image view
        // displays workBitmap, so every edit must land there and then invalidate the view.
        workBitmap = Bitmap.createBitmap(editedBitmap.getWidth(), editedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        workCanvas = new Canvas(workBitmap);

        workCanvas.drawBitmap(editedBitmap, 0, 0, null);
        imageView.setImageBitmap(workBitmap);
        // A fresh screen starts with empty history; anything loaded from the saved file is part of
        // the baseline.
        resetHistory();

        resetMode();
        // The brush preview starts at the screen centre.
        updateBrushView(screenSize.x / 2, screenSize.y / 2);

        imageView.setOnTouchListener(new EraseTouchListener(this));

        widthSeekBar.setMax(150);
        // The progress is brushSize minus 20, so the default 70 shows as 50 out of 150.
        widthSeekBar.setProgress((int) (brushSize - 20));
        widthSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(this));

        offsetSeekBar.setMax(350);
        // The offset bar starts at brushOffsetRange, 250 out of 350.
        offsetSeekBar.setProgress(brushOffsetRange);
        offsetSeekBar.setOnSeekBarChangeListener(new BrushOffsetListener(this));

        thresholdSeekBar.setMax(50);
        // The bar shows 25 while the threshold field stays at its initial 50 until the listener
        // changes it.
        thresholdSeekBar.setProgress(25);
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekStopListener(this));

    }

    /**
     * Current image-view translation in screen pixels, used by every screen-to-bitmap mapping
     * here.
     */
    public PointF getTranslation() {

        return imageView.getTransForm();

    }

    public float getZoom() {
        return imageView.getCurrentZoom();
    }

    /**
     * Draws only the oldest history entry, index 0, permanently into editedBitmap. saveStroke
     * calls it just before removing index 0, so that stroke's effect survives. The paints match
     * redrawStrokes for each stroke mode.
     */
    public void applyOldestStroke() {
        Canvas drawCanvas = new Canvas(editedBitmap);
        for (int i = 0; i < 1; i++) {
            int strokeWidth = strokeWidths.get(i);
            int strokeMode = strokeModes.get(i);
            Paint drawPaint = new Paint();
            if (softEdge) {
                drawPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            } else {
                drawPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
            }
            if (strokeMode == 1) {

                drawPaint.setColor(Color.TRANSPARENT);
                drawPaint.setStyle(Paint.Style.STROKE);
                drawPaint.setAntiAlias(true);
                drawPaint.setStrokeJoin(Paint.Join.ROUND);
                drawPaint.setStrokeCap(Paint.Cap.ROUND);
                // SRC with a transparent colour replaces the pixels under the stroke with
                // transparency; normal blending of a transparent colour would leave them
                // unchanged.
                drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                drawPaint.setStrokeWidth(strokeWidth);
                drawCanvas.drawPath(paths.get(i), drawPaint);
            } else if (strokeMode == 2) {
                drawPaint.setStrokeWidth(strokeWidth);
                drawPaint.setStyle(Paint.Style.STROKE);
                drawPaint.setAntiAlias(true);
                drawPaint.setStrokeJoin(Paint.Join.ROUND);
                drawPaint.setStrokeCap(Paint.Cap.ROUND);

                // The shader samples fittedBitmap at the same coordinates, so a restore stroke
                // paints the original pixels back where it passes.
                BitmapShader patternBMPshader = new BitmapShader(fittedBitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawPaint.setColor(Color.WHITE);

                drawPaint.setShader(patternBMPshader);
                drawCanvas.drawPath(paths.get(i), drawPaint);

            } else if (strokeMode == 7) {


                // Keeps only what lies inside the shape: editedBitmap is copied and cleared, the
                // path is filled with an opaque default paint, and the copy is drawn back with
                // SRC_IN. Only pixels covered by the path remain.
                Bitmap draw_to = editedBitmap.copy(editedBitmap.getConfig(), true);
                Canvas dCanvas = new Canvas(draw_to);
                dCanvas.drawBitmap(editedBitmap, 0, 0, null);

                drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint paint = new Paint();
                paint.setAntiAlias(true);


                drawCanvas.drawPath(paths.get(i), paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                drawCanvas.drawBitmap(draw_to, 0, 0, paint);
            } else if (strokeMode == 6) {
                // Fill strokes are replayed by clearing each recorded pixel.
                Vector<Point> pixels = pixelLists.get(i);
                for (int j = 0; j < pixels.size(); j++) {
                    Point point = pixels.get(j);
                    editedBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
            }

        }
    }

    /**
     * Empties the history and redo lists and disables both buttons. editedBitmap is left alone, so
     * strokes already baked into it stay.
     */
    public void resetHistory() {
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        pixelLists.clear();
        redoPixels.clear();
        paths.clear();
        strokeWidths.clear();
        strokeModes.clear();
        redoPaths.clear();
        redoWidths.clear();
        redoModes.clear();
    }

    /**
     * Drops every redo entry; startPath and floodFillAt call it when a new stroke begins after an
     * undo.
     */
    public void clearRedoHistory() {
        redoButton.setEnabled(false);
        redoPixels.clear();
        redoPaths.clear();
        redoWidths.clear();
        redoModes.clear();
    }

    /**
     * Commits the current path, width, mode and pixel list as a new entry at the same index in
     * each history list.
     */
    public void saveStroke() {
        // When history already holds maxHistory (10) entries, the oldest is baked into
        // editedBitmap before removal. For example, an 11th stroke bakes stroke 1 and shifts the
        // rest down one index.
        if (paths.size() >= maxHistory) {
            applyOldestStroke();
            pixelLists.remove(0);
            paths.remove(0);
            strokeModes.remove(0);
            strokeWidths.remove(0);
        }
        // The first entry after an empty history enables undo.
        if (paths.size() == 0) {
            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
        }
        // Modes 3 and 4 are stored as 6 because they are replayed from pixel lists; modes 1, 2 and
        // 7 are stored as they are.
        if (mode == 1) {
            strokeModes.add(1);
        } else if (mode == 2) {
            strokeModes.add(2);
        } else if (mode == 4 || mode == 3) {
            strokeModes.add(6);
        } else if (mode == 7) {
            strokeModes.add(7);
        }

        strokeWidths.add(currentStrokeWidth);

        // A new Path and Vector replace the saved ones, so later touches cannot alter entries
        // already in history.
        paths.add(currentPath);
        currentPath = new Path();

        pixelLists.add(currentPixels);
        currentPixels = new Vector<Point>();
    }


    /**
     * Shows the progress bar, disables the threshold bar and blocks touches for the whole window.
     * It then posts EraseUpdateTask on this thread's looper after 100 ms. Touches stay blocked
     * until FLAG_NOT_TOUCHABLE is cleared.
     */
    public void startProgress() {
        thresholdContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        thresholdSeekBar.setEnabled(false);

        Handler handler = new Handler();
        handler.postDelayed(new EraseUpdateTask(this), 100);
    }

    /**
     * Rebuilds workBitmap from editedBitmap and replays every history stroke in order. With simple
     * true it skips the restore overlay and the invalidate, so the caller must refresh the view
     * itself.
     */
    public void redrawStrokes(boolean simple) {

        workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        workCanvas.drawBitmap(editedBitmap, 0, 0, null);
        for (int i = 0; i < paths.size(); i++) {
            int strokeWidth = strokeWidths.get(i);
            int strokeMode = strokeModes.get(i);

            Paint drawPaint = new Paint();
            if (softEdge) {
                drawPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            } else {
                drawPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
            }

            if (strokeMode == 1) {
                drawPaint.setColor(Color.TRANSPARENT);
                drawPaint.setStyle(Paint.Style.STROKE);
                drawPaint.setAntiAlias(true);
                drawPaint.setStrokeJoin(Paint.Join.ROUND);
                drawPaint.setStrokeCap(Paint.Cap.ROUND);
                drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                drawPaint.setStrokeWidth(strokeWidth);
                workCanvas.drawPath(paths.get(i), drawPaint);
            } else if (strokeMode == 2) {
                drawPaint.setStrokeWidth(strokeWidth);
                drawPaint.setStyle(Paint.Style.STROKE);
                drawPaint.setAntiAlias(true);
                drawPaint.setStrokeJoin(Paint.Join.ROUND);
                drawPaint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader patternBMPshader = new BitmapShader(fittedBitmap,
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawPaint.setColor(Color.WHITE);
                drawPaint.setShader(patternBMPshader);
                workCanvas.drawPath(paths.get(i), drawPaint);
            } else if (strokeMode == 7) {
                // Here the copy is taken from workBitmap as drawn so far. Clearing it and drawing
                // back with SRC_IN keeps only the part of all earlier strokes' result that lies
                // inside this path.
                Bitmap draw_to = workBitmap.copy(workBitmap.getConfig(), true);
                Canvas dCanvas = new Canvas(draw_to);
                dCanvas.drawBitmap(workBitmap, 0, 0, null);

                Canvas canvas = new Canvas(workBitmap);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                Paint paint = new Paint();


                // The default Paint fills the path opaquely; for SRC_IN only its coverage matters.
                canvas.drawPath(paths.get(i), paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(draw_to, 0, 0, paint);
            } else if (strokeMode == 6) {
                Vector<Point> pixels = pixelLists.get(i);
                for (int j = 0; j < pixels.size(); j++) {
                    Point point = pixels.get(j);
                    workBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
            }
        }
        if (!simple) {
            // In restore mode the current result is drawn over the fitted original with a green
            // tint at alpha 150, so erased areas show the tinted original where restoring can
            // paint. The copy is needed because workBitmap is both the source and the target of
            // the drawing.
            if (mode == 2) {
                Bitmap copyBitmap = workBitmap.copy(workBitmap.getConfig(), false);
                workCanvas.drawBitmap(fittedBitmap, 0, 0, null);
                workCanvas.drawColor(Color.argb(150, 0, 255, 20));
                workCanvas.drawBitmap(copyBitmap, 0, 0, null);
            }
            imageView.invalidate();
        }

    }

    public void startPath(float x, float y) {
        float zoom = getZoom();
        int offset = brushOffsetRange;
        // The brush sits brushOffsetRange pixels above the finger, so y is moved up before
        // mapping.
        y -= offset;

        if (redoPaths.size() > 0) {
            clearRedoHistory();
        }

        PointF currentTranslation = getTranslation();

        // screen coordinates to whole bitmap pixels
        int startX = (int) ((x - currentTranslation.x) / zoom);
        // For example, x = 540 with translation x = 20 at zoom 2 maps to (540 - 20) / 2 = 260.
        int startY = (int) ((y - currentTranslation.y) / zoom);
        currentPath.moveTo(startX, startY);

        // The shape tool keeps its first point for later use by the shape code.
        if (mode == 7) {
            shapeStartX = startX;
            shapeStartY = startY;
        }

        // The width is kept in bitmap pixels so it looks as wide as the brush on screen: 70 at
        // zoom 2 gives 35.
        currentStrokeWidth = (int) (brushSize / zoom);

    }

    /**
     * Auto tool on a tap. It maps the point using topOffset, and if that pixel is not transparent
     * it clears every similar pixel in the whole bitmap through replaceColor, connected or not,
     * and saves them as one stroke.
     */
    public void floodFillAt(float x, float y) {
        pendingFill = false;
        float zoom = getZoom();
        y = y - topOffset;

        PointF currentTranslation = getTranslation();

        int fillX = (int) ((x - currentTranslation.x) / zoom);
        int fillY = (int) ((y - currentTranslation.y) / zoom);


        // Taps outside the bitmap are ignored and leave pendingFill false.
        if (fillX < 0 || fillX >= workBitmap.getWidth() || fillY < 0 || fillY >= workBitmap.getHeight()) {
            return;
        }
        if (workBitmap.getPixel(fillX, fillY) != Color.TRANSPARENT) {
            touchDownX = fillX;
            touchDownY = fillY;
            replaceColor(workBitmap, workBitmap.getPixel(fillX, fillY), Color.TRANSPARENT);
            // Only a fill that recorded pixels becomes a history entry.
            if (currentPixels.size() != 0) {
                pendingFill = true;
                if (redoPaths.size() > 0) {
                    clearRedoHistory();
                }
                saveStroke();

            }
        }


    }

    /**
     * Moves the brush preview to a screen point with a radius of half the brush size and the same
     * offset used in startPath and extendPath.
     */
    public void updateBrushView(float x, float y) {
        brushView.offset = brushOffsetRange;

        brushView.centerX = x;
        brushView.centerY = y;
        brushView.radius = brushSize / 2.0f;
        brushView.invalidate();
    }

    /**
     * Adds a line to the mapped touch point. pointCount counts calls up to maxCount (20):
     * limitReached is set on the 20th call, and later calls are not counted.
     */
    public void extendPath(Bitmap bitmap, float x, float y) {

        if (pointCount < maxCount) {
            pointCount++;
            if (pointCount == maxCount) {
                limitReached = true;
            }
        }
        float zoom = getZoom();
        int offset = brushOffsetRange;
        y -= offset;

        PointF currentTranslation = getTranslation();

        int extendX = (int) ((x - currentTranslation.x) / zoom);
        int extendY = (int) ((y - currentTranslation.y) / zoom);

        // touchedInside latches true once any point falls strictly inside the bitmap; row 0 and
        // column 0 do not count. The bitmap argument is used only for this check.
        if (!touchedInside) {
            if (extendX > 0 && extendX < bitmap.getWidth() && extendY > 0 && extendY < bitmap.getHeight()) {
                touchedInside = true;
            }
        }
        currentPath.lineTo(extendX, extendY);
    }

    /**
     * Starts an auto-tool action. It maps the point using topOffset, and only for a point inside
     * workBitmap it records touchDownX/Y, sets pendingFill and calls startProgress.
     */
    public void onTouchDown(float x, float y) {
        pendingFill = false;
        float zoom = getZoom();
        y -= topOffset;

        PointF currentTranslation = getTranslation();

        int downX = (int) ((x - currentTranslation.x) / zoom);
        int downY = (int) ((y - currentTranslation.y) / zoom);

        if (downX < 0 || downX >= workBitmap.getWidth() || downY < 0 || downY >= workBitmap.getHeight()) {
            return;
        }
        pendingFill = true;
        touchDownX = downX;
        touchDownY = downY;
        touchMoved = false;
        startProgress();
    }

    /**
     * Scanline flood fill: starting at startPoint, every connected pixel similar to
     * targetColor is set to newColor and recorded in the current pixel list.
     *
     * @param bitmap
     * @param startPoint
     * @param targetColor
     * @param newColor
     */
    public void floodFill(Bitmap bitmap, Point startPoint, int targetColor, int newColor) {
        // A transparent target can never match because isSimilarColor rejects transparency, so
        // nothing is filled and pendingFill is cleared.
        if (targetColor == Color.TRANSPARENT) {
            pendingFill = false;
            return;
        }

        LinkedList<Point> nodeList = new LinkedList<Point>();

        nodeList.add(startPoint);

        while (nodeList.size() > 0) {
            // FIFO queue. A point may be queued more than once, so it is re-checked when polled
            // and skipped if already changed.
            Point currentNode = nodeList.poll();

            if (isSimilarColor(bitmap.getPixel(currentNode.x, currentNode.y), targetColor)) {
                Point checkPoint = new Point(currentNode.x + 1, currentNode.y);
                // Walks left from the node, filling the span and queuing similar pixels directly
                // above and below. The loop stops only because filled pixels no longer match:
                // newColor must not be similar to targetColor, which holds for transparent.
                while ((currentNode.x >= 0) && (isSimilarColor(bitmap.getPixel(currentNode.x, currentNode.y), targetColor))) {
                    bitmap.setPixel(currentNode.x, currentNode.y, newColor);
                    currentPixels.add(new Point(currentNode.x, currentNode.y));
                    if ((currentNode.y > 0) && (isSimilarColor(bitmap.getPixel(currentNode.x, currentNode.y - 1), targetColor))) {
                        nodeList.add(new Point(currentNode.x, currentNode.y - 1));
                    }
                    if ((currentNode.y < (bitmap.getHeight() - 1)) && (isSimilarColor(bitmap.getPixel(currentNode.x, currentNode.y + 1), targetColor))) {
                        nodeList.add(new Point(currentNode.x, currentNode.y + 1));
                    }
                    currentNode.x--;
                }
                // The same span walk continues rightwards from the node's right neighbour.
                while ((checkPoint.x < bitmap.getWidth()) && isSimilarColor(bitmap.getPixel(checkPoint.x, checkPoint.y), targetColor)) {
                    bitmap.setPixel(checkPoint.x, checkPoint.y, newColor);
                    currentPixels.add(new Point(checkPoint.x, checkPoint.y));
                    if ((checkPoint.y > 0) && isSimilarColor(bitmap.getPixel(checkPoint.x, checkPoint.y - 1), targetColor)) {
                        nodeList.add(new Point(checkPoint.x, checkPoint.y - 1));
                    }
                    if ((checkPoint.y < (bitmap.getHeight() - 1)) && isSimilarColor(bitmap.getPixel(checkPoint.x, checkPoint.y + 1), targetColor)) {
                        nodeList.add(new Point(checkPoint.x, checkPoint.y + 1));
                    }
                    checkPoint.x++;
                }
            }
        }
    }

    /**
     * Transparent never matches, not even itself. Otherwise alpha is ignored and each RGB channel
     * may differ by at most threshold. With 50, (200,100,50) against (230,80,90) differs by 30, 20
     * and 40 and matches; against (200,100,120) the blue gap of 70 fails.
     */
    public boolean isSimilarColor(int a, int b) {
        if (a == Color.TRANSPARENT || b == Color.TRANSPARENT) {
            return false;
        }
        if (a == b) {
            return true;
        }
        int diffRed = Math.abs(Color.red(a) - Color.red(b));
        int diffGreen = Math.abs(Color.green(a) - Color.green(b));
        int diffBlue = Math.abs(Color.blue(a) - Color.blue(b));
        return (diffRed <= threshold) && (diffGreen <= threshold) && (diffBlue <= threshold);
    }

    /**
     * Checks every pixel column by column, w*h getPixel calls, and replaces each pixel similar to
     * oldColor wherever it is. Each replaced point is appended to currentPixels so the caller can
     * save it as a fill stroke.
     */
    public void replaceColor(Bitmap bitmap, int oldColor, int newColor) {
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                if (isSimilarColor(bitmap.getPixel(i, j), oldColor)) {
                    bitmap.setPixel(i, j, newColor);
                    currentPixels.add(new Point(i, j));
                }
            }
        }
        imageView.invalidate();
    }

    /**
     * doInBackground returns true. onPreExecute blocks touches; onPostExecute hides the progress
     * bar, counts the run, unblocks touches and opens ImageProcessingActivity.
     */
    class ProcessTask extends AsyncTask<String, Void, Boolean> {

        @Override
        public Boolean doInBackground(String... params) {
            try {
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPreExecute() {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onPostExecute(Boolean result) {
            progressBar.setVisibility(View.INVISIBLE);
            pendingTasks++;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            if (result) {
                startActivity(new Intent(EraseActivity.this, ImageProcessingActivity.class));

            }
        }

    }

    /**
     * Writes the final image into resultBitmap: at source resolution when the working image was
     * scaled, otherwise as a copy of workBitmap.
     */
    final void buildResultBitmap() {




        if (hasScaledBitmap) {
        	/*
			Layer background transparently
			 */
            Bitmap mutableBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas canvas = new Canvas(mutableBitmap);
            Paint maskPaint = new Paint();
            if (softEdge) {
                maskPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            } else {
                maskPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
            }
            maskPaint.setColor(Color.WHITE);
            Rect workRect = new Rect(0, 0, workBitmap.getWidth(), workBitmap.getHeight());
            Rect bitmapRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            canvas.drawRect(bitmapRect, maskPaint);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(workBitmap, workRect, bitmapRect, maskPaint);
	/*
	Delete all exitsting data
	 */
            resultBitmap = null;
            // The full-resolution source is drawn, then the mask with DST_OUT cuts out the erased
            // areas.
            resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawBitmap(sourceBitmap, 0, 0, null);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(mutableBitmap, 0, 0, paint);
        } else {
            resultBitmap = null;
            // Without scaling, workBitmap already matches the source size, so a mutable copy is
            // taken.
            resultBitmap = workBitmap.copy(workBitmap.getConfig(), true);
        }

    }

}
