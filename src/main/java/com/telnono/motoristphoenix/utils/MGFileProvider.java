package com.telnono.motoristphoenix.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Adds nothing to FileProvider; it only gives a distinct class name.
 */
public class MGFileProvider extends FileProvider {

    /**
     * Content URI for a file under the app's provider, whose authority is the package name plus
     * ".fileprovider".
     */
    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
