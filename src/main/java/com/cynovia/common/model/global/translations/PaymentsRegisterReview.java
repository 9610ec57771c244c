/*
 * Holds the translated strings for the registration review step, filled by Gson from JSON keys. A
 * key missing from the input leaves its field null. Some keys here also appear in
 * PaymentsRegister, but Gson resolves keys per class, so they do not conflict.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsRegisterReview {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    /**
     * The fr_* keys are stored beside the general strings such as submit_button_subtitle; nothing
     * in this class picks between the two sets.
     */
    @SerializedName("fr_email_rewards_program")
    public String frEmailRewardsProgram;

    @SerializedName("fr_terms_conditions_text")
    public String frTermsConditionsText;

    @SerializedName("fr_terms_conditions_error_text")
    public String frTermsConditionsErrorText;

    @SerializedName("fr_button_title")
    public String frButtonTitle;

    @SerializedName("hint_security_question")
    public String hintSecurityQuestion;

    @SerializedName("hint_security_answer")
    public String hintSecurityAnswer;

    /**
     * loyaltyCardAdded is a plain message string, read from its key like the others.
     */
    @SerializedName("loyalty_card_added")
    public String loyaltyCardAdded;

    @SerializedName("submit_button")
    public String submitButton;

    @SerializedName("submit_button_subtitle")
    public String submitButtonSubtitle;

    @SerializedName("submit_button_fr_subtitle")
    public String submitButtonFrSubtitle;

    /**
     * The error dialog uses three keys, for its title, message and button, and each may be missing
     * on its own.
     */
    @SerializedName("error_dialog_title")
    public String errorDialogTitle;

    @SerializedName("error_dialog_message")
    public String errorDialogMessage;

    @SerializedName("error_dialog_button")
    public String errorDialogButton;

}
