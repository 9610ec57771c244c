/*
 * Gson binds an expiry label and the empty-list title and subtitle for car wash items from their
 * JSON keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsCarwash {

    @SerializedName("expires_at")
    public String expiresAt;

    @SerializedName("title_no_carwash_items")
    public String titleNoCarwashItems;

    @SerializedName("subtitle_no_carwash_items")
    public String subtitleNoCarwashItems;
}
