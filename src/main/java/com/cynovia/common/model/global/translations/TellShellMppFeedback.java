/*
 * Holds the Mpp feedback form strings that Gson copies from the JSON keys in each @SerializedName,
 * with null for absent keys. Apart from title_mpp_feedback, its key set is the same as that of
 * TellShellLoyaltyFeedback.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class TellShellMppFeedback {
    @SerializedName("alert_feedback")
    public String alertFeedback;
    @SerializedName("button_continue")
    public String buttonContinue;
    @SerializedName("button_ok")
    public String buttonOk;
    @SerializedName("card_id")
    public String cardId;
    /**
     * The emailTitle field receives the email_subject key, as in the loyalty model.
     */
    @SerializedName("email_subject")
    public String emailTitle;
    @SerializedName("link_terms")
    public String linkTerms;
    @SerializedName("placeholder_feedback")
    public String placeholderFeedback;
    @SerializedName("text_page_number_1")
    public String textPageNumber1;
    @SerializedName("text_page_number_2")
    public String textPageNumber2;
    @SerializedName("text_thank_you")
    public String textThankYou;
    @SerializedName("title_mpp_feedback")
    public String titleMppFeedback;
    @SerializedName("title_thank_you")
    public String titleThankYou;
}
