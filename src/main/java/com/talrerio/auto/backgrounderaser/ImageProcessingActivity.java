/*
 * Builds the editing screen that decorates the cut-out picture from EraseActivity. It shows that
 * bitmap in galleryImage, stacks stickers and rendered text as child views of mainFrame, and draws
 * mainFrame into one bitmap that is saved as a JPEG and handed to ShareActivity through AppState.
 * onCreate binds the views and attaches a listener object to each tab and button, and every
 * listener is constructed with the activity. The inner TextEditDialog writes several of the
 * activity's text fields when it is created, so those fields stay null until a dialog has been
 * created. Static fields hold the current instance and the sticker and text view last put in edit
 * mode.
 */
package com.talrerio.auto.backgrounderaser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.MediaStoreSignature;

import com.facebook.ads.InterstitialAd;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.talrerio.auto.backgrounderaser.Adapter.EffectsAdapter;
import com.talrerio.auto.backgrounderaser.Adapter.FontStyleAdapter;
import com.talrerio.auto.backgrounderaser.Adapter.GradientManager;
import com.talrerio.auto.backgrounderaser.Adapter.OverlayAdpter;
import com.talrerio.auto.backgrounderaser.Adapter.StickerAdapter;
import com.talrerio.auto.backgrounderaser.Helper.CustomTextView;
import com.talrerio.auto.backgrounderaser.Helper.ImageTouchListener;
import com.talrerio.auto.backgrounderaser.Helper.StickerView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import util.recycler.support.ItemClickSupport;

/**
 * The lint suppression sits on the class, so it also covers the inner dialog and its methods.
 */
@SuppressLint("WrongConstant")
public class ImageProcessingActivity extends AppCompatActivity {
    /**
     * These two fields are static, so every instance shares them. Each renderViewToBitmap call
     * overwrites both, so they only ever hold the most recent render.
     */
    private static Bitmap viewBitmap;
    private static Canvas viewCanvas;
    Typeface typeface;
    /**
     * Filled by TextEditDialog.onCreate with one typeface per entry of fontFiles, in the same
     * order, and rebuilt each time a dialog is created.
     */
    ArrayList<Typeface> fontTypefaces;
    private StickerAdapter stickerAdapter;
    private EffectsAdapter effectsAdapter;
    public OverlayAdpter overlayAdapter;
    /**
     * Glide request manager tied to this activity, created in onCreate and used by loadImage.
     */
    RequestManager imageLoader;
    FrameLayout mainFrame;
    ImageView galleryImage, backgroundImage, saveButton, overlayImage, backButton;
    ImageView textBackColorButton, colorPickButton, editTextButton, confirmButton;

    LinearLayout backgroundPanel, stickerTab, overlayTab, effectTab, backgroundTab, stickerPanel, flipButton,
            textButton, overlayPanel;

    RecyclerView backgroundRecycler, stickerRecycler, overlayRecycler, effectsRecycler, fontStyleRecycler;
    SeekBar opacitySeekBar;
    RelativeLayout effectPanel;
    /**
     * 41 entries: pexel first, then bg_back1 through bg_back40.
     */
    int[] backgroundIds = {
            R.drawable.pexel,
            R.drawable.bg_back1,
            R.drawable.bg_back2,
            R.drawable.bg_back3,
            R.drawable.bg_back4,
            R.drawable.bg_back5,
            R.drawable.bg_back6,
            R.drawable.bg_back7,
            R.drawable.bg_back8,
            R.drawable.bg_back9,
            R.drawable.bg_back10,
            R.drawable.bg_back11,
            R.drawable.bg_back12,
            R.drawable.bg_back13,
            R.drawable.bg_back14,
            R.drawable.bg_back15,
            R.drawable.bg_back16,
            R.drawable.bg_back17,
            R.drawable.bg_back18,
            R.drawable.bg_back19,
            R.drawable.bg_back20,
            R.drawable.bg_back21,
            R.drawable.bg_back22,
            R.drawable.bg_back23,
            R.drawable.bg_back24,
            R.drawable.bg_back25,
            R.drawable.bg_back26,
            R.drawable.bg_back27,
            R.drawable.bg_back28,
            R.drawable.bg_back29,
            R.drawable.bg_back30,
            R.drawable.bg_back31,
            R.drawable.bg_back32,
            R.drawable.bg_back33,
            R.drawable.bg_back34,
            R.drawable.bg_back35,
            R.drawable.bg_back36,
            R.drawable.bg_back37,
            R.drawable.bg_back38,
            R.drawable.bg_back39,
            R.drawable.bg_back40
    };
    /**
     * 16 entries with the empty drawable at index 0; the same length as effectIds.
     */
    int[] effectBackgroundIds = new int[]{

            R.drawable.empty,
            R.drawable.effect_bg1,
            R.drawable.effect_bg2,
            R.drawable.effect_bg3,
            R.drawable.effect_bg4,
            R.drawable.effect_bg5,
            R.drawable.effect_bg6,
            R.drawable.effect_bg7,
            R.drawable.effect_bg8,
            R.drawable.effect_bg9,
            R.drawable.effect_bg10,
            R.drawable.effect_bg11,
            R.drawable.effect_bg12,
            R.drawable.effect_bg13,
            R.drawable.effect_bg14,
            R.drawable.effect_bg15
    };
    /**
     * 16 entries with the trans drawable at index 0, then effect_1 through effect_15.
     */
    int[] effectIds = new int[]{
            R.drawable.trans,
            R.drawable.effect_1,
            R.drawable.effect_2,
            R.drawable.effect_3,
            R.drawable.effect_4,
            R.drawable.effect_5,
            R.drawable.effect_6,
            R.drawable.effect_7,
            R.drawable.effect_8,
            R.drawable.effect_9,
            R.drawable.effect_10,
            R.drawable.effect_11,
            R.drawable.effect_12,
            R.drawable.effect_13,
            R.drawable.effect_14,
            R.drawable.effect_15
    };
    /**
     * These and most other text widgets are assigned in TextEditDialog.onCreate, not in the
     * activity's onCreate.
     */
    LinearLayout editLayer, setDataLayout;
    FrameLayout textFrame;
    public TextEditDialog textDialog;
    /**
     * Set each time the text dialog closes, to the cropped capture of textFrame. It can be null
     * when that frame has no visible pixels.
     */
    public Bitmap resultBitmap;
    SpinKitView loader;
    public Shader shader;

    public GradientManager gradientManager;
    /**
     * 36 asset names. The numbering skips some values and the extension case varies, so each name
     * must match its asset file exactly.
     */
    String fontFiles[] = new String[]{"font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF",
            "font5.ttf", "font6.TTF", "font7.ttf", "font8.ttf", "font9.ttf", "font10.TTF",
            "font11.ttf", "font12.ttf", "font14.TTF", "font16.TTF", "font17.ttf", "font18.ttf",
            "font19.ttf", "font20.ttf", "font21.ttf", "font22.ttf", "font23.ttf", "font24.ttf",
            "font25.ttf", "font26.ttf", "font27.ttf", "font28.TTF", "font29.ttf", "font30.ttf",
            "font31.otf", "font32.ttf", "font34.ttf", "font35.TTF", "font36.TTF", "font37.OTF",
            "font38.ttf", "font39.otf"};


    /**
     * Starting colour for both colour pickers in the text dialog.
     */
    public int textColor = Color.WHITE;
    TextView textPreview;
    EditText textInput;
    int defaultTextSize = 30;
    public boolean unflipped = true;
    public Random random = new Random();
    /**
     * Assigned in onCreate, so getInstance returns the most recently created activity.
     */
    private static ImageProcessingActivity instance;
    /**
     * Static, so every instance shares the selection. selectSticker keeps it pointing at the
     * sticker it last put into edit mode.
     */
    public static StickerView selectedSticker;
    public static CustomTextView selectedText;
    public static boolean stickerEditMode;
    /**
     * Each sticker added through addSticker, in the order it was added.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    public String enteredText;
    TextView closeButton;
    ImageView dialogImage;
    TextView doneTextButton;
    public String originalText;
    public FontStyleAdapter fontStyleAdapter;
    public int selectedGradient;
    public int selectedOverlay;
    /**
     * Bound by the dialog's onCreate, which sets its maximum to 100.
     */
    public SeekBar sizeSeekBar;


    /**
     * Clears edit mode on the previous sticker before marking the new one. For example, selecting
     * A and then B leaves only B in edit mode from these calls.
     */
    private void selectSticker(StickerView s) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = s;
        s.setInEdit(true);


    }

    /**
     * Creates a full-size StickerView and appends it as the last child of mainFrame, so it draws
     * above earlier stickers. It then records the sticker and selects it, and only after that
     * attaches a listener that holds both the activity and the sticker.
     */
    final void addSticker(int id) {
        StickerView sticker = new StickerView(this);
        sticker.setImageResource(id);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mainFrame.addView(sticker, layoutParams);
        this.stickerViews.add(sticker);
        selectSticker(sticker);
        sticker.setOperationListener(new StickerListener(this, sticker));
    }

    /**
     * Null until the first onCreate runs.
     */
    public static ImageProcessingActivity getInstance() {
        return instance;
    }

    @Override
    public void onBackPressed() {
        // The ad library's back hook runs before the default back handling.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial created in onCreate before the activity's own teardown runs.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before the findViewById calls below, or each lookup returns
        // null.
        setContentView(R.layout.activity_img_processing);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        interstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        // Loading starts before the listener is attached; the listener is given the activity.
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new ProcessingInterstitialListener(this));
        this.imageLoader = Glide.with(this);
        // Published at this point, so getInstance already works while the rest of onCreate runs.
        instance = this;
        this.galleryImage = (ImageView) findViewById(R.id.galleryimage);

        this.loader = (SpinKitView) findViewById(R.id.spin_kit);
        this.mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        this.backgroundImage = (ImageView) findViewById(R.id.backgrounds);
        this.backgroundPanel = (LinearLayout) findViewById(R.id.l_background);
        this.stickerPanel = (LinearLayout) findViewById(R.id.l_stickers);
        this.backgroundRecycler = (RecyclerView) findViewById(R.id.rv_background);
        this.backgroundTab = (LinearLayout) findViewById(R.id.Background);

        this.opacitySeekBar = (SeekBar) findViewById(R.id.sbOpacity);
        this.overlayImage = (ImageView) findViewById(R.id.overlary);
        this.stickerRecycler = (RecyclerView) findViewById(R.id.rv_sticker);
        this.stickerTab = (LinearLayout) findViewById(R.id.Sticker);
        this.overlayPanel = (LinearLayout) findViewById(R.id.l_overlap);
        this.overlayRecycler = (RecyclerView) findViewById(R.id.rv_Overlay);
        this.overlayTab = (LinearLayout) findViewById(R.id.Overlay);
        this.effectPanel = (RelativeLayout) findViewById(R.id.r_effects_bg);
        this.effectsRecycler = (RecyclerView) findViewById(R.id.rv_effects);

        this.effectTab = (LinearLayout) findViewById(R.id.Effect);

        this.flipButton = (LinearLayout) findViewById(R.id.flip);
        this.textButton = (LinearLayout) findViewById(R.id.text1);
        this.saveButton = (ImageView) findViewById(R.id.saave_img);
        this.backButton = (ImageView) findViewById(R.id.back_img);


        // Shows the bitmap that EraseActivity left in its static field; nothing is read from the
        // intent.
        galleryImage.setImageBitmap(EraseActivity.resultBitmap);

        galleryImage.setOnTouchListener(new ImageTouchListener());
        // The picture and the frame each get their own touch listener, and only the frame's
        // listener receives the activity.
        mainFrame.setOnTouchListener(new StickerTouchListener(this));


        backgroundTab.setOnClickListener(new BackgroundPanelClickListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));


        stickerTab.setOnClickListener(new StickerPanelClickListener(this));


        // The adapter receives the 40 sticker drawables. Item taps reach StickerSelectListener
        // through ItemClickSupport rather than through the adapter.
        stickerAdapter = new StickerAdapter(this, stickerIds);
        // The sticker strip scrolls sideways, without reversed layout.
        LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stickerRecycler.setLayoutManager(stickerLayoutManager);
        stickerRecycler.setAdapter(stickerAdapter);
        ItemClickSupport.addTo(stickerRecycler).setOnItemClickListener(new StickerSelectListener(this));
        overlayTab.setOnClickListener(new OverlayPanelClickListener(this));
        effectTab.setOnClickListener(new EffectPanelClickListener(this));

        effectsAdapter = new EffectsAdapter(this);
        LinearLayoutManager effectsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectsRecycler.setLayoutManager(effectsLayoutManager);
        effectsRecycler.setAdapter(effectsAdapter);
        // Taps on effect items go to EffectSelectListener, which is built with the activity.
        ItemClickSupport.addTo(effectsRecycler).setOnItemClickListener(new EffectSelectListener(this));

        flipButton.setOnClickListener(new FlipClickListener(this));
        textButton.setOnClickListener(new ShowDialogClickListener(this));

        saveButton.setOnClickListener(new SaveImageClickListener(this));
        backButton.setOnClickListener(new BackPressClickListener(this));
    }

    /**
     * Flattens everything drawn in mainFrame, including the added sticker and text views, into a
     * single bitmap and stores it in AppState for the next screen. The share screen opens only
     * when saveBitmap returns true.
     */
    public void shareImage() {

        AppState.resultBitmap = captureView(mainFrame);
        if (saveBitmap(AppState.resultBitmap)) {
            startActivity(new Intent(ImageProcessingActivity.this,ShareActivity.class));
        }

    }

    private boolean saveBitmap(Bitmap bitmap) {
        // The folder is named after AppState.appName and sits at the external storage root. If
        // mkdirs cannot create it, opening the stream below fails and the catch handles it.
        File extStorage = Environment.getExternalStorageDirectory();
        File dir = new File(extStorage.getAbsolutePath() + "/" + AppState.appName);
        dir.mkdirs();
        // The name has one-second resolution. Two saves in the same second get the same name, and
        // FileOutputStream replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + ".jpeg";



        File picFile = new File(dir, imageFileName);
        picFile.renameTo(picFile);

        // Built only for the log line below.
        String cache_uri = "file://" + extStorage.getAbsolutePath() + "/" + AppState.appName + "/" + imageFileName;
        // imagePath is set before the file is written. When the write below fails, a toast says so
        // and false keeps ShareActivity from opening.
        AppState.imagePath = extStorage.getAbsolutePath() + "/" + AppState.appName + "/" + imageFileName;

        Log.d("cache uri=", cache_uri);
        // try-with-resources closes the stream even when compress or the broadcast throws.
        try (FileOutputStream out = new FileOutputStream(picFile)) {
            // 100 is the top of the JPEG quality range. Any alpha in the capture is lost, because
            // JPEG stores no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();


            // Asks the media scanner to index the new file so that gallery apps can list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(picFile));
            sendBroadcast(mediaScanIntent);


        } catch (Exception e) {
            // Covers failures while opening the file as well as while writing it.
            e.printStackTrace();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Shows the spinner and schedules HideViewRunnable 1500 ms later on the calling thread's
     * looper, whether or not the image has loaded by then.
     */
    public void loadImage(String path) {
        loader.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new HideViewRunnable(this), 1500L);
        RequestBuilder<Bitmap> request = this.imageLoader.asBitmap();
        request.load(path);
        // Disk and memory caching are both off, and the signature uses the current millisecond
        // time, so each call gets a new cache key and decodes the path again. The centre-cropped
        // bitmap is delivered to a BitmapTarget built with the activity.
        request.centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0)).into(new BitmapTarget(this));
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out; a zero width
     * or height makes createBitmap throw. draw renders the view together with all of its children.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 40 sticker drawables passed to StickerAdapter in onCreate. Although declared below the
     * methods, this field is initialised with the others when the activity is constructed, before
     * onCreate runs.
     */
    int[] stickerIds = {
            R.drawable.bg_stick1,
            R.drawable.bg_stick2,
            R.drawable.bg_stick3,
            R.drawable.bg_stick4,
            R.drawable.bg_stick5,
            R.drawable.bg_stick6,
            R.drawable.bg_stick7,
            R.drawable.bg_stick8,
            R.drawable.bg_stick9,
            R.drawable.bg_stick10,
            R.drawable.bg_stick11,
            R.drawable.bg_stick12,
            R.drawable.bg_stick13,
            R.drawable.bg_stick14,
            R.drawable.bg_stick15,
            R.drawable.bg_stick16,
            R.drawable.bg_stick17,
            R.drawable.bg_stick18,
            R.drawable.bg_stick19,
            R.drawable.bg_stick20,
            R.drawable.bg_stick21,
            R.drawable.bg_stick22,
            R.drawable.bg_stick23,
            R.drawable.bg_stick24,
            R.drawable.bg_stick25,
            R.drawable.bg_stick26,
            R.drawable.bg_stick27,
            R.drawable.bg_stick28,
            R.drawable.bg_stick29,
            R.drawable.bg_stick30,
            R.drawable.bg_stick31,
            R.drawable.bg_stick32,
            R.drawable.bg_stick33,
            R.drawable.bg_stick34,
            R.drawable.bg_stick35,
            R.drawable.bg_stick36,
            R.drawable.bg_stick37,
            R.drawable.bg_stick38,
            R.drawable.bg_stick39,
            R.drawable.bg_stick40
    };
    /**
     * Created and loaded in onCreate; onDestroy calls destroy on it.
     */
    InterstitialAd interstitialAd;
    /**
     * Non-static inner dialog for composing text. Its onCreate binds the dialog's views into the
     * enclosing activity's fields, and onClick dispatches on view ids. Closing the dialog turns
     * the styled preview into a cropped bitmap, wraps it in a CustomTextView and adds that to
     * mainFrame.
     */
    public class TextEditDialog extends Dialog implements View.OnClickListener {
        /**
         * The Activity passed to the constructor, used for toasts, the input-method service lookup
         * and the font adapter.
         */
        public Activity context;
        final ImageProcessingActivity activity = ImageProcessingActivity.this;

        public TextEditDialog(Activity activity) {
            super(activity);
            this.context = activity;
        }

        /**
         * Mirrors selectSticker for text views: the previous selection leaves edit mode before the
         * new view enters it.
         */
        private void selectText(CustomTextView customTextView) {
            if (selectedText != null) {
                selectedText.setInEdit(false);
            }
            selectedText = customTextView;
            customTextView.setInEdit(true);
        }

        /**
         * Opens the background colour picker. It uses the same circle wheel, density 12 and hex
         * edit field as showTextColorPicker, but different listeners for colour changes, ok and
         * cancel.
         */
        private void showColorPicker() {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(ImageProcessingActivity.this);
            builder.initialColor(ImageProcessingActivity.this.textColor);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
            builder.density(12);
            builder.setOnColorChangedListener(new ColorPickerNoOpListener(this));
            builder.setPositiveButton("ok", new ColorPickerResultListener(this));
            builder.setNegativeButton("cancel", new NoOpDialogListener(this));
            builder.showColorEdit(true);
            builder.setColorEditTextColor(ImageProcessingActivity.this.getResources().getColor(R.color.colorPrimary));
            builder.build().show();
        }

        /**
         * Copies the input into enteredText and into the preview, then empties the input. The
         * preview keeps the text while the field is ready for the next entry.
         */
        private void applyText() {
            ImageProcessingActivity.this.enteredText = ImageProcessingActivity.this.textInput.getText().toString();
            ImageProcessingActivity.this.textPreview.setText(ImageProcessingActivity.this.textInput.getText().toString());
            ImageProcessingActivity.this.textInput.getText().clear();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.colorpic:
                    // This checks the preview rather than the input, because text only reaches the
                    // preview after ed_done.
                    if (ImageProcessingActivity.this.textPreview.getText().toString().isEmpty()) {
                        Toast.makeText(this.context, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        showTextColorPicker();
                        return;
                    }
                case R.id.dailog_close:
                    // The capture runs before the empty check, so resultBitmap is replaced on
                    // every close, possibly with null.
                    ImageProcessingActivity.this.resultBitmap = captureViewBitmap(ImageProcessingActivity.this.textFrame);
                    if (!ImageProcessingActivity.this.textPreview.getText().toString().isEmpty()) {
                        ImageView imageView = new ImageView(ImageProcessingActivity.this);
                        // The drawing cache goes into a new ImageView whose measured height is
                        // still 0, so renderViewToBitmap takes its wrap-content branch. The result
                        // is then trimmed to the text's visible pixels.
                        ImageProcessingActivity.this.textPreview.buildDrawingCache();
                        imageView.setImageBitmap(ImageProcessingActivity.this.textPreview.getDrawingCache());
                        Bitmap textBitmap = cropToContent(renderViewToBitmap(imageView));
                        CustomTextView customTextView = new CustomTextView(ImageProcessingActivity.this);
                        customTextView.setBitmap(textBitmap);
                        ImageProcessingActivity.this.mainFrame.addView(customTextView,
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // The new view is selected before its listener is attached, and the
                        // listener receives both the dialog and the view.
                        selectText(customTextView);
                        customTextView.setOperationListener(new TextEditListener(this, customTextView));
                    }
                    // The dialog closes whether or not a text view was added.
                    dismiss();
                    return;
                case R.id.ed_done:

                    // setError shows the message on the field itself, and the dialog stays in the
                    // edit layer.
                    if (ImageProcessingActivity.this.textInput.getText().toString().isEmpty()) {
                        ImageProcessingActivity.this.textInput.setError("Please Enter Text");
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the done button's window token to hide the soft keyboard.
                    imm.hideSoftInputFromWindow(doneTextButton.getWindowToken(), 0);
                    // Swaps the edit layer for the preview layer: the close button and the setdata
                    // controls appear, while the image and back_word views are hidden.
                    editLayer.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                    dialogImage.setVisibility(View.GONE);
                    findViewById(R.id.back_word).setVisibility(View.GONE);
                    setDataLayout.setVisibility(View.VISIBLE);
                    applyText();
                    return;
                // Reverses the ed_done swap and hides the close button, so the dialog cannot be
                // closed from this button while editing.
                case R.id.edittxt:
                    editLayer.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.GONE);
                    setDataLayout.setVisibility(View.GONE);
                    return;
                case R.id.text_back_color:
                    if (ImageProcessingActivity.this.textPreview.getText().toString().isEmpty()) {
                        Toast.makeText(this.context, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        showColorPicker();
                        return;
                    }
                // Clicks from any other id are ignored.
                default:
                    return;
            }
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(R.layout.creative_txt_dailog);
            // The dialog window fills the screen in both directions.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // These assignments write into the activity, so each newly created dialog rebinds the
            // shared fields to its own views.
            ImageProcessingActivity.this.textInput = (EditText) findViewById(R.id.ET_text);
            ImageProcessingActivity.this.editLayer = (LinearLayout) findViewById(R.id.ll_Editlayer);
            ImageProcessingActivity.this.doneTextButton = (TextView) findViewById(R.id.ed_done);
            ImageProcessingActivity.this.doneTextButton.setOnClickListener(this);
            ImageProcessingActivity.this.textPreview = (TextView) findViewById(R.id.TV_Text);
            ImageProcessingActivity.this.closeButton = (TextView) findViewById(R.id.dailog_close);
            ImageProcessingActivity.this.colorPickButton = (ImageView) findViewById(R.id.colorpic);
            ImageProcessingActivity.this.textBackColorButton = (ImageView) findViewById(R.id.text_back_color);
            ImageProcessingActivity.this.closeButton.setOnClickListener(this);
            ImageProcessingActivity.this.colorPickButton.setOnClickListener(this);
            ImageProcessingActivity.this.textBackColorButton.setOnClickListener(this);
            ImageProcessingActivity.this.editTextButton = (ImageView) findViewById(R.id.edittxt);
            ImageProcessingActivity.this.editTextButton.setOnClickListener(this);
            ImageProcessingActivity.this.confirmButton = (ImageView) findViewById(R.id.btn);
            ImageProcessingActivity.this.textFrame = (FrameLayout) findViewById(R.id.FLText);
            ImageProcessingActivity.this.setDataLayout = (LinearLayout) findViewById(R.id.setdata);
            ImageProcessingActivity.this.dialogImage = (ImageView) findViewById(R.id.imageView1);
            // The close button starts visible, so a new dialog can be closed right away.
            closeButton.setVisibility(View.VISIBLE);

            fontTypefaces = new ArrayList<>();

            // The index is not the number in the file name, since some numbers are absent from the
            // list.
            for (int i = 0; i < fontFiles.length; i++) {
                // Each font is read from the app's assets; createFromAsset throws if a name has no
                // matching asset.
                fontTypefaces.add(Typeface.createFromAsset(ImageProcessingActivity.this.getAssets(), fontFiles[i]));
            }
            ImageProcessingActivity.this.fontStyleRecycler = (RecyclerView) findViewById(R.id.rv_fontstyle);
            ImageProcessingActivity.this.fontStyleAdapter = new FontStyleAdapter(this.context, fontTypefaces);
            // Three columns that scroll vertically, not reversed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3, RecyclerView.VERTICAL, false);
            fontStyleRecycler.setLayoutManager(gridLayoutManager);
            ImageProcessingActivity.this.fontStyleRecycler.setAdapter(ImageProcessingActivity.this.fontStyleAdapter);
            ItemClickSupport.addTo(ImageProcessingActivity.this.fontStyleRecycler).setOnItemClickListener(new FontSelectListener(this));

            // Records the preview's text as it stands when the dialog is created, before any entry
            // is applied.
            originalText = textPreview.getText().toString();
            ImageProcessingActivity.this.sizeSeekBar = (SeekBar) findViewById(R.id.size);

            ImageProcessingActivity.this.sizeSeekBar.setMax(100);
            // With a maximum of 100, 30 / 0.5f gives a starting progress of 60.
            ImageProcessingActivity.this.sizeSeekBar.setProgress((int) (((float) 30) / 0.5f));
            ImageProcessingActivity.this.sizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
            // The confirm button and the dialog image have their own listeners, each built with
            // the dialog.
            ImageProcessingActivity.this.confirmButton.setOnClickListener(new TextDoneClickListener(this));
            ImageProcessingActivity.this.dialogImage.setOnClickListener(new DismissClickListener(this));

        }

        /**
         * Like captureView, but trims the capture to its opaque bounds, so it can return null. The
         * view must already be laid out.
         */
        private Bitmap captureViewBitmap(View view) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return cropToContent(bitmap);
        }


        // Views that were never measured are laid out at their wrap-content size before drawing.
        public Bitmap renderViewToBitmap(View view) {
            // The first branch lays the view out at the origin with its measured size. The second
            // branch redraws the view at its existing bounds and size.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(-2, -2);
                viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                viewCanvas = new Canvas(viewBitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.draw(viewCanvas);
                return viewBitmap;
            }
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(viewCanvas);
            return viewBitmap;
        }


        // Crops the bitmap to the bounds of its non-transparent pixels; returns null if all pixels are transparent.
        Bitmap cropToContent(Bitmap bitmap) {
            // width and height start at the full size and drop to the smallest opaque x and y.
            // maxX and maxY start at -1 and rise to the largest. In the end, width and height hold
            // the left and top edges, not sizes.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int maxX = -1;
            int maxY = -1;
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    // Shifting right by 24 and masking with 255 isolates the alpha byte. Any alpha
                    // above zero, however faint, counts as content.
                    if ((bitmap.getPixel(x, y) >> 24 & 255) > 0) {
                        if (x < width) {
                            width = x;
                        }
                        if (x > maxX) {
                            maxX = x;
                        }
                        if (y < height) {
                            height = y;
                        }
                        if (y > maxY) {
                            maxY = y;
                        }
                    }
                }
            }
            // With no opaque pixel, maxX stays at -1, which is below width. Example: a 10x10
            // bitmap whose only opaque pixels are at (2,3) and (5,7) ends with left 2, top 3, maxX
            // 5 and maxY 7, giving a 4 by 5 crop that starts at (2,3).
            if (maxX < width || maxY < height) {
                return null;
            }
            return Bitmap.createBitmap(bitmap, width, height, (maxX - width) + 1, (maxY - height) + 1);
        }

        /**
         * Opens the text colour picker, which starts at textColor. Its change, ok and cancel
         * actions go to listeners built with the dialog.
         */
        private void showTextColorPicker() {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(ImageProcessingActivity.this);
            builder.initialColor(ImageProcessingActivity.this.textColor);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
            builder.density(12);
            builder.setOnColorChangedListener(new ColorChangeListener(this));
            builder.setPositiveButton("ok", new ColorPickedListener(this));
            builder.setNegativeButton("cancel", new DialogDismissListener(this));
            builder.showColorEdit(true);
            builder.setColorEditTextColor(ImageProcessingActivity.this.getResources().getColor(R.color.colorPrimary));
            builder.build().show();
        }


    }
}
