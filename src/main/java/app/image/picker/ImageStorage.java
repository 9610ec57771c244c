package app.image.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import com.telnono.motoristphoenix.utils.MGFileProvider;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.ui.melveto.MelveToAddVehicleImageActivity;
import com.cynovia.common.util.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image storage tool
 */
public final class ImageStorage {
    /**
     * This method selects the uri to load to the user interface
     * depending on the request code. If it is a camera request it fixes the orientation
     * of the image saved after the user captures it, if it is a gallery request it
     * will try to load the image
     *
     * @param activity    the activity
     * @param intentData  the data of the intent
     * @param requestCode request code of the startActivityForResult
     * @return the uri, or null if there was an error
     */
    public static String resolveResult(Activity activity, Intent intentData, int requestCode) {
        // Code 0 is a camera capture whose path was saved beforehand. Code 1 is a gallery pick
        // that arrives as a content URI in the intent. Any other code returns null.
        if (requestCode == 0) {
            if (activity.getSharedPreferences("IMAGESP", Context.MODE_PRIVATE).getString
                    ("IMAGE", null) != null) {
                File taken = new File(activity.getSharedPreferences("IMAGESP", Context
                        .MODE_PRIVATE).getString
                        ("IMAGE", null));
                fixOrientation(activity, taken);
                // The stored path is cleared once it has been used, so a repeated result without a
                // new capture returns null.
                saveImagePath(activity, null);
                return MGFileProvider.getUriForFile(activity, taken).toString();
            }
        } else if (requestCode == 1) {
            return copyUriToFile(activity, intentData.getData());
        }
        return null;
    }

    /**
     * Fixes the orientation of an image for output
     *
     * @param activity the activity
     * @param file     the file to read from and write the result on
     */
    private static void fixOrientation(Activity activity, File file) {
        String path = file.getAbsolutePath();
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Orientations other than 90, 180 and 270, including flipped ones, count as 0 degrees.
            // The image is still re-encoded in that case.
            int rotate = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
            rotateAndSave(activity, file, rotate);
        } catch (IOException e) {
        }
    }

    /**
     * Rotate and save a bitmap from a file to given path
     *
     * @param activity the activity
     * @param file     the filename to read from
     * @param degrees  the degrees to rotate
     * @return the original file
     */
    private static File rotateAndSave(Activity activity, File file, int degrees) {
        String path = file.getAbsolutePath();
        File original = new File(path);
        FileOutputStream out = null;
        File temp;
        // The scratch file goes to external app storage when it is mounted and to internal storage
        // otherwise. Its fixed name means overlapping calls share one file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            temp = new File(activity.getExternalFilesDir(null), "temp.jpg");
        } else {
            temp = new File(activity.getFilesDir(), "temp.jpg");
        }
        boolean rotationFailed = false;
        try {
            copyFile(original, temp);
            // saveCachedBitmap decodes from the path stored in preferences, not from temp, so that
            // path must point at the same image when this runs.
            Bitmap bitmap = saveCachedBitmap(activity, temp);
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight
                    (), matrix, true);
            out = new FileOutputStream(temp.getAbsolutePath());
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            rotated.recycle();
        } catch (Exception e) {
            rotationFailed = true;
        } finally {
            try {
                if (out != null) {
                    out.close();
                    // Only a completed rotation replaces the original
                    if (!rotationFailed) {
                        copyFile(temp, original);
                    }
                    // The original is replaced and temp is deleted only when the output stream was
                    // opened. An earlier failure leaves the original untouched and temp in place.
                    temp.delete();
                }
            } catch (IOException e2) {
            }
        }
        return original;
    }

    /**
     * Copy a file to another location
     *
     * @param src {@link File} source
     * @param dst {@link File} destination
     * @throws IOException if there is any error creating or accessing a file
     */
    private static void copyFile(File src, File dst) throws IOException {
        InputStream in;
        in = new FileInputStream(src);
        try {
            OutputStream out;
            out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read returns 0 or -1. Both streams are closed
                // even if an exception is thrown.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Save the resized bitmap
     *
     * @param activity  the activity
     * @param imageFile the file to read from
     * @return the decoded bitmap
     */
    private static Bitmap saveCachedBitmap(Activity activity, File imageFile) {
        FileOutputStream os = null;
        // The image is decoded at a sample size fitting about 1024x768 and then written over
        // imageFile as a full-quality JPEG. A null decode result lands in the catch, and the
        // method returns null.
        Bitmap resizedBitmap = ImageUtils.decodeSampledBitmap(1024, 768,
                activity.getSharedPreferences("IMAGESP", Context
                        .MODE_PRIVATE).getString
                        ("IMAGE", null));
        try {
            os = new FileOutputStream(imageFile);
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (Exception e) {
            //Ignore
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                //Ignore
            }

        }
        return resizedBitmap;

    }

    /**
     * Create an output {@link File} to save the image captured.
     *
     * @param activity the activity
     * @return the output {@link File}
     * @throws IOException if there is any error creating or accessing a file
     */
    public static File createImageFile(Activity activity) throws IOException {
        File parentDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            parentDir = new File
                    (MotoristApplication.getInstance().getExternalCacheDir(), "melveTo");
            // mkdirs returns false when the directory already exists, so existence is checked
            // separately. A null parent makes the file resolve against the working directory.
            if (!parentDir.mkdirs()) {
                if (!parentDir.exists()) {
                    parentDir = null;
                }
            }
        } else {
            parentDir = null;
        }
        // Every capture reuses the same file name, so each new image overwrites the previous one.
        File imageF = new File(parentDir, "IMG_melveto.jpg");
        // Records the path that resolveResult and saveCachedBitmap later read.
        saveImagePath(activity, imageF.getAbsolutePath());
        return imageF;
    }

    /**
     * Set the imagePath in order to attach it to the performed task
     *
     * @param context   the context
     * @param imagePath Image path
     */
    public static void saveImagePath(Context context, String imagePath) {
        SharedPreferences.Editor editor = context.getSharedPreferences("IMAGESP", Context
                .MODE_PRIVATE).edit();
        editor.putString("IMAGE", imagePath);
        // commit writes synchronously, so the path is stored before the camera activity starts.
        editor.commit();
    }

    /**
     * Save a bitmap as PNG into the file returned by createImageFile()
     *
     * @param activity the activity
     * @param bitmap   the bitmap to save
     * @return the new file URI on success, null otherwise
     */
    public static String saveBitmap(MelveToAddVehicleImageActivity activity, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            File target = createImageFile(activity);
            out = new FileOutputStream(target, false);
            // The PNG is compressed and orientation fixed before out is closed in finally, so
            // fixOrientation may read a file that is not fully flushed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            fixOrientation(activity, target);
            return MGFileProvider.getUriForFile(activity, target).toString();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e2) {
                //Ignore
            }
        }
    }

    /**
     * Copy the file content from content:// URI
     *
     * @param activity the activity
     * @param uri      the URI to read from
     * @return the new file URI on success, null otherwise
     */
    public static String copyUriToFile(Activity activity, Uri uri) {
        FileOutputStream out = null;
        InputStream in = null;
        try {
            // The URI is stored first, but createImageFile overwrites it straight away with the
            // target path. saveCachedBitmap then decodes from that target.
            saveImagePath(activity, uri.toString());
            File target = createImageFile(activity);
            try {
                in = activity.getContentResolver().openInputStream(uri);
                out = new FileOutputStream(target);
                int read;
                byte[] buffer = new byte[1024];
                // A read or write error returns null, so a partial copy is never returned.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                return null;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e2) {
                    //Ignore
                }
            }
            fixOrientation(activity, target);
            return MGFileProvider.getUriForFile(activity, target).toString();
        } catch (IOException e) {
            return null;
        }
    }
}
