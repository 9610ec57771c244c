package com.cynovia.common.model.global.config;

import a6.b_2;

/**
 * Holds only the logout image address; null when absent.
 */
public class LionLoyalty {

    @b_2("logout_image_url")
    private String logoutImageUrl;

    public String getLogoutImageUrl() {
        return logoutImageUrl;
    }

    public void setLogoutImageUrl(final String logoutImageUrl) {
        this.logoutImageUrl = logoutImageUrl;
    }
}
