package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo login screen.
 */
public final class MelvetoLogin {

    /**
     * Login action bar strings, read by key.
     */
    @SerializedName("actionbar_title")
    public String actionbarTitle;

    @SerializedName("actionbar_subtitle")
    public String actionbarSubtitle;
}
