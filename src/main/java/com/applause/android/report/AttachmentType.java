/*
 * Lists the attachment sources a report can carry and tells whether one of them is in the injected
 * supported set.
 */
package com.applause.android.report;

import com.applause.android.inject.DaggerInjector;

/**
 * Enum indicating the type of attachment
 *
 */
public enum AttachmentType {
    SCREENSHOT, CAMERA, GALLERY, VIDEO;


    public static boolean isSupported(AttachmentType source) {
        // Rebuilds an array from the injected collection on every call, so an empty collection
        // makes every type unsupported.
        AttachmentType[] supportedAttachmentTypes = DaggerInjector.get().getSupportedAttachmentTypes().toArray(new AttachmentType[0]);
        for (AttachmentType type : supportedAttachmentTypes) {
            if (type == source) {
                return true;
            }
        }
        return false;
    }
}
