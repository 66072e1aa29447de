/*
 * Lets the user lay one of thirty bundled overlay drawables over the editor's current picture, set
 * the overlay's opacity with a seek bar, and hand the blend back through the static
 * PhotoEditor.currentBitmap. onCreate reads that bitmap as originalBitmap, wires thirty footer
 * buttons, the seek bar, a press-and-hold compare button and the done and back buttons, then
 * starts OverlayLoadTask to build bordered 206x206 button previews off the main thread. Every pick
 * and every seek bar change calls blendOverlay on originalBitmap, so overlays replace one another
 * instead of stacking. Two full-screen ads are kept: one for odd-numbered picks and one for done,
 * whose close callback writes the result back and finishes.
 */
package com.SelsaRa.sixpackphotoeditor.sixpackabs.photoeditor.editormodule;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.SelsaRa.sixpackphotoeditor.sixpackabs.photoeditor.R;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.FullScreenAd;

/**
 * Screen state is shared through fields. The click handlers, the seek bar listener, the compare
 * listener and the exit ad's callback all read and write the same originalBitmap, overlayBitmap,
 * resultBitmap and alpha, so a change to one path shows up in the others.
 */
public class OverlaysActivity extends Activity  {

    /**
     * Ad for overlay picks. Right after each odd-numbered pick it is replaced by a new instance
     * that starts loading, so the next odd pick calls show() on a different object than the last
     * one.
     */
    private FullScreenAd overlayAd;
    /**
     * Ad for the done button. Its listener's onClosed writes resultBitmap to
     * PhotoEditor.currentBitmap and calls finish(), so when this ad is shown the screen ends only
     * through that callback.
     */
    private FullScreenAd exitAd;
    SeekBar seekBar;
    RelativeLayout rel,header,footer;
    Button done;
    Animation slideUp,slideDown;
    /**
     * Opacity given to Drawable.setAlpha for the overlay layer, from 0 (invisible) to 255
     * (opaque); the seek bar's max is 255, so its progress maps one to one. The start value 80
     * draws an opaque overlay pixel at about 80/255, roughly 31%. OverlayLoadTask reads this same
     * field when it builds the previews.
     */
    int alpha=80;
    /**
     * Full-size decode of the last picked overlay. Each pick replaces it, and the seek bar
     * re-blends with it. It is null until a footer button is pressed.
     */
    Bitmap overlayBitmap;
    ImageView imageView;
    /**
     * originalBitmap is the picture as received from the editor and the base of every blend;
     * resultBitmap is what the image view shows and what done hands back. Both start as the same
     * object, so pressing done before any pick returns the picture unchanged.
     */
    Bitmap originalBitmap,resultBitmap;

    TextView headertext;

    /**
     * Thirty footer buttons looked up by ids o1 to o30, each paired with drawable editor_o1 to
     * editor_o30. OverlayLoadTask gives each a preview background, and each click handler blends
     * its own drawable.
     */
    Button o1,o2,o3,o4,o5,o6,o7,o8,o9,o10;
    Button o11,o12,o13,o14,o15,o16,o17,o18,o19,o20;
    Button o21,o22,o23,o24,o25,o26,o27,o28,o29,o30;

    /**
     * Held down it shows originalBitmap, released it shows resultBitmap; the touch listener at the
     * end of onCreate does the swap.
     */
    Button compare;

    // Add border to your images
    private Bitmap addColoredBorder(Bitmap src, int borderSize, int borderColor) {
        // Builds a canvas larger by borderSize on every side, floods it with borderColor, then
        // draws src offset by borderSize, so only a frame borderSize wide keeps the color.
        // Example: a 200x200 preview with borderSize 3 becomes 206x206, with src covering pixels 3
        // to 202 on both axes. The new bitmap takes src's config, which is ARGB_8888 for the
        // previews because blendOverlay makes them.
        int width = src.getWidth();
        int height = src.getHeight();
        int newWidth = width + borderSize * 2;
        int newHeight = height + borderSize * 2;
        Bitmap bmr = Bitmap.createBitmap(newWidth, newHeight, src.getConfig());
        Canvas canvas = new Canvas(bmr);
        // The fill must come before drawBitmap; in the other order the color would paint over the
        // whole image instead of only the frame.
        canvas.drawColor(borderColor);
        canvas.drawBitmap(src, borderSize, borderSize, null);
        return bmr;
    }
    // Blend images
    private Bitmap blendOverlay(Bitmap original, Bitmap overlay, int alpha) {
        // The output always has original's width and height in ARGB_8888, whatever size the
        // overlay has, and it is a new bitmap, so neither input is written to.
        Bitmap mutableBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable[] layers = new Drawable[2];
        layers[0] = new BitmapDrawable(original);
        layers[1] = new BitmapDrawable(overlay);
        // Only the top layer gets the alpha, so the base stays fully opaque and the overlay fades
        // from 0 to 255. Example: alpha 128 gives roughly an even mix of overlay and base where
        // the overlay pixel is opaque; overlay pixels that are already partly transparent come out
        // fainter still.
        layers[1].setAlpha(alpha);
        LayerDrawable composite = new LayerDrawable(layers);
        Canvas canvas = new Canvas(mutableBitmap);
        // Bounds equal the canvas, so the LayerDrawable stretches both layers to the output size.
        // A 1080x1920 overlay over a 720x720 picture is drawn at 720x720, and its aspect ratio is
        // not kept.
        composite.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        composite.draw(canvas);
        return mutableBitmap;
    }

    // Full screen ad shown when some overlays are picked
    private FullScreenAd createOverlayAd() {
        // Each call builds a new, unloaded ad object with the same unit id string. The caller must
        // follow it with loadOverlayAdRequest, which loads whatever overlayAd holds at that
        // moment. The listener's three callbacks are empty, so a close or a load failure changes
        // nothing on this screen.
        FullScreenAd interstitialAd = new FullScreenAd(this);
        interstitialAd.setUnitId(getString(R.string.interstitial_full_screen2));
        interstitialAd.setListener(new AdEventListener() {
            @Override
            public void onClosed() {

            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailedToLoad(int errorCode) {
            }
        });

        return interstitialAd;
    }
    private void showOverlayAd() {
        // show() is called only when the object reports it is loaded. If the load is still pending
        // or has failed, the pick goes ahead with no ad.
        if (overlayAd != null && overlayAd.isLoaded()) {
            overlayAd.show();
        }
    }
    private void loadOverlayAdRequest() {
        AdLoadRequest adRequest =
                new AdLoadRequest.Builder()
                        .setRequestAgent("android_studio:ad_template").build();
        // Loads into the field, not into a passed object, so overlayAd must already hold the new
        // instance; every caller assigns it through createOverlayAd first.
        overlayAd.load(adRequest);
    }

    // Full screen ad shown on leaving; hands the result back once it is closed
    private FullScreenAd createExitAd() {
        // Same setup as the overlay ad, but its listener ends the screen when the ad closes.
        FullScreenAd interstitialAd = new FullScreenAd(this);
        interstitialAd.setUnitId(getString(R.string.interstitial_full_screen2));
        interstitialAd.setListener(new AdEventListener() {
            @Override
            public void onClosed() {
                // resultBitmap is read when onClosed runs, not when the listener is built, so the
                // blend handed back is whatever the field holds at close time.
                PhotoEditor.currentBitmap = resultBitmap;
                finish();
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailedToLoad(int errorCode) {
            }
        });

        return interstitialAd;
    }
    private void exitWithAd() {
        // Both routes end the same way: with a loaded ad, through the listener's onClosed;
        // otherwise directly here. Either way PhotoEditor.currentBitmap gets resultBitmap before
        // finish().
        if (exitAd != null && exitAd.isLoaded()) {
            exitAd.show();
        } else {
            PhotoEditor.currentBitmap= resultBitmap;
            finish();
        }
    }
    private void loadExitAdRequest() {
        AdLoadRequest adRequest =
                new AdLoadRequest.Builder()
                        .setRequestAgent("android_studio:ad_template").build();
        // Acts on the exitAd field, so createExitAd must have assigned it first, as in onCreate
        // and the done handler.
        exitAd.load(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlays);
        // Each ad object is assigned before its load call, because both load methods work on the
        // fields rather than on a returned value.
        overlayAd = createOverlayAd();
        loadOverlayAdRequest();
        exitAd = createExitAd();
        loadExitAdRequest();

        // Object of Screen Buttons
        header = findViewById(R.id.header);
        rel = findViewById(R.id.rel);
        footer=findViewById(R.id.footer);
        // Starts hidden; a few lines below it is made visible again just before slideUp runs on
        // it.
        footer.setVisibility(View.INVISIBLE);
        imageView = findViewById(R.id.image);
        done = findViewById(R.id.done);
        seekBar =findViewById(R.id.seek);
        headertext = findViewById(R.id.headertext);

        //footer button
        compare=findViewById(R.id.compare);
        o1=findViewById(R.id.o1);
        o2=findViewById(R.id.o2);
        o3=findViewById(R.id.o3);
        o4=findViewById(R.id.o4);
        o5=findViewById(R.id.o5);
        o6=findViewById(R.id.o6);
        o7=findViewById(R.id.o7);
        o8=findViewById(R.id.o8);
        o9=findViewById(R.id.o9);
        o10=findViewById(R.id.o10);
        o11=findViewById(R.id.o11);
        o12=findViewById(R.id.o12);
        o13=findViewById(R.id.o13);
        o14=findViewById(R.id.o14);
        o15=findViewById(R.id.o15);
        o16=findViewById(R.id.o16);
        o17=findViewById(R.id.o17);
        o18=findViewById(R.id.o18);
        o19=findViewById(R.id.o19);
        o20=findViewById(R.id.o20);
        o21=findViewById(R.id.o21);
        o22=findViewById(R.id.o22);
        o23=findViewById(R.id.o23);
        o24=findViewById(R.id.o24);
        o25=findViewById(R.id.o25);
        o26=findViewById(R.id.o26);
        o27=findViewById(R.id.o27);
        o28=findViewById(R.id.o28);
        o29=findViewById(R.id.o29);
        o30=findViewById(R.id.o30);

        // Animations(Slide up, down), it is already define under anim folder
        slideUp= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.editor_bottom_up);
        slideDown=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.editor_bottom_down);

        footer.setVisibility(View.VISIBLE);
        // The slide-up animation runs on the footer after its visibility has been set to VISIBLE.
        footer.startAnimation(slideUp);

        // taking the current image from the editor
        originalBitmap = PhotoEditor.currentBitmap;
        resultBitmap = PhotoEditor.currentBitmap;
        imageView.setImageBitmap(originalBitmap);

        // seekbar max the value
        seekBar.setMax(255);
        seekBar.setProgress(alpha);

        // loading overlays on background process in background
        new OverlayLoadTask().execute();

        // go back button for this screen
        findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());

        // Clicking on the footer buttons for applying overlays
        o1.setOnClickListener(new Overlay1ClickListener());
        o2.setOnClickListener(new Overlay2ClickListener());
        o3.setOnClickListener(new Overlay3ClickListener());
        o4.setOnClickListener(new Overlay4ClickListener());
        o5.setOnClickListener(new Overlay5ClickListener());
        o6.setOnClickListener(new Overlay6ClickListener());
        o7.setOnClickListener(new Overlay7ClickListener());
        o8.setOnClickListener(new Overlay8ClickListener());
        o9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show first, then replace: the shown object is left to itself while overlayAd now
                // points at a new ad loading for the next odd-numbered pick.
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                // Decodes the overlay at full resource size on the main thread, unlike the 200x200
                // copies OverlayLoadTask uses for the previews.
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o9);

                // Always blends onto originalBitmap, so choosing a second overlay replaces the
                // first rather than layering on top of the earlier result.
                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                // The opacity control is made visible once there is an overlay for it to adjust.
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Even-numbered pick: no ad step, otherwise the same decode, blend and display as the
        // odd-numbered handlers.
        o10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o10);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Odd-numbered pick: ad shown if loaded, then replaced and reloaded before the blend.
        o11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o11);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Even-numbered pick with no ad step; the blend uses the current alpha, so a value set
        // with the seek bar carries over to the new overlay.
        o12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o12);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o13);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // The last-picked overlay stays in overlayBitmap, so later seek bar moves re-blend this
        // drawable until another button is pressed.
        o14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o14);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o15);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o16);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o17);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Each pick decodes its drawable again instead of reusing an earlier decode, so switching
        // back to an overlay costs a fresh full-size decode.
        o18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o18);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o19);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o20);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o21);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Same three steps as every pick: decode editor_o22, blend onto the original at the
        // current alpha, show the result.
        o22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o22);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o23);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o24);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o25);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Even-numbered pick; resultBitmap is replaced, so done hands back this blend until
        // another pick or seek bar move.
        o26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o26);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o27);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o28);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        o29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayAd();
                overlayAd=createOverlayAd();
                loadOverlayAdRequest();

                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o29);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Last footer button; even-numbered, so it has no ad step.
        o30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.editor_o30);

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
        // Only onProgressChanged acts; the start and stop tracking callbacks are empty.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The fromUser flag is ignored, so any progress change re-blends. Each reported
                // step makes a new full-size bitmap from originalBitmap and the last picked
                // overlay; dragging from 80 to 200 can produce many blends, and the shown result
                // matches the final alpha only.
                alpha=progress;

                resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
                imageView.setImageBitmap(resultBitmap);
            }
        });
        // Done is the only path here that writes the blend back to PhotoEditor.currentBitmap
        // besides the exit ad's close callback.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // exitWithAd may show exitAd; a new exitAd is then created and loaded right after.
                // The shown object keeps its own listener, whose onClosed still writes the result
                // and finishes.
                exitWithAd();
                exitAd = createExitAd();
                loadExitAdRequest();
            }
        });
        compare.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN swaps in the untouched picture and ACTION_UP puts the blend back;
                // other actions, such as moves, leave the view as it is.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        imageView.setImageBitmap(originalBitmap);
                        break;

                    case MotionEvent.ACTION_UP:

                        imageView.setImageBitmap(resultBitmap);
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what lets this view receive the
                // ACTION_UP of the same gesture.
                return true;
            }
        });
    }

    // Loading Overlays background process asynchronous
    class OverlayLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Thirty overlay drawables scaled to 200x200, filled in doInBackground in the same order
         * as the buttons.
         */
        Bitmap scaledOverlay1;
        Bitmap scaledOverlay2;
        Bitmap scaledOverlay3;
        Bitmap scaledOverlay4;
        Bitmap scaledOverlay5;
        Bitmap scaledOverlay6;
        Bitmap scaledOverlay7;
        Bitmap scaledOverlay8;
        Bitmap scaledOverlay9;
        Bitmap scaledOverlay10;
        Bitmap scaledOverlay11;
        Bitmap scaledOverlay12;
        Bitmap scaledOverlay13;
        Bitmap scaledOverlay14;
        Bitmap scaledOverlay15;
        Bitmap scaledOverlay16;
        Bitmap scaledOverlay17;
        Bitmap scaledOverlay18;
        Bitmap scaledOverlay19;
        Bitmap scaledOverlay20;
        Bitmap scaledOverlay21;
        Bitmap scaledOverlay22;
        Bitmap scaledOverlay23;
        Bitmap scaledOverlay24;
        Bitmap scaledOverlay25;
        Bitmap scaledOverlay26;
        Bitmap scaledOverlay27;
        Bitmap scaledOverlay28;
        Bitmap scaledOverlay29;
        Bitmap scaledOverlay30;
        /**
         * The picture scaled to 200x200, made once in onPreExecute and used as the base of every
         * preview.
         */
        Bitmap scaledBackground;
        /**
         * Finished previews: each is a 200x200 blend framed by a 3-pixel white border, so 206x206,
         * read by onPostExecute.
         */
        Bitmap blendedOverlay1;
        Bitmap blendedOverlay2;
        Bitmap blendedOverlay3;
        Bitmap blendedOverlay4;
        Bitmap blendedOverlay5;
        Bitmap blendedOverlay6;
        Bitmap blendedOverlay7;
        Bitmap blendedOverlay8;
        Bitmap blendedOverlay9;
        Bitmap blendedOverlay10;
        Bitmap blendedOverlay11;
        Bitmap blendedOverlay12;
        Bitmap blendedOverlay13;
        Bitmap blendedOverlay14;
        Bitmap blendedOverlay15;
        Bitmap blendedOverlay16;
        Bitmap blendedOverlay17;
        Bitmap blendedOverlay18;
        Bitmap blendedOverlay19;
        Bitmap blendedOverlay20;
        Bitmap blendedOverlay21;
        Bitmap blendedOverlay22;
        Bitmap blendedOverlay23;
        Bitmap blendedOverlay24;
        Bitmap blendedOverlay25;
        Bitmap blendedOverlay26;
        Bitmap blendedOverlay27;
        Bitmap blendedOverlay28;
        Bitmap blendedOverlay29;
        Bitmap blendedOverlay30;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // background image
            scaledBackground = Bitmap.createScaledBitmap(originalBitmap, 200, 200, false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Loading overlays from drawable
            scaledOverlay1 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o1);
            // Decode, then rescale into the same field: the full-size decode is replaced by a
            // 200x200 copy, so all thirty previews share one size and blendOverlay gets layers
            // that already match the base.
            scaledOverlay1 = Bitmap.createScaledBitmap(scaledOverlay1, 200, 200, false);

            scaledOverlay2 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o2);
            scaledOverlay2 = Bitmap.createScaledBitmap(scaledOverlay2, 200, 200, false);

            scaledOverlay3 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o3);
            scaledOverlay3 = Bitmap.createScaledBitmap(scaledOverlay3, 200, 200, false);

            scaledOverlay4 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o4);
            scaledOverlay4 = Bitmap.createScaledBitmap(scaledOverlay4, 200, 200, false);

            scaledOverlay5 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o5);
            scaledOverlay5 = Bitmap.createScaledBitmap(scaledOverlay5, 200, 200, false);

            scaledOverlay6 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o6);
            scaledOverlay6 = Bitmap.createScaledBitmap(scaledOverlay6, 200, 200, false);

            scaledOverlay7 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o7);
            scaledOverlay7 = Bitmap.createScaledBitmap(scaledOverlay7, 200, 200, false);

            scaledOverlay8 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o8);
            scaledOverlay8 = Bitmap.createScaledBitmap(scaledOverlay8, 200, 200, false);

            scaledOverlay9 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o9);
            scaledOverlay9 = Bitmap.createScaledBitmap(scaledOverlay9, 200, 200, false);

            scaledOverlay10 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o10);
            scaledOverlay10 = Bitmap.createScaledBitmap(scaledOverlay10, 200, 200, false);

            scaledOverlay11 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o11);
            scaledOverlay11 = Bitmap.createScaledBitmap(scaledOverlay11, 200, 200, false);

            scaledOverlay12 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o12);
            scaledOverlay12 = Bitmap.createScaledBitmap(scaledOverlay12, 200, 200, false);

            scaledOverlay13 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o13);
            scaledOverlay13 = Bitmap.createScaledBitmap(scaledOverlay13, 200, 200, false);

            scaledOverlay14 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o14);
            scaledOverlay14 = Bitmap.createScaledBitmap(scaledOverlay14, 200, 200, false);

            scaledOverlay15 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o15);
            scaledOverlay15 = Bitmap.createScaledBitmap(scaledOverlay15, 200, 200, false);

            scaledOverlay16 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o16);
            scaledOverlay16 = Bitmap.createScaledBitmap(scaledOverlay16, 200, 200, false);

            scaledOverlay17 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o17);
            scaledOverlay17 = Bitmap.createScaledBitmap(scaledOverlay17, 200, 200, false);

            scaledOverlay18 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o18);
            scaledOverlay18 = Bitmap.createScaledBitmap(scaledOverlay18, 200, 200, false);

            scaledOverlay19 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o19);
            scaledOverlay19 = Bitmap.createScaledBitmap(scaledOverlay19, 200, 200, false);

            scaledOverlay20 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o20);
            scaledOverlay20= Bitmap.createScaledBitmap(scaledOverlay20, 200, 200, false);

            scaledOverlay21 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o21);
            scaledOverlay21= Bitmap.createScaledBitmap(scaledOverlay21, 200, 200, false);

            scaledOverlay22 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o22);
            scaledOverlay22= Bitmap.createScaledBitmap(scaledOverlay22, 200, 200, false);

            scaledOverlay23 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o23);
            scaledOverlay23= Bitmap.createScaledBitmap(scaledOverlay23, 200, 200, false);

            scaledOverlay24 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o24);
            scaledOverlay24= Bitmap.createScaledBitmap(scaledOverlay24, 200, 200, false);

            scaledOverlay25 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o25);
            scaledOverlay25= Bitmap.createScaledBitmap(scaledOverlay25, 200, 200, false);

            scaledOverlay26 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o26);
            scaledOverlay26= Bitmap.createScaledBitmap(scaledOverlay26, 200, 200, false);

            scaledOverlay27 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o27);
            scaledOverlay27= Bitmap.createScaledBitmap(scaledOverlay27, 200, 200, false);

            scaledOverlay28 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o28);
            scaledOverlay28= Bitmap.createScaledBitmap(scaledOverlay28, 200, 200, false);

            scaledOverlay29 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o29);
            scaledOverlay29= Bitmap.createScaledBitmap(scaledOverlay29, 200, 200, false);

            scaledOverlay30 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o30);
            scaledOverlay30= Bitmap.createScaledBitmap(scaledOverlay30, 200, 200, false);

            // Blending the overlays over background
            blendedOverlay1 = blendOverlay(scaledBackground, scaledOverlay1,alpha);
            blendedOverlay1=addColoredBorder(blendedOverlay1, 3, Color.WHITE);

            blendedOverlay2 = blendOverlay(scaledBackground, scaledOverlay2,alpha);
            blendedOverlay2=addColoredBorder(blendedOverlay2, 3, Color.WHITE);

            blendedOverlay3 = blendOverlay(scaledBackground, scaledOverlay3,alpha);
            blendedOverlay3=addColoredBorder(blendedOverlay3, 3, Color.WHITE);

            blendedOverlay4 = blendOverlay(scaledBackground, scaledOverlay4,alpha);
            blendedOverlay4=addColoredBorder(blendedOverlay4, 3, Color.WHITE);

            blendedOverlay5 = blendOverlay(scaledBackground, scaledOverlay5,alpha);
            blendedOverlay5=addColoredBorder(blendedOverlay5, 3, Color.WHITE);

            blendedOverlay6 = blendOverlay(scaledBackground, scaledOverlay6,alpha);
            blendedOverlay6=addColoredBorder(blendedOverlay6, 3, Color.WHITE);

            blendedOverlay7 = blendOverlay(scaledBackground, scaledOverlay7,alpha);
            blendedOverlay7=addColoredBorder(blendedOverlay7, 3, Color.WHITE);

            blendedOverlay8 = blendOverlay(scaledBackground, scaledOverlay8,alpha);
            blendedOverlay8=addColoredBorder(blendedOverlay8, 3, Color.WHITE);

            blendedOverlay9 = blendOverlay(scaledBackground, scaledOverlay9,alpha);
            blendedOverlay9=addColoredBorder(blendedOverlay9, 3, Color.WHITE);

            blendedOverlay10 = blendOverlay(scaledBackground, scaledOverlay10,alpha);
            blendedOverlay10=addColoredBorder(blendedOverlay10, 3, Color.WHITE);

            blendedOverlay11 = blendOverlay(scaledBackground, scaledOverlay11,alpha);
            blendedOverlay11=addColoredBorder(blendedOverlay11, 3, Color.WHITE);

            blendedOverlay12 = blendOverlay(scaledBackground, scaledOverlay12,alpha);
            blendedOverlay12=addColoredBorder(blendedOverlay12, 3, Color.WHITE);

            blendedOverlay13 = blendOverlay(scaledBackground, scaledOverlay13,alpha);
            blendedOverlay13=addColoredBorder(blendedOverlay13, 3, Color.WHITE);

            blendedOverlay14 = blendOverlay(scaledBackground, scaledOverlay14,alpha);
            blendedOverlay14=addColoredBorder(blendedOverlay14, 3, Color.WHITE);

            blendedOverlay15 = blendOverlay(scaledBackground, scaledOverlay15,alpha);
            blendedOverlay15=addColoredBorder(blendedOverlay15, 3, Color.WHITE);

            blendedOverlay16 = blendOverlay(scaledBackground, scaledOverlay16,alpha);
            blendedOverlay16=addColoredBorder(blendedOverlay16, 3, Color.WHITE);

            blendedOverlay17 = blendOverlay(scaledBackground, scaledOverlay17,alpha);
            blendedOverlay17=addColoredBorder(blendedOverlay17, 3, Color.WHITE);

            blendedOverlay18 = blendOverlay(scaledBackground, scaledOverlay18,alpha);
            blendedOverlay18=addColoredBorder(blendedOverlay18, 3, Color.WHITE);

            blendedOverlay19 = blendOverlay(scaledBackground, scaledOverlay19,alpha);
            blendedOverlay19=addColoredBorder(blendedOverlay19, 3, Color.WHITE);

            blendedOverlay20 = blendOverlay(scaledBackground, scaledOverlay20,alpha);
            blendedOverlay20=addColoredBorder(blendedOverlay20, 3, Color.WHITE);

            blendedOverlay21 = blendOverlay(scaledBackground, scaledOverlay21,alpha);
            blendedOverlay21=addColoredBorder(blendedOverlay21, 3, Color.WHITE);

            blendedOverlay22 = blendOverlay(scaledBackground, scaledOverlay22,alpha);
            blendedOverlay22=addColoredBorder(blendedOverlay22, 3, Color.WHITE);

            blendedOverlay23 = blendOverlay(scaledBackground, scaledOverlay23,alpha);
            blendedOverlay23=addColoredBorder(blendedOverlay23, 3, Color.WHITE);

            blendedOverlay24 = blendOverlay(scaledBackground, scaledOverlay24,alpha);
            blendedOverlay24=addColoredBorder(blendedOverlay24, 3, Color.WHITE);

            blendedOverlay25 = blendOverlay(scaledBackground, scaledOverlay25,alpha);
            blendedOverlay25=addColoredBorder(blendedOverlay25, 3, Color.WHITE);

            blendedOverlay26 = blendOverlay(scaledBackground, scaledOverlay26,alpha);
            blendedOverlay26=addColoredBorder(blendedOverlay26, 3, Color.WHITE);

            blendedOverlay27 = blendOverlay(scaledBackground, scaledOverlay27,alpha);
            blendedOverlay27=addColoredBorder(blendedOverlay27, 3, Color.WHITE);

            blendedOverlay28 = blendOverlay(scaledBackground, scaledOverlay28,alpha);
            blendedOverlay28=addColoredBorder(blendedOverlay28, 3, Color.WHITE);

            blendedOverlay29 = blendOverlay(scaledBackground, scaledOverlay29,alpha);
            blendedOverlay29=addColoredBorder(blendedOverlay29, 3, Color.WHITE);

            blendedOverlay30 = blendOverlay(scaledBackground, scaledOverlay30,alpha);
            blendedOverlay30=addColoredBorder(blendedOverlay30, 3, Color.WHITE);

            // The task returns nothing; all output lives in its fields, which onPostExecute reads
            // on the main thread after this finishes.
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, so the buttons can be changed here.
            // setBackground exists from API 16 (JELLY_BEAN); older devices take the
            // setBackgroundDrawable branch. The annotation only tells lint about that API, while
            // the runtime check picks the call.
            super.onPostExecute(result);

            // Displaying images to footer
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                // BitmapDrawable is built with getResources(), so each preview gets the screen's
                // density. Each button gets its own drawable object.
                o1.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay1));
                o2.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay2));
                o3.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay3));
                o4.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay4));
                o5.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay5));
                o6.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay6));
                o7.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay7));
                o8.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay8));
                o9.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay9));
                o10.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay10));
                o11.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay11));
                o12.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay12));
                o13.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay13));
                o14.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay14));
                o15.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay15));
                o16.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay16));
                o17.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay17));
                o18.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay18));
                o19.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay19));
                o20.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay20));
                o21.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay21));
                o22.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay22));
                o23.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay23));
                o24.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay24));
                o25.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay25));
                o26.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay26));
                o27.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay27));
                o28.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay28));
                o29.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay29));
                o30.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay30));
            }else {
                // Same thirty assignments through the newer setBackground, in the same order as
                // the older branch.
                o1.setBackground(new BitmapDrawable(getResources(), blendedOverlay1));
                o2.setBackground(new BitmapDrawable(getResources(), blendedOverlay2));
                o3.setBackground(new BitmapDrawable(getResources(), blendedOverlay3));
                o4.setBackground(new BitmapDrawable(getResources(), blendedOverlay4));
                o5.setBackground(new BitmapDrawable(getResources(), blendedOverlay5));
                o6.setBackground(new BitmapDrawable(getResources(), blendedOverlay6));
                o7.setBackground(new BitmapDrawable(getResources(), blendedOverlay7));
                o8.setBackground(new BitmapDrawable(getResources(), blendedOverlay8));
                o9.setBackground(new BitmapDrawable(getResources(), blendedOverlay9));
                o10.setBackground(new BitmapDrawable(getResources(), blendedOverlay10));
                o11.setBackground(new BitmapDrawable(getResources(), blendedOverlay11));
                o12.setBackground(new BitmapDrawable(getResources(), blendedOverlay12));
                o13.setBackground(new BitmapDrawable(getResources(), blendedOverlay13));
                o14.setBackground(new BitmapDrawable(getResources(), blendedOverlay14));
                o15.setBackground(new BitmapDrawable(getResources(), blendedOverlay15));
                o16.setBackground(new BitmapDrawable(getResources(), blendedOverlay16));
                o17.setBackground(new BitmapDrawable(getResources(), blendedOverlay17));
                o18.setBackground(new BitmapDrawable(getResources(), blendedOverlay18));
                o19.setBackground(new BitmapDrawable(getResources(), blendedOverlay19));
                o20.setBackground(new BitmapDrawable(getResources(), blendedOverlay20));
                o21.setBackground(new BitmapDrawable(getResources(), blendedOverlay21));
                o22.setBackground(new BitmapDrawable(getResources(), blendedOverlay22));
                o23.setBackground(new BitmapDrawable(getResources(), blendedOverlay23));
                o24.setBackground(new BitmapDrawable(getResources(), blendedOverlay24));
                o25.setBackground(new BitmapDrawable(getResources(), blendedOverlay25));
                o26.setBackground(new BitmapDrawable(getResources(), blendedOverlay26));
                o27.setBackground(new BitmapDrawable(getResources(), blendedOverlay27));
                o28.setBackground(new BitmapDrawable(getResources(), blendedOverlay28));
                o29.setBackground(new BitmapDrawable(getResources(), blendedOverlay29));
                o30.setBackground(new BitmapDrawable(getResources(), blendedOverlay30));
            }
        }
    }

    /**
     * The back button's handler ends the screen without handing back a result.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
    /**
     * Handler for the first footer button; odd-numbered, so it runs the ad step before blending.
     */
    class Overlay1ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Show the loaded ad if any, then point overlayAd at a new ad and start loading it for
            // the next odd-numbered pick.
            showOverlayAd();
            overlayAd=createOverlayAd();
            loadOverlayAdRequest();

            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o1);

            // Blends onto originalBitmap at the current alpha; resultBitmap now holds what done
            // will hand back.
            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Even-numbered, so no ad step; otherwise the same decode, blend and display.
     */
    class Overlay2ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o2);

            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Odd-numbered: ad step, then the blend of editor_o3.
     */
    class Overlay3ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showOverlayAd();
            overlayAd=createOverlayAd();
            loadOverlayAdRequest();

            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o3);

            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Even-numbered: blend of editor_o4 with no ad step.
     */
    class Overlay4ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o4);

            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Odd-numbered: ad step, then the blend of editor_o5.
     */
    class Overlay5ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showOverlayAd();
            overlayAd=createOverlayAd();
            loadOverlayAdRequest();

            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o5);

            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Even-numbered: blend of editor_o6 with no ad step.
     */
    class Overlay6ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o6);

            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Odd-numbered: ad step, then the blend of editor_o7.
     */
    class Overlay7ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            showOverlayAd();
            overlayAd=createOverlayAd();
            loadOverlayAdRequest();

            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o7);

            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Even-numbered and the last named listener class; buttons 9 to 30 use the anonymous handlers
     * in onCreate.
     */
    class Overlay8ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {


            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.editor_o8);

            resultBitmap = blendOverlay(originalBitmap, overlayBitmap,alpha);
            imageView.setImageBitmap(resultBitmap);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
}
