package com.cynovia.common.service.robbins.wrapper;

import json.JsonName;

/**
 * Response body that maps the "accountid", "imageurl" and "version" JSON keys. Only getters exist,
 * so fields are filled by deserialization.
 */
public class AccountImageWrapper {

    @JsonName("accountid")
    private String accountId;

    @JsonName("imageurl")
    private String imageUrl;

    @JsonName("version")
    private String version;

    public String getAccountId() {
        return this.accountId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getVersion() {
        return this.version;
    }

}
