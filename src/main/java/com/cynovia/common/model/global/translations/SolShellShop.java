/*
 * Two Gson-bound strings for a points balance view, the balance label and the last-update text.
 * Each stays null when its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolShellShop {

    @SerializedName("point_balance")
    public String pointBalance;


    @SerializedName("text_last_update")
    public String textLastUpdate;
}
