/*
 * Strings for the card registration flow: headings, the step one and step three texts, the card
 * number and question placeholders, award type prompts, buttons and error alerts. Gson fills each
 * field from its annotated key and leaves it null when the key is missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolRegisterCard {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    /**
     * Only the step one and step three titles have keys here, and those keys are independent of
     * each other.
     */
    @SerializedName("title_card_step_one")
    public String titleCardStepOne;

    @SerializedName("text_card_number")
    public String textCardNumber;

    @SerializedName("placeholder_card_number_one")
    public String placeholderCardNumberOne;

    @SerializedName("text_password_forget")
    public String textPasswordForget;

    @SerializedName("placeholder_question")
    public String placeholderQuestion;

    @SerializedName("button_continue")
    public String buttonContinue;

    @SerializedName("title_card_step_three")
    public String titleCardStepThree;

    @SerializedName("text_step_three")
    public String textStepThree;

    @SerializedName("select_award_type")
    public String selectAwardType;

    @SerializedName("select_state_award_type")
    public String selectStateAwardType;

    @SerializedName("button_registration")
    public String buttonRegistration;

    @SerializedName("subtext_terms_opt_out")
    public String subtextTermsOptOut;

    @SerializedName("text_no_connection_register")
    public String textNoConnectionRegister;

    @SerializedName("alert_button_ok")
    public String alertButtonOk;

    /**
     * The already-registered, generic, service and security-question errors are separate keys.
     * Choosing which one to show happens outside this class.
     */
    @SerializedName("card_already_registered_error_message")
    public String cardAlreadyRegisteredErrorMessage;

    @SerializedName("alert_text_error")
    public String alertTextError;

    @SerializedName("alert_service_error")
    public String alertServiceError;

    @SerializedName("configure_security_question_error_message")
    public String configureSecurityQuestionErrorMessage;
}
