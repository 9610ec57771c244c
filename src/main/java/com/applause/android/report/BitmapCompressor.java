/*
 * Writes bitmaps to files in two ways. The static rotateAndCompress works synchronously and
 * follows the configured image quality and a rotation. Run saves a fixed full-quality PNG and then
 * signals the image operation manager. Both paths close the output stream in a finally block.
 */
package com.applause.android.report;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Surface;

import com.applause.android.inject.DaggerInjector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor implements Runnable {
    private Bitmap bitmap;
    private File file;

    public BitmapCompressor(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }

    /**
     * Returns the result of Bitmap.compress, or false when the output file cannot be opened. The
     * input bitmap is recycled in either case, so callers must not draw or reuse it afterwards.
     */
    public static boolean rotateAndCompress(File output, int rotation, Bitmap bitmap) {
        int imageQuality = DaggerInjector.get().getBootstrapConfiguration().getImageQuality();
        // A quality of 100 selects lossless PNG; any lower value, for example 80, selects JPEG at
        // that quality.
        Bitmap.CompressFormat compressFormat = imageQuality == 100 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream fos = null;
        boolean compressed;
        try {
            fos = new FileOutputStream(output);
            if (rotation == Surface.ROTATION_0) {
                compressed = bitmap.compress(compressFormat, imageQuality, fos);
            } else {
                Matrix matrix = new Matrix();
                // The rotation is applied as degrees. The filtered copy is compressed in place of
                // the input and recycled straight after.
                matrix.postRotate(rotation);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap
                        .getWidth(), bitmap.getHeight(), matrix, true);
                compressed = rotatedBitmap.compress(compressFormat, imageQuality, fos);
                rotatedBitmap.recycle();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A failure to open the file reports false; otherwise the compress result is
            // returned at the end.
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bitmap.recycle();
        }
        return compressed;
    }

    @Override
    public void run() {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            // Reached whenever the file opened, even if compress returned false; a failure to open
            // skips the signal without a trace.
            DaggerInjector.get().getImageOperationManager().finished();
        } catch (FileNotFoundException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
