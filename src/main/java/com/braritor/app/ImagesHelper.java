package com.braritor.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.braritor.app.tools.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Loads picked images upright and scales them down for thumbnails and uploads.
 */
public class ImagesHelper {

    /**
     * Decodes the file and turns it as its EXIF orientation says, so a photo taken in portrait
     * stays upright. Throws IOException when the file cannot be read or decoded.
     */
    public static Bitmap LoadBitmapWithCorrectOrientation(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Can't read image " + path);
        }
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return Utils.convertDpToPixel(dp, context);
    }

    /**
     * The image, upright, with its longer side at most maxPx, after JPEG compression at the given
     * quality (0-100). filter smooths the scaling.
     */
    public static Bitmap GetScaledImage(String path, int maxPx, boolean filter, int quality) throws IOException {
        byte[] bytes = GetScaledImageBytes(path, filter, quality, maxPx);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * JPEG bytes of the upright image with its longer side at most maxPx; smaller images keep
     * their size.
     */
    public static byte[] GetScaledImageBytes(String path, boolean filter, int quality, int maxPx) throws IOException {
        Bitmap bitmap = LoadBitmapWithCorrectOrientation(path);
        float scale = Math.min(1f, (float) maxPx / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), filter);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
