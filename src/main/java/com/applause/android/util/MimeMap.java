/*
 * Maps file names to MIME types by extension. forString takes the text after the last dot, drops
 * the dot and returns the first constant that lists it, ignoring case. It returns UNKNOWN for
 * null, empty, extensionless or unmatched names, and forFile applies the same rule to a file's
 * name.
 */
package com.applause.android.util;

import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum MimeMap {
    PNG("image/png", "png"),
    JPEG("image/jpeg", "jpeg", "jpg"),
    GIF("image/gif", "gif"),
    /**
     * Lists no extensions, so it is reached only as the fallback.
     */
    UNKNOWN("application/octet-stream"),
    ;

    String mimeType;
    Set<String> extensions = new HashSet<>();

    MimeMap(final String mimeType, final String... extensions) {
        this.mimeType = mimeType;
        Collections.addAll(this.extensions, extensions);
    }

    public static MimeMap forFile(final File file) {
        if (file == null) {
            return UNKNOWN;
        }
        return forString(file.getName());
    }

    public static MimeMap forString(final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return UNKNOWN;
        }

        String extension = Files.getExtension(fileName);
        if (TextUtils.isEmpty(extension)) {
            return UNKNOWN;
        }

        // For example, "photo.JPG" gives "JPG", which matches JPEG because the comparison ignores
        // case.
        extension = extension.replace(".", "");

        for (MimeMap map : values()) {
            if (map.matchesExtension(extension)) {
                return map;
            }
        }

        return UNKNOWN;
    }

    private boolean matchesExtension(String extension) {
        for (String myExtension : extensions) {
            if (myExtension.compareToIgnoreCase(extension) == 0) {
                return true;
            }
        }
        return false;
    }
}
