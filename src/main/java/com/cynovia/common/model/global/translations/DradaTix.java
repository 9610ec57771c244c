package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the account migration flow; field names are shortened from their keys, so
 * search by key when tracing a translation.
 */
public class DradaTix {

    @JsonName("shell_account_services_header")
    public String header;

    @JsonName("shell_account_services_title")
    public String title;

    @JsonName("shell_account_services_subtitle")
    public String subtitle;

    @JsonName("shell_account_services_steps")
    public String steps;

    /**
     * The stepNNumber fields hold text from keys without a suffix, separate from the matching
     * _text and _description keys.
     */
    @JsonName("shell_account_services_step1")
    public String step1Number;

    @JsonName("shell_account_services_step1_text")
    public String step1Text;

    @JsonName("shell_account_services_step1_description")
    public String step1Description;

    @JsonName("shell_account_services_step2")
    public String step2Number;

    @JsonName("shell_account_services_step2_text")
    public String step2Text;

    @JsonName("shell_account_services_step2_description")
    public String step2Description;

    /**
     * Step 3 has no description key, unlike steps 1 and 2.
     */
    @JsonName("shell_account_services_step3")
    public String step3Number;

    @JsonName("shell_account_services_step3_text")
    public String step3Text;

    @JsonName("shell_account_services_button_continue")
    public String buttonContinue;

    /**
     * The field named button reads the key get_started, not a services key.
     */
    @JsonName("get_started")
    public String button;

    @JsonName("review_communication_title")
    public String reviewCommunicationTitle;

    @JsonName("loyalty_pullupbar_security_update")
    public String loyaltyPullUpBarSecurityUpdate;

    @JsonName("multiple_cards_attach_button")
    public String multipleCardsAttachButton;
}
