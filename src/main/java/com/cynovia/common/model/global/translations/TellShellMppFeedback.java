package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translation strings for the MPP feedback flow; keys mirror TellShellLoyaltyFeedback except
 * title_mpp_feedback.
 */
public final class TellShellMppFeedback {
    @JsonName("alert_feedback")
    public String alertFeedback;
    @JsonName("button_continue")
    public String buttonContinue;
    @JsonName("button_ok")
    public String buttonOk;
    @JsonName("card_id")
    public String cardId;
    /**
     * Field is named emailTitle but reads key email_subject; keep the key when renaming.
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
    @JsonName("title_mpp_feedback")
    public String titleMppFeedback;
    @JsonName("title_thank_you")
    public String titleThankYou;
}
