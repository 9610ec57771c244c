/*
 * Holds the translated strings for the safety tutorial, filled by Gson by key. The tutorial has
 * exactly four page descriptions as fixed fields, so adding a page needs both a new field and a
 * new key. The four buttons are separate strings.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSafetyTutorial {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("description_page_1")
    public String descriptionPage1;

    @SerializedName("description_page_2")
    public String descriptionPage2;

    @SerializedName("description_page_3")
    public String descriptionPage3;

    @SerializedName("description_page_4")
    public String descriptionPage4;

    @SerializedName("button_ok")
    public String buttonOk;

    @SerializedName("button_skip")
    public String buttonSkip;

    @SerializedName("button_continue")
    public String buttonContinue;

    @SerializedName("button_full_instructions")
    public String buttonFullInstructions;

}
