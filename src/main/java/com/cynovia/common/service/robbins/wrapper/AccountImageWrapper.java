/*
 * Gson target for a JSON object with an account id, an image URL and a version, all read as
 * strings from lowercase keys; a field stays null when its key is absent.
 */
package com.cynovia.common.service.robbins.wrapper;

import com.google.gson.annotations.SerializedName;

public class AccountImageWrapper {

    @SerializedName("accountid")
    private String accountId;

    @SerializedName("imageurl")
    private String imageUrl;

    @SerializedName("version")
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
