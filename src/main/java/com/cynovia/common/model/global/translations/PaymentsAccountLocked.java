package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the PIN and locked-account texts. Several near-duplicates exist under different keys, each
 * read on its own.
 */
public final class PaymentsAccountLocked {

    @JsonName("title")
    public String title;

    @JsonName("subtitle")
    public String subtitle;

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("wrong_pincode")
    public String wrongPincode;

    /**
     * The account_locked_* keys and the account_locked_screen_* keys are separate entries, even
     * where their wording may match.
     */
    @JsonName("account_locked_title")
    public String accountLockedTitle;

    @JsonName("account_locked_message")
    public String accountLockedMessage;

    /**
     * The pin_change_success_* and pin_change_success_screen_* keys are likewise separate. The
     * message for this group is at line 412.
     */
    @JsonName("pin_change_success_title")
    public String pinChangeSuccessTitle;

    @JsonName("pin_change_success_button")
    public String pinChangeSuccessButton;

    @JsonName("button_continue")
    public String buttonContinue;

    @JsonName("cancel_button")
    public String cancelButton;

    @JsonName("account_locked_screen_button_text")
    public String accountLockedScreenButtonText;

    @JsonName("account_locked_screen_title")
    public String accountLockedScreenTitle;

    @JsonName("account_locked_screen_text")
    public String accountLockedScreenText;

    @JsonName("pin_change_success_screen_button_text")
    public String pinChangeSuccessScreenButtonText;

    @JsonName("pin_change_success_screen_title")
    public String pinChangeSuccessScreenTitle;

    @JsonName("pin_change_success_screen_text")
    public String pinChangeSuccessScreenText;

    @JsonName("reset_pin_message")
    public String resetPinMessage;

    @JsonName("contact_us")
    public String contactUs;

    @JsonName("text_no_attempts_left")
    public String textNoAttemptsLeft;

    @JsonName("incorrect_answer_message")
    public String incorrectAnswerMessage;

    @JsonName("pin_change_success_message")
    public String pinChangeSuccessMessage;

}
