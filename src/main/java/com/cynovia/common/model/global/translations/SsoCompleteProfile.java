/*
 * Six translated strings bound by Gson to annotated keys, each null where its key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoCompleteProfile {

    @SerializedName("complete_title")
    public String completeTitle;
    @SerializedName("setup_fr")
    public String setupFR;
    @SerializedName("setup_payments")
    public String setupPayments;
    @SerializedName("skip")
    public String skip;
    /**
     * Separate keys for the two-remaining and the one-remaining cases.
     */
    @SerializedName("two_more_complete_text")
    public String twoMoreCompleteText;
    @SerializedName("one_more_complete_text")
    public String oneMoreCompleteText;

}
