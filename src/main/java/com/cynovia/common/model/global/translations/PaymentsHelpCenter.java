package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Translated strings for the help centre screen. The three FAQ buttons each have their own key.
 */
public final class PaymentsHelpCenter {

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("button_subtitle_message")
    public String buttonSubtitleMessage;

    @JsonName("button_title_faq")
    public String buttonTitleFaq;

    @JsonName("button_faq_payments")
    public String buttonFaqPayments;

    @JsonName("button_faq_rewards")
    public String buttonFaqRewards;

    @JsonName("button_faq_general")
    public String buttonFaqGeneral;

    @JsonName("button_title_call_us")
    public String buttonTitleCallUs;

    /**
     * This is the only terms and conditions key here. No matching title key is declared.
     */
    @JsonName("button_subtitle_terms_conditions")
    public String buttonSubtitleTermsConditions;

    @JsonName("top_title")
    public String topTitle;

    @JsonName("button_subtitle_call_us")
    public String buttonSubtitleCallUs;

    @JsonName("button_title_message")
    public String buttonTitleMessage;

}
