/*
 * Tests the Overlays screen under Robolectric. Each test puts a two-colour photo in
 * PhotoEditor.currentBitmap before the activity is built, then clicks overlay buttons, moves the
 * seek bar, touches compare, or presses Done or back. It checks the image view and currentBitmap
 * after each step. Blends are checked channel by channel against a linear alpha mix at one pixel
 * in each half of the photo. Thumbnail work runs on a paused executor, so it runs only when a test
 * drains that executor and idles the main looper.
 */
package com.SelsaRa.sixpackphotoeditor.sixpackabs.photoeditor.editormodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.SelsaRa.sixpackphotoeditor.sixpackabs.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OverlaysActivityTest {
    /**
     * Each channel differs between the two colours, so a blend that is stretched or shifted across
     * the halves fails at least one check.
     */
    static final int LEFT = Color.rgb(200, 40, 90), RIGHT = Color.rgb(30, 160, 220);

    Bitmap photo;
    /**
     * Tasks handed to this executor wait until runAll is called, which lets a test check the
     * screen both before and after the thumbnails are made.
     */
    PausedExecutorService executor = new PausedExecutorService();
    OverlaysActivity activity;

    @Before
    public void setUp() {
        // a photo of two halves, so that a stretched, shifted or stacked blend shows
        photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(LEFT);
        for (int x = 60; x < 120; x++) {
            for (int y = 0; y < 80; y++) {
                photo.setPixel(x, y, RIGHT);
            }
        }
        // This is set before the activity is built because the tests expect the screen to show
        // this exact object as soon as setup ends.
        PhotoEditor.currentBitmap = photo;
        // The executor is swapped before buildActivity, so AsyncTask work started during setup
        // lands on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity = Robolectric.buildActivity(OverlaysActivity.class).setup().get();
    }

    Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    /**
     * The overlay's top-left pixel is used as its colour at every checked point, so the checks
     * only hold where the overlay matches that pixel.
     */
    int overlayColour(int drawable) {
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
    }

    /**
     * The red, green and blue channels are taken by shifts 16, 8 and 0, and alpha is not checked.
     * For example, photo red 200, overlay red 0 and alpha 80 give 200*175/255 ≈ 137.3, so 136 to
     * 139 pass with tolerance 2.
     */
    static void assertBlend(int photoColour, int overlay, int alpha, int actual) {
        int[] shifts = {16, 8, 0};
        for (int shift : shifts) {
            // Shift binds tighter than &, so this masks the already shifted value.
            int p = photoColour >> shift & 0xff, o = overlay >> shift & 0xff;
            assertEquals((o * alpha + p * (255 - alpha)) / 255.0, actual >> shift & 0xff, 2);
        }
    }

    /**
     * The result must keep the photo's 120x80 size, and pixel x=10 falls in the left half while
     * x=110 falls in the right half.
     */
    void assertShownBlend(int drawable, int alpha) {
        Bitmap result = shown();
        assertEquals(120, result.getWidth());
        assertEquals(80, result.getHeight());
        assertBlend(LEFT, overlayColour(drawable), alpha, result.getPixel(10, 40));
        assertBlend(RIGHT, overlayColour(drawable), alpha, result.getPixel(110, 40));
    }

    @Test
    public void openShowsPhotoAndBlendedThumbnails() {
        // Before any overlay is picked, the view holds the photo object itself, not a copy.
        assertSame(photo, shown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.footer).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.seek).getVisibility());

        // runAll runs the queued thumbnail work, and idle then delivers its results on the main
        // thread; skipping either step leaves the backgrounds unset.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.o1, R.id.o30};
        int[] overlays = {R.drawable.editor_o1, R.drawable.editor_o30};
        for (int i = 0; i < 2; i++) {
            Bitmap thumb = ((BitmapDrawable) activity.findViewById(buttons[i]).getBackground()).getBitmap();
            // Thumbnails are 206x206 with white at x=1, and each one blends both halves at
            // strength 80, with x=53 in the left half and x=153 in the right.
            assertEquals(206, thumb.getWidth());
            assertEquals(206, thumb.getHeight());
            assertEquals(Color.WHITE, thumb.getPixel(1, 103));
            assertBlend(LEFT, overlayColour(overlays[i]), 80, thumb.getPixel(53, 103));
            assertBlend(RIGHT, overlayColour(overlays[i]), 80, thumb.getPixel(153, 103));
        }
    }

    @Test
    public void pickingOverlaysBlendsThemOverThePhoto() {
        activity.findViewById(R.id.o9).performClick();
        // A first pick uses strength 80 and makes the seek bar visible.
        assertShownBlend(R.drawable.editor_o9, 80);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seek).getVisibility());

        // The second overlay is checked against the plain photo, so it must replace the first
        // overlay, not be stacked on it.
        activity.findViewById(R.id.o14).performClick();
        assertShownBlend(R.drawable.editor_o14, 80);
    }

    @Test
    public void strengthBlendsAgainFromTheUntouchedPhotoAndStays() {
        activity.findViewById(R.id.o2).performClick();
        SeekBar seekBar = activity.findViewById(R.id.seek);
        seekBar.setProgress(200);
        assertShownBlend(R.drawable.editor_o2, 200);
        // At strength 0 the expected colour is the photo's own, which passes only if the blend is
        // redone from the untouched photo.
        seekBar.setProgress(0);
        assertShownBlend(R.drawable.editor_o2, 0);

        // The strength is set before o27 is picked, so it must carry over to the next overlay.
        seekBar.setProgress(150);
        activity.findViewById(R.id.o27).performClick();
        assertShownBlend(R.drawable.editor_o27, 150);
    }

    @Test
    public void holdingCompareShowsThePhotoWithoutOverlay() {
        activity.findViewById(R.id.o5).performClick();
        Bitmap blend = shown();
        View compare = activity.findViewById(R.id.compare);
        // Pressing compare shows the photo object, and releasing it brings back the same blend
        // object rather than a recomputed one.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertSame(photo, shown());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(blend, shown());
    }

    @Test
    public void doneHandsTheBlendBack() {
        activity.findViewById(R.id.o3).performClick();
        ((SeekBar) activity.findViewById(R.id.seek)).setProgress(180);
        Bitmap blend = shown();
        activity.findViewById(R.id.done).performClick();
        // Done stores the shown bitmap object itself and closes the screen.
        assertSame(blend, PhotoEditor.currentBitmap);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesThePhotoAsItWas() {
        // Picking an overlay alone does not close the screen; back closes it without replacing the
        // photo.
        activity.findViewById(R.id.o4).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_bck).performClick();
        assertSame(photo, PhotoEditor.currentBitmap);
        assertTrue(activity.isFinishing());
    }
}
