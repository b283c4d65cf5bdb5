// Stands in for the image picker library's picker screen (JitPack only, not served here): asks the system
// for an image (ACTION_GET_CONTENT image/*), crops it to its centre square, scales it to the maximum
// size, compresses it as JPEG to the size limit into the app's cache, and returns that file's Uri.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only the system's content chooser opens here; the library by default first lets the
            // user pick camera or gallery.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(process(data.getData()))));
            } catch (IOException | RuntimeException e) {
                setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, e.getMessage()));
            }
        }
        finish();
    }

    private File process(Uri source) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("Failed to decode the image");

        Intent options = getIntent();
        if (options.getBooleanExtra(ImagePicker.EXTRA_CROP_SQUARE, false)) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The centre square is cut at once with no user step, where the library opens a crop
            // screen at a 1:1 ratio.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int maxWidth = options.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = options.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }

        // Lower the JPEG quality step by step until the file fits the size limit.
        long maxBytes = options.getIntExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024L;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        while (maxBytes > 0 && jpeg.size() > maxBytes && quality > 10) {
            quality -= 10;
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        }

        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Failed to create " + dir);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            jpeg.writeTo(out);
        }
        return file;
    }
}
