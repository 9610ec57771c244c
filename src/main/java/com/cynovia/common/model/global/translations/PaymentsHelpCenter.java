/*
 * Holds the translated strings for the help centre screen, filled by Gson by matching each
 * annotated JSON key. Fields appear in no screen order, for example top_title comes after the
 * button keys. That order does not matter, because Gson matches by key and not by position. A
 * missing key leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsHelpCenter {

    /**
     * Each button label is a title/subtitle pair under separate keys, so one can be present while
     * the other is null.
     */
    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("button_subtitle_message")
    public String buttonSubtitleMessage;

    @SerializedName("button_title_faq")
    public String buttonTitleFaq;

    @SerializedName("button_faq_payments")
    public String buttonFaqPayments;

    @SerializedName("button_faq_rewards")
    public String buttonFaqRewards;

    @SerializedName("button_faq_general")
    public String buttonFaqGeneral;

    @SerializedName("button_title_call_us")
    public String buttonTitleCallUs;

    @SerializedName("button_subtitle_terms_conditions")
    public String buttonSubtitleTermsConditions;

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("button_subtitle_call_us")
    public String buttonSubtitleCallUs;

    @SerializedName("button_title_message")
    public String buttonTitleMessage;

}
