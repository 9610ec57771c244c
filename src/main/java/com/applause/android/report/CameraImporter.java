/*
 * Imports a camera photo as an image attachment of the current bug. The constructor registers the
 * attachment against a fresh random file at once, and run later copies and trims the photo into
 * that file.
 */
package com.applause.android.report;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.model.AbstractAttachmentModel;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.util.Files;

import java.io.File;

public class CameraImporter implements Runnable {
    File photoFile;
    File screenshotFile;
    ImageAttachmentModel attachment;

    public CameraImporter(File photoFile) {
        this.photoFile = photoFile;
        this.screenshotFile = Files.getRandomImageFile();
        attachment = new ImageAttachmentModel(screenshotFile.getAbsolutePath());
        // The attachment is on the bug before any copy runs; run takes it off again if the copy
        // fails.
        DaggerInjector.get().getBug().addAttachment(attachment);
    }

    @Override
    public void run() {
        boolean copied = DaggerInjector.get().getBitmapUtils().copyAndTrim(photoFile, this.screenshotFile);
        AbstractAttachmentModel feedback = DaggerInjector.get().getBug();
        if (copied) {
            DaggerInjector.get().getImageOperationManager().finished();
        } else {
            feedback.removeAttachment(attachment);
        }

        // The source photo is deleted whether or not the copy succeeded.
        photoFile.delete();
    }
}
