package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for reviewing registration details. Several keys have an "fr_" prefix.
 */
public final class PaymentsRegisterReview {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("fr_email_rewards_program")
    public String frEmailRewardsProgram;

    @JsonName("fr_terms_conditions_text")
    public String frTermsConditionsText;

    /**
     * The error text for terms and conditions is a separate key from the terms text itself.
     */
    @JsonName("fr_terms_conditions_error_text")
    public String frTermsConditionsErrorText;

    @JsonName("fr_button_title")
    public String frButtonTitle;

    @JsonName("hint_security_question")
    public String hintSecurityQuestion;

    @JsonName("hint_security_answer")
    public String hintSecurityAnswer;

    @JsonName("loyalty_card_added")
    public String loyaltyCardAdded;

    @JsonName("submit_button")
    public String submitButton;

    @JsonName("submit_button_subtitle")
    public String submitButtonSubtitle;

    /**
     * This is the "fr" variant of the submit button subtitle. It is read separately from
     * "submit_button_subtitle".
     */
    @JsonName("submit_button_fr_subtitle")
    public String submitButtonFrSubtitle;

    @JsonName("error_dialog_title")
    public String errorDialogTitle;

    @JsonName("error_dialog_message")
    public String errorDialogMessage;

    @JsonName("error_dialog_button")
    public String errorDialogButton;

}
