/*
 * Holds only a screen title, which Gson reads from the screen_title key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionHelpCenter {
    @SerializedName("screen_title")
    public String screenTitle;
}
