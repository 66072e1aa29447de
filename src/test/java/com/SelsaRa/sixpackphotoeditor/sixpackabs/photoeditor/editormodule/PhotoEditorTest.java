/*
 * Drives PhotoEditor the way a user would. At launch it must ask for content with
 * ACTION_GET_CONTENT. A picked PNG file must be decoded into PhotoEditor.currentBitmap and open
 * OverlaysActivity. After Done there and a resume, the editor must show the blend. A cancelled
 * pick must close the editor.
 */
package com.SelsaRa.sixpackphotoeditor.sixpackabs.photoeditor.editormodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.SelsaRa.sixpackphotoeditor.sixpackabs.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as a user does: PhotoEditor is launched and a photo is picked. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    @Test
    public void pickedPhotoOpensTheOverlaysScreen() throws Exception {
        // The single red corner pixel proves the bitmap was decoded from the file; PNG is
        // lossless, so that pixel survives compression.
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(10, 120, 240));
        photo.setPixel(29, 19, Color.RED);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the Overlays screen's thumbnail task waits on a paused executor instead of a real thread
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        ActivityController<PhotoEditor> controller = Robolectric.buildActivity(PhotoEditor.class).setup();
        PhotoEditor editor = controller.get();
        // Robolectric records the pick request, and receiveResult sends the answer back through
        // onActivityResult with the same request code.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A file Uri is passed, which the content resolver can open as a stream.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Bitmap picked = PhotoEditor.currentBitmap;
        assertEquals(30, picked.getWidth());
        assertEquals(20, picked.getHeight());
        assertEquals(Color.RED, picked.getPixel(29, 19));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(OverlaysActivity.class.getName(), next.getComponent().getClassName());
        // The Overlays screen is built from the intent the editor started, so it reads
        // currentBitmap just as it does in the app.
        OverlaysActivity overlays = Robolectric.buildActivity(OverlaysActivity.class, next).setup().get();
        ImageView shown = overlays.findViewById(R.id.image);
        assertSame(picked, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        // after Done the editor shows the blend
        overlays.findViewById(R.id.o2).performClick();
        overlays.findViewById(R.id.done).performClick();
        // Pausing and resuming calls onResume again, which reloads the view from currentBitmap;
        // without it the view would keep the bitmap it was given before the pick.
        controller.pause().resume();
        Bitmap editorShows = ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap();
        assertSame(PhotoEditor.currentBitmap, editorShows);
        // Done must have put a new bitmap in place, not handed back the picked one.
        assertNotSame(picked, editorShows);
    }

    @Test
    public void cancelledPickClosesTheEditor() {
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class).setup().get();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Data is null here, so nothing is decoded and the editor must finish.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(editor.isFinishing());
    }
}
