/*
 * Hands out a file URI for a camera capture and later queues that same file for import.
 * getCurrentUri creates the file on first use and keeps returning it until processCurrentFile
 * passes it to the image executor and clears it, so the next capture gets a new file.
 */
package com.applause.android.report.camera;

import android.net.Uri;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.report.CameraImporter;
import com.applause.android.util.Files;

import java.io.File;

public class CameraImportManager {
    File currentFile;

    public Uri getCurrentUri() {
        if (currentFile == null) {
            currentFile = Files.getCameraFile();
        }

        return Uri.fromFile(currentFile);
    }

    public void processCurrentFile() {
        if (currentFile == null) return;
        CameraImporter cameraImporter = new CameraImporter(currentFile);
        DaggerInjector.get().getImageExecutor().execute(cameraImporter);
        currentFile = null;
    }

}
