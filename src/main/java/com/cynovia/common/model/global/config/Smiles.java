/*
 * Holds four strings (three URLs and a dashboard card image) read from JSON by Gson. Each getter
 * hands back the raw field, which is null when its key was absent, so callers must handle a
 * missing value themselves.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class Smiles {

    @SerializedName("create_account_url")
    private String createAccountUrl;

    @SerializedName("dashboard_card_image")
    private String dashboardCardImage;

    @SerializedName("register_url")
    private String registerUrl;

    @SerializedName("request_card_url")
    private String requestCardUrl;

    public String getCreateAccountUrl() {
        return createAccountUrl;
    }

    public String getDashboardCardImage() {
        return dashboardCardImage;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getRequestCardUrl() {
        return requestCardUrl;
    }
}
