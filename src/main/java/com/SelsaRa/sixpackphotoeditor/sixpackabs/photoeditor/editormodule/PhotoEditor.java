package com.SelsaRa.sixpackphotoeditor.sixpackabs.photoeditor.editormodule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The editor that starts the app: it asks for a photo, keeps it in currentBitmap and opens the
 * Overlays screen on it. Each time it is shown it shows currentBitmap, so the blend handed back on
 * Done appears here.
 */
public class PhotoEditor extends Activity {

    // the photo being edited, read and handed back by the editor's screens
    public static Bitmap currentBitmap;

    /**
     * Request code that marks the photo pick, so onActivityResult reads only results that come
     * back for it.
     */
    static final int PICK_PHOTO = 1;

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);

        // asking for a photo to edit
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picked = null;
        // Only a successful pick that carries a uri is read; a cancelled pick or one without data
        // leaves picked null and closes the editor.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream gives null for data it cannot decode as an image, which also closes
                // the editor.
                picked = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // not readable: handled below like a cancelled pick
            }
        }
        // Nothing to edit: the editor closes.
        if (picked == null) {
            finish();
            return;
        }
        // Set before the Overlays screen starts, since that screen shows currentBitmap as soon as
        // it opens.
        currentBitmap = picked;
        startActivity(new Intent(this, OverlaysActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on coming back from the Overlays screen, so whatever Done stored in
        // currentBitmap is shown.
        imageView.setImageBitmap(currentBitmap);
    }
}
