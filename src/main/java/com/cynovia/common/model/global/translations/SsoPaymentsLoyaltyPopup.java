/*
 * Four translated strings, a title, a text and yes and no buttons, that Gson binds by annotated
 * key, each null when absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoPaymentsLoyaltyPopup {

    @SerializedName("title")
    public String title;
    @SerializedName("text")
    public String text;
    @SerializedName("button_yes")
    public String buttonYes;
    @SerializedName("button_no")
    public String buttonNo;
}
