/*
 * Holds one safety instruction step built in code from app resources: a packaged video, a
 * thumbnail and a GIF resource id, a description and help link text. Nothing here is bound to
 * JSON, and the values are only read back through the getters.
 */
package com.cynovia.common.model.global.config;

import android.net.Uri;

/**
 * Model for holding safety instruction static data
 * 
 */
public class PaymentsSafetyWalkthrough {

    private int    thumbnailResId;
    private Uri    videoUri;
    private String description;
    private String helpLinkText;
    private final int gifId;

    /**
     * @return the gifId
     */
    public int getGifId() {
        return gifId;
    }

    public PaymentsSafetyWalkthrough(final String packageName, final int videoResId, final int thumbnailResId, final int gifId,//
            final String description, final String helpLinkText) {
        this.videoUri = Uri.parse("android.resource://" + packageName + "/" + videoResId);
        this.thumbnailResId = thumbnailResId;
        this.description = description;
        this.helpLinkText = helpLinkText;
        this.gifId = gifId;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the helpLinkText
     */
    public String getHelpLinkText() {
        return helpLinkText;
    }

    /**
     * @return the thumbnailResId
     */
    public int getThumbnailResId() {
        return thumbnailResId;
    }

    /**
     * @return the videoUri
     */
    public Uri getVideoUri() {
        return videoUri;
    }

}
