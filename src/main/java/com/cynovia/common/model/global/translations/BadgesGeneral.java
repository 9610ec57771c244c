/*
 * Holds shared badge strings for a snackbar, a prompt with ok and next labels, and a share
 * message. Each field is filled by Gson from its annotated key and stays null when the key is
 * absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class BadgesGeneral {
    @SerializedName("mystery_badge_name")
    public String mysteryBadgeName;
    @SerializedName("snackbar_title")
    public String snackbarTitle;
    @SerializedName("snackbar_subtitle")
    public String snackbarSubtitle;
    @SerializedName("prompt_title")
    public String promptTitle;
    @SerializedName("prompt_description")
    public String promptDescription;
    @SerializedName("prompt_ok")
    public String promptOk;
    @SerializedName("prompt_next")
    public String promptNext;
    /**
     * The four share keys are separate fields, and nothing here joins them into one text.
     */
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_app_name")
    public String shareAppName;
    @SerializedName("share_description")
    public String shareDescription;
    @SerializedName("share_promo_text")
    public String sharePromoText;
}
