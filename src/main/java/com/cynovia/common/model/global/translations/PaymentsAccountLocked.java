/*
 * Holds the strings for the locked-account and PIN change screens, with each public field taking
 * the JSON value of its annotated key through Gson.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsAccountLocked {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("wrong_pincode")
    public String wrongPincode;

    /**
     * Locked-account text exists twice: account_locked_title and account_locked_message here, and
     * the account_locked_screen_* keys below. They are distinct keys and distinct fields, so
     * filling one pair leaves the other null.
     */
    @SerializedName("account_locked_title")
    public String accountLockedTitle;

    @SerializedName("account_locked_message")
    public String accountLockedMessage;

    /**
     * The PIN change success text likewise has one title, button and message set and a separate
     * set of pin_change_success_screen_* keys.
     */
    @SerializedName("pin_change_success_title")
    public String pinChangeSuccessTitle;

    @SerializedName("pin_change_success_button")
    public String pinChangeSuccessButton;

    @SerializedName("button_continue")
    public String buttonContinue;

    @SerializedName("cancel_button")
    public String cancelButton;

    @SerializedName("account_locked_screen_button_text")
    public String accountLockedScreenButtonText;

    @SerializedName("account_locked_screen_title")
    public String accountLockedScreenTitle;

    @SerializedName("account_locked_screen_text")
    public String accountLockedScreenText;

    @SerializedName("pin_change_success_screen_button_text")
    public String pinChangeSuccessScreenButtonText;

    @SerializedName("pin_change_success_screen_title")
    public String pinChangeSuccessScreenTitle;

    @SerializedName("pin_change_success_screen_text")
    public String pinChangeSuccessScreenText;

    @SerializedName("reset_pin_message")
    public String resetPinMessage;

    @SerializedName("contact_us")
    public String contactUs;

    /**
     * These last keys are plain strings; this class keeps no attempt count and fills no
     * placeholders.
     */
    @SerializedName("text_no_attempts_left")
    public String textNoAttemptsLeft;

    @SerializedName("incorrect_answer_message")
    public String incorrectAnswerMessage;

    @SerializedName("pin_change_success_message")
    public String pinChangeSuccessMessage;

}
