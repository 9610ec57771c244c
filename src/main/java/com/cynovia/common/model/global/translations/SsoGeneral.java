/*
 * Two translated strings that Gson binds by annotated key, each null when absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoGeneral {

    @SerializedName("sso_general_tc_privacy_policy")
    public String termsAndPrivacy;
    @SerializedName("next_label")
    public String nextLabel;

}
