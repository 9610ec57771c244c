package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translation strings for the application feedback flow, mapped from JSON by JsonName. Key
 * spellings must match the payload exactly.
 */
public final class TellShellApplicationFeedback {
    @JsonName("alert_feedback")
    public String alertFeedback;
    @JsonName("button_cancel")
    public String buttonCancel;
    @JsonName("button_continue")
    public String buttonContinue;
    @JsonName("button_ok")
    public String buttonOk;
    @JsonName("check_dissatisfied")
    public String checkDissatisfied;
    /**
     * The misspelling higly appears in both key and field; correcting the key alone would stop
     * this string loading.
     */
    @JsonName("check_higly_dissatisfied")
    public String checkHiglyDissatisfied;
    @JsonName("check_higly_satisfied")
    public String checkHiglySatisfied;
    @JsonName("check_neither_nor")
    public String checkNeitherNor;
    @JsonName("check_no")
    public String checkNo;
    @JsonName("check_satisfied")
    public String checkSatisfied;
    @JsonName("check_yes")
    public String checkYes;
    @JsonName("email_subject")
    public String emailSubject;
    @JsonName("link_terms")
    public String linkTerms;
    @JsonName("placeholder_feedback")
    public String placeholderFeedback;
    @JsonName("text_content_quality")
    public String textContentQuality;
    @JsonName("text_feedback")
    public String textFeedback;
    @JsonName("text_feedback_win")
    public String textFeedbackWin;
    @JsonName("text_improve_application")
    public String textImproveApplication;
    /**
     * Four page number strings, keyed text_page_number_1 to _4; the loyalty and MPP classes carry
     * only two.
     */
    @JsonName("text_page_number_1")
    public String textPageNumber1;
    @JsonName("text_page_number_2")
    public String textPageNumber2;
    @JsonName("text_page_number_3")
    public String textPageNumber3;
    @JsonName("text_page_number_4")
    public String textPageNumber4;
    @JsonName("text_performance")
    public String textPerformance;
    @JsonName("text_recommend_to_others")
    public String textRecommendToOthers;
    @JsonName("text_thank_you")
    public String textThankYou;
    @JsonName("title_application_feedback")
    public String titleApplicationFeedback;
    @JsonName("title_thank_you")
    public String titleThankYou;
}
