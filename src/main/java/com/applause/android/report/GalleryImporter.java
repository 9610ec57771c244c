/*
 * Imports a gallery image chosen by URI into the current bug as an image attachment. The
 * constructor creates a random target file and adds the attachment straight away. Run then copies
 * the picture, through a file descriptor on KitKat and newer or through the media store's file
 * path column before that. ProcessResult then either signals the image operation manager or
 * removes the attachment and shows an error toast.
 */
package com.applause.android.report;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.BugModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.util.Files;
import com.applause.android.util.VersionProvider;
import com.applause.android.util.bitmap.BitmapUtils;

import javax.inject.Inject;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GalleryImporter implements Runnable {

    private static final String TAG = "GalleryImporter";
    @Inject BugModel bug;
    @Inject Context context;
    /**
     * These helpers are created in field initializers, which run before the constructor body, so
     * they cannot use the injected fields.
     */
    VersionProvider versionProvider = new VersionProvider();
    ImageResolver imageResolver = new ImageResolver();
    Files files = new Files();
    @Inject BitmapUtils bitmapUtils;
    @Inject Handler handler;
    private Uri selectedImage;
    private File screenshotPath;
    final ImageAttachmentModel attachment;

    public GalleryImporter(Uri selectedImage) {
        // Injection must come first because bug is used a few lines down when the attachment is
        // added.
        DaggerInjector.get().inject(this);
        this.selectedImage = selectedImage;
        screenshotPath = Files.getRandomImageFile();
        attachment = new ImageAttachmentModel();
        attachment.setScreenshotPath(screenshotPath.getAbsolutePath());
        bug.addAttachment(attachment);
    }

    boolean copyImageKitkat() {
        ParcelFileDescriptor file = null;
        try {
            // The URI is opened read-only; a FileNotFoundException falls through to the final
            // false.
            file = imageResolver.openFileDescriptor(selectedImage);
            FileDescriptor fileDescriptor = file.getFileDescriptor();
            if (fileDescriptor == null) {
                return false;
            }
            // The descriptor's bytes go to a temporary file so that copyAndTrim can read from a
            // File; the temporary file is deleted once trimming returns.
            File temp = DaggerInjector.get().getTempFile();
            files.copy(fileDescriptor, temp);
            boolean copied = bitmapUtils.copyAndTrim(temp, screenshotPath);
            temp.delete();

            return copied;
        } catch (FileNotFoundException e) {
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                }
            }
        }

        return false;
    }

    boolean copyImageNonKitkat() {
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        // Only the first row's DATA column is read; no cursor, no row or an empty path yields
        // false without touching the target file.
        Cursor cursor = imageResolver.query(selectedImage, filePathColumn);
        String picturePath = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
            }
        } finally {
            // The cursor is closed on every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(picturePath)) {
            return bitmapUtils.copyAndTrim(picturePath, screenshotPath);
        }
        return false;
    }

    void processResult(boolean result) {
        if (result) {
            DaggerInjector.get().getImageOperationManager().finished();
        } else {
            // The attachment added by the constructor is taken off the bug. The toast is posted
            // through the injected handler rather than shown from the thread running the import.
            bug.removeAttachment(attachment);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, R.string.applause_adding_from_gallery_error, Toast.LENGTH_LONG).show();
                }

            });
        }
    }

    @Override
    public void run() {
        boolean result;
        if (versionProvider.isAtLeastKitkat()) {
            result = copyImageKitkat();
        } else {
            result = copyImageNonKitkat();
        }
        processResult(result);
    }

    static class ImageResolver {

        /**
         * Fetched through DaggerInjector because this resolver is built during GalleryImporter's
         * field initialization, before its injected context is set.
         */
        private final ContentResolver contentResolver = DaggerInjector.get().getContext().getContentResolver();

        ParcelFileDescriptor openFileDescriptor(Uri selectedImage) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(selectedImage, "r");
        }

        Cursor query(Uri selectedImage, String[] filePathColumn) {
            return contentResolver.query(selectedImage, filePathColumn, null, null, null);
        }

    }

}
