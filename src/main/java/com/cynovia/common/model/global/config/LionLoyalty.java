/*
 * Holds one image URL that Gson reads from logout_image_url. The setter lets code replace it after
 * deserialisation.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class LionLoyalty {

    @SerializedName("logout_image_url")
    private String logoutImageUrl;

    public String getLogoutImageUrl() {
        return logoutImageUrl;
    }

    public void setLogoutImageUrl(final String logoutImageUrl) {
        this.logoutImageUrl = logoutImageUrl;
    }
}
