package com.cynovia.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.squareup.picasso.Picasso;
import util.StringUtils;

import java.util.HashMap;

/**
 * Image Utils
 */
public final class ImageUtils {

    /**
     * Returns the input bitmap itself, not a copy, when radius is below 1; callers must not assume
     * they own a new bitmap in that case.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        if (radius < 1) {
            return bitmap;
        }

        RenderScript rs = RenderScript.create(context);

        //Intrinsic Gausian blur filter
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //Mutable copy of the bitmap that receives the blurred result
        Bitmap outBitmap = bitmap.copy(bitmap.getConfig(), true);
        // Input and output need separate allocations so the script reads the original pixels while
        // writing the blurred ones.
        Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap);
        Allocation outAlloc = Allocation.createFromBitmap(rs, outBitmap);

        //Set blur radius
        blur.setRadius(radius);
        // ScriptIntrinsicBlur accepts a radius in the range 0 to 25, so values above 25 are
        // rejected by RenderScript rather than clamped here.
        blur.setInput(inAlloc);

        //Start Render
        blur.forEach(outAlloc);

        //Copy script result into bitmap
        outAlloc.copyTo(outBitmap);

        //Release all the resources
        rs.destroy();
        // The RenderScript context is destroyed before the objects created from it; keep the
        // copyTo above this block so the result is read first.
        blur.destroy();
        inAlloc.destroy();
        outAlloc.destroy();
        return outBitmap;
    }

    /**
     * This method is responsible to load the image.
     *
     * @param reqWidth  The image width.
     * @param reqHeight The image height.
     * @param filePath  The parameter image path
     * @return The {@link Bitmap} loaded
     */
    public static Bitmap decodeSampledBitmap(final int reqWidth, final int reqHeight, final String filePath) {

        final String WIDTH = "WIDTH";
        final String HEIGHT = "HEIGHT";

        //First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Original dimensions
        final Integer origWidth = options.outWidth;
        final Integer origHeight = options.outHeight;

        //Compute new dimensions
        int newWidth;
        int newHeight;
        // Scales to fit the larger requested side and keeps the aspect ratio. Example: a 4000x3000
        // file with request 800x600 gives ratio 5, so 800x600.
        if (reqWidth >= reqHeight) {
            // A reqWidth or reqHeight of zero makes the ratio infinite and the derived side
            // becomes zero.
            float ratio = (float) origWidth/ (float)reqWidth;
            newWidth  = reqWidth;
            newHeight = (int) (origHeight/ratio);
        } else {
            float ratio = (float) origHeight/ (float)reqHeight;
            newHeight  = reqHeight;
            newWidth = (int) (origWidth/ratio);
        }

        final HashMap<String, Integer> newDimensions = new HashMap<>();
        newDimensions.put(WIDTH, newWidth);
        newDimensions.put(HEIGHT, newHeight);


        //Calculate inSampleSize
        int inSampleSize = 1;
        final int width = newDimensions.get(WIDTH);
        final int height = newDimensions.get(HEIGHT);
        // The sample size only grows while both halved sides stay above the target. Example:
        // 4000x3000 to 800x600 halves to 2000x1500, giving inSampleSize 2, then 4 stops at
        // 500x375.
        if (options.outHeight > height || options.outWidth > width) {
            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > height && (halfWidth / inSampleSize) > width) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;

        //Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // The result is at least the target size in each side, not exactly it; decodeFile returns
        // null if the path cannot be decoded.
        return BitmapFactory.decodeFile(filePath, options);
    }


    /**
     * Loads an image asynchronously and returns it on the callback method
     *
     * @param url      The image url to load
     * @param callback To be executed after the load finishes
     */
    public static void loadImageWithCallback(String url, BitmapCallback callback) {

        // Empty or null urls fail immediately on the caller's thread, without starting a task.
        if (!StringUtils.isEmpty(url)) {
            new ImageLoadTask(url, callback).execute();
        } else {
            callback.onFailure();
        }
    }


    /**
     * Pre-fetch an image for later use
     *
     * @param imageUrl The image URL
     */
    public static void prefetchImage(String imageUrl) {

        if (!StringUtils.isEmpty(imageUrl)) {
            Picasso.with(MotoristApplication.getInstance())
                    .load(imageUrl)
                    .fetch();
        }
    }

    /**
     * Loads the image at the given uri into the view, or the placeholder when there is no uri
     *
     * @param uri image uri
     */
    public static void loadImageInto(final Context context, final PhoenixImageView image, final String uri, final Integer width, final Integer height, final Integer placeholderResId, final boolean circularImage) {
        if (uri != null) {
            // The placeholder is handed to the handler here; the else branch only covers a null
            // uri, so an empty string still starts a load.
            new CatalogueResultHandler(image, height, circularImage, context, width, placeholderResId).execute(uri);
        } else {
            if (placeholderResId != null) {
                Picasso.with(context).load(placeholderResId).into(image, null);
            }
        }
    }

    public static void loadActivityImage(Activity activity, PhoenixImageView imageView, String url) {
        loadImageWithCallback(url, new LeaderboardCallback(activity, imageView));
    }
}
