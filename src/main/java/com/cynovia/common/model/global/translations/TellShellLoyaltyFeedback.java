package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translation strings for the loyalty feedback flow, mapped from JSON by JsonName; the same key
 * set as TellShellMppFeedback apart from the title.
 */
public final class TellShellLoyaltyFeedback {
    @JsonName("alert_feedback")
    public String alertFeedback;
    @JsonName("button_continue")
    public String buttonContinue;
    @JsonName("button_ok")
    public String buttonOk;
    @JsonName("card_id")
    public String cardId;
    /**
     * Field is named emailTitle but reads key email_subject, matching emailSubject in the
     * application feedback class.
     */
    @JsonName("email_subject")
    public String emailTitle;
    @JsonName("link_terms")
    public String linkTerms;
    @JsonName("placeholder_feedback")
    public String placeholderFeedback;
    @JsonName("text_page_number_1")
    public String textPageNumber1;
    @JsonName("text_page_number_2")
    public String textPageNumber2;
    @JsonName("text_thank_you")
    public String textThankYou;
    @JsonName("title_loyalty_feedback")
    public String titleLoyaltyFeedback;
    @JsonName("title_thank_you")
    public String titleThankYou;
}
