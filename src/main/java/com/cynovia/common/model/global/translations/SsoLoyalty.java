/*
 * Three translated strings that Gson reads from the setup_loyalty_completed keys named in the
 * annotations, each null when absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoLoyalty {

    @SerializedName("setup_loyalty_completed_title")
    public String completionTitle;
    @SerializedName("setup_loyalty_completed_text")
    public String completionText;
    @SerializedName("setup_loyalty_completed_button")
    public String okButton;

}
