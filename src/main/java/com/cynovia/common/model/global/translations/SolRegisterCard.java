package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Card registration wizard strings; keys name steps one and three only.
 */
public final class SolRegisterCard {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("title_card_step_one")
    public String titleCardStepOne;

    @JsonName("text_card_number")
    public String textCardNumber;

    @JsonName("placeholder_card_number_one")
    public String placeholderCardNumberOne;

    @JsonName("text_password_forget")
    public String textPasswordForget;

    @JsonName("placeholder_question")
    public String placeholderQuestion;

    @JsonName("button_continue")
    public String buttonContinue;

    @JsonName("title_card_step_three")
    public String titleCardStepThree;

    @JsonName("text_step_three")
    public String textStepThree;

    @JsonName("select_award_type")
    public String selectAwardType;

    @JsonName("select_state_award_type")
    public String selectStateAwardType;

    @JsonName("button_registration")
    public String buttonRegistration;

    @JsonName("subtext_terms_opt_out")
    public String subtextTermsOptOut;

    @JsonName("text_no_connection_register")
    public String textNoConnectionRegister;

    @JsonName("alert_button_ok")
    public String alertButtonOk;

    /**
     * Error keys for already-registered cards, form errors and service errors are distinct
     * messages.
     */
    @JsonName("card_already_registered_error_message")
    public String cardAlreadyRegisteredErrorMessage;

    @JsonName("alert_text_error")
    public String alertTextError;

    @JsonName("alert_service_error")
    public String alertServiceError;

    @JsonName("configure_security_question_error_message")
    public String configureSecurityQuestionErrorMessage;
}
