/*
 * Loads images from a path, a URL or a resource, and rescales them for screenshots and
 * attachments. copyAndTrim decodes the source, reads any EXIF rotation for local files, and passes
 * it to safeCopyAndTrim, which letterboxes the image onto a white bitmap the size of the screen.
 * BitmapCompressor then rotates and writes that bitmap. All file and thumbnail decoding and
 * scaling goes through BitmapCreator, which turns a null result or an OutOfMemoryError into
 * BitmapCreatorException, so callers handle both in one catch. The context is only used to reach
 * resources in decode(int) and scale.
 */
package com.applause.android.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.report.BitmapCompressor;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@Instrumented
public class BitmapUtils {

    private static final String TAG = BitmapUtils.class.getSimpleName();

    private Context context;

    BitmapCreator bitmapCreator = new BitmapCreator();

    private BitmapUtils(Context context) {
        this.context = context;
    }

    public static BitmapUtils newInstance(Context context) {
        return new BitmapUtils(context);
    }

    /**
     * A string with no scheme, such as "/sdcard/a.jpg", is read as a plain file and keeps its EXIF
     * rotation; anything with a scheme is opened as a URL.
     */
    public boolean copyAndTrim(String sourcePath, File target) {
        Uri sourceUri = Uri.parse(sourcePath);
        if (sourceUri.getScheme() == null) {
            return copyAndTrim(new File(sourceUri.toString()), target);
        } else {
            return copyAndTrim(sourceUri, target);
        }
    }

    /**
     * The stream is always closed in finally. A null decode result makes getBitmapSizeForPhoto
     * throw, and that is caught here as a false return. Rotation is always 0 because a stream has
     * no EXIF to read.
     */
    boolean copyAndTrim(Uri sourceUri, File target) {
        InputStream inputStream = null;
        try {
            inputStream = new URL(sourceUri.toString()).openStream();
            return safeCopyAndTrim(decode(inputStream), target, 0);
        } catch (Exception e) {
            LibLog.e(TAG, "Cannot import " + sourceUri);
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean copyAndTrim(File source, File target) {
        // A zero-length file is rejected before decoding is tried.
        if (source.length() == 0) { // empty file
            return false;
        }
        try {
            final Bitmap bitmap = bitmapCreator.fromFile(source.getAbsolutePath());
            int rotation = readExifRotation(source);
            return safeCopyAndTrim(bitmap, target, rotation);
        } catch (BitmapCreatorException ignored) {
        }
        return false;
    }

    /**
     * Scales the image to fit the screen-sized output without cropping and centres it on a white
     * background. For example, on a 1080x1920 screen a 4000x3000 bitmap gets output 1920x1080:
     * widthRatio 0.48, heightRatio 0.36, so ratio 0.36. That gives w=1440, h=1080, x=240, y=0. The
     * input bitmap is recycled, so callers must not use it afterwards.
     */
    boolean safeCopyAndTrim(Bitmap bitmap, File target, int rotation) {
        Point outputSize = getBitmapSizeForPhoto(bitmap);
        LibLog.d(TAG, "Screen portrait size " + outputSize.x + "x" + outputSize.y);

        float widthRatio = (float) (outputSize.x) / bitmap.getWidth();
        float heightRatio = (float) (outputSize.y) / bitmap.getHeight();
        float ratio = Math.min(widthRatio, heightRatio);
        LibLog.d(TAG, "Ratio " + ratio);

        float w = bitmap.getWidth() * ratio;
        float h = bitmap.getHeight() * ratio;
        float x = (outputSize.x - w) / 2;
        float y = (outputSize.y - h) / 2;
        LibLog.d(TAG, "Translation " + x + "x" + y);
        try {
            Bitmap fixedBitmap = Bitmap.createBitmap(outputSize.x, outputSize.y, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(fixedBitmap);
            canvas.drawColor(Color.WHITE);
            // Translate comes before scale so that the offset is in output pixels and not scaled
            // by the ratio.
            canvas.translate(x, y);
            canvas.scale(ratio, ratio);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap.recycle();
            return BitmapCompressor.rotateAndCompress(target, rotation, fixedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the three pure rotation tags map to degrees. Flipped or transposed orientations, a
     * missing tag and a read failure all give 0.
     */
    int readExifRotation(File source) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(source.getAbsolutePath());
            int rotationState = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotationState) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException ignored) {
        }
        return rotation;
    }

    /**
     * A landscape source swaps the portrait screen size so the output matches its orientation. A
     * square bitmap counts as portrait.
     */
    Point getBitmapSizeForPhoto(Bitmap bitmap) {
        Point projectedSize = DaggerInjector.get().getScreenSizePortrait();
        Point outputSize = new Point();
        if (bitmap.getWidth() > bitmap.getHeight()) { // landscape
            outputSize.set(projectedSize.y, projectedSize.x);
        } else { // portrait
            outputSize.set(projectedSize.x, projectedSize.y);
        }
        return outputSize;
    }

    /**
     * Returns null rather than throwing if the resource id is unknown or decoding fails.
     */
    public Bitmap decode(int resetId) {
        try {
            return BitmapFactoryInstrumentation.decodeResource(context.getResources(), resetId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With inJustDecodeBounds set, only the dimensions are read and no pixels are allocated. The
     * result is an EXIF orientation constant, not degrees. A square image gives ROTATE_90, and so
     * does a file that cannot be decoded, because its width and height are both reported as -1.
     */
    public int getBitmapRotation(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < h) {
            // portrait
            return ExifInterface.ORIENTATION_NORMAL;
        }
        return ExifInterface.ORIENTATION_ROTATE_90;
    }

    public Bitmap decode(File file) {
        if (file == null) {
            return null;
        }
        try {
            return bitmapCreator.fromFile(file.getAbsolutePath());
        } catch (BitmapCreatorException ignored) {
            return null;
        }
    }

    public Bitmap decode(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            return BitmapFactoryInstrumentation.decodeStream(inputStream);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The full-size original is recycled once the scaled copy exists. If scaling throws, the
     * original is not recycled here.
     */
    public Bitmap decodeScaled(String filePath) throws BitmapCreatorException {
        Bitmap origin = bitmapCreator.fromFile(filePath);
        Bitmap scaled = scale(origin);
        bitmapCreator.safeRecycle(origin);
        return scaled;
    }

    public Bitmap decodeVideo(String filePath) throws BitmapCreatorException {
        Bitmap origin = bitmapCreator.createVideoThumbnail(filePath);
        Bitmap scaled = scale(origin);
        bitmapCreator.safeRecycle(origin);
        return scaled;
    }

    /**
     * Keeps the aspect ratio and fixes the height to the screenshot dimension in pixels. For
     * example, with a 400px dimension a 800x1200 bitmap gets ratio 0.333 and width 266.67, which
     * is truncated to 266.
     */
    Bitmap scale(Bitmap bitmap) throws BitmapCreatorException {
        float desiredHeight = context.getResources().getDimension(R.dimen.applause_screenshot_height);

        float desiredRatio = desiredHeight / bitmap.getHeight();
        float desiredWidth = desiredRatio * (float) bitmap.getWidth();
        return bitmapCreator.createScaledBitmap(bitmap, (int) desiredWidth, (int) desiredHeight);
    }

    /**
     * source2 is the base and is decoded mutable so it can be drawn on. source1 is drawn over it
     * at the origin, and the result is saved as PNG. Both bitmaps are recycled whether or not the
     * merge succeeded; safeRecycle skips whichever one was never created.
     */
    public boolean mergeBitmaps(File source1, File source2, File targetFile) {
        boolean success = false;
        Bitmap target = null;
        Bitmap merged = null;
        try {
            target = bitmapCreator.mutableFromFile(source2.getAbsolutePath());
            merged = bitmapCreator.fromFile(source1.getAbsolutePath());

            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(merged, 0, 0, new Paint());
            success = writeBitmap(target, targetFile);
        } catch (BitmapCreatorException ignored) {
        }
        bitmapCreator.safeRecycle(target);
        bitmapCreator.safeRecycle(merged);
        return success;
    }

    /**
     * PNG is lossless, so the quality argument has no effect. The result is false if the stream
     * cannot be opened or compress reports failure.
     */
    boolean writeBitmap(Bitmap bitmap, File file) {
        boolean success = false;
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    @Instrumented
    static class BitmapCreator {

        public Bitmap copy(Bitmap bitmap) throws BitmapCreatorException {
            try {
                // Produces an ARGB_8888 copy that is mutable and independent of the source.
                return nullCheck(bitmap.copy(Bitmap.Config.ARGB_8888, true));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            }
        }

        public Bitmap createScaledBitmap(Bitmap bitmap, int desiredWidth, int desiredHeight) throws BitmapCreatorException {
            try {
                return nullCheck(Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            }
        }

        public Bitmap createVideoThumbnail(String filePath) throws BitmapCreatorException {
            try {
                // FULL_SCREEN_KIND asks for a large frame; scale reduces it afterwards.
                return nullCheck(ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            }
        }

        Bitmap decodeFromFile(String filePath, BitmapFactory.Options options) throws BitmapCreatorException {
            try {
                return nullCheck(BitmapFactoryInstrumentation.decodeFile(filePath, options));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            }
        }

        public Bitmap mutableFromFile(String filePath) throws BitmapCreatorException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            return decodeFromFile(filePath, options);
        }

        /**
         * Safe to call on null or already recycled bitmaps, so cleanup paths can call it without
         * checks.
         */
        public void safeRecycle(Bitmap bitmap) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        public Bitmap fromFile(String filePath) throws BitmapCreatorException {
            return decodeFromFile(filePath, new BitmapFactory.Options());
        }

        /**
         * Turns the platform's null "could not decode" result into an exception, so callers never
         * receive a null bitmap.
         */
        Bitmap nullCheck(Bitmap bitmap) throws BitmapCreatorException {
            if (bitmap == null) {
                throw new BitmapCreatorException("Bitmap is empty");
            }
            return bitmap;
        }

    }

    /**
     * Wraps either a message for an empty result or an OutOfMemoryError raised while creating a
     * bitmap.
     */
    public static class BitmapCreatorException extends Exception {

        public BitmapCreatorException(String msg) {
            super(msg);
        }

        public BitmapCreatorException(Throwable t) {
            super(t);
        }

    }

}
