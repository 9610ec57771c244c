/*
 * Builds the list of attachment kinds a report may offer. The list depends on device capabilities,
 * manifest permissions, platform version and bootstrap settings, and the injector fills the fields
 * in the constructor.
 */
package com.applause.android.util;

import android.content.Context;

import com.applause.android.conditions.ManifestProvider;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.model.BootstrapConfiguration;
import com.applause.android.report.AttachmentType;

import javax.inject.Inject;

import java.util.ArrayList;

public class AttachmentTypeProvider {

    @Inject ManifestProvider manifestProvider;
    @Inject VersionProvider versionProvider;
    @Inject Configuration configuration;
    @Inject Context context;
    @Inject BootstrapConfiguration bootstrapConfiguration;

    public AttachmentTypeProvider() {
        DaggerInjector.get().inject(this);
    }

    /**
     * The order is fixed: screenshot is always first, then camera, video and gallery as their
     * conditions hold. For example, a Lollipop device with a camera, the storage-read permission
     * and a video bitrate of 0 gets SCREENSHOT, CAMERA, GALLERY.
     */
    public ArrayList<AttachmentType> getSupportedTypes() {
        ArrayList<AttachmentType> attachmentTypes = new ArrayList<>();
        attachmentTypes.add(AttachmentType.SCREENSHOT);
        if (DaggerInjector.get().getHasCamera() && manifestProvider.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            attachmentTypes.add(AttachmentType.CAMERA);
        }

        // Video needs Lollipop or later, withUTest off and a positive bitrate.
        if (versionProvider.isAtLeastLollipop() && !configuration.withUTest && bootstrapConfiguration.getVideoBitrate() > 0) {
            attachmentTypes.add(AttachmentType.VIDEO);
        }

        if (manifestProvider.hasPermission("android.permission.READ_EXTERNAL_STORAGE")){
            attachmentTypes.add(AttachmentType.GALLERY);
        }
        return attachmentTypes;
    }
}
