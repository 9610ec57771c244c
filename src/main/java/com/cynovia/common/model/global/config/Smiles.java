package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * Config block of URLs and the card image for the Smiles feature; every value may be null.
 */
public class Smiles {

    @JsonName("create_account_url")
    private String createAccountUrl;

    @JsonName("dashboard_card_image")
    private String dashboardCardImage;

    @JsonName("register_url")
    private String registerUrl;

    @JsonName("request_card_url")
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
