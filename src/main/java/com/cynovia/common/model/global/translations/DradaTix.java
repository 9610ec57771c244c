/*
 * Holds translated strings that Gson fills from a JSON object, binding each public String field to
 * the key in its @SerializedName annotation rather than to the field name. No field has a default,
 * so a key missing from the JSON leaves that field null, and readers must expect null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DradaTix {

    @SerializedName("shell_account_services_header")
    public String header;

    @SerializedName("shell_account_services_title")
    public String title;

    @SerializedName("shell_account_services_subtitle")
    public String subtitle;

    @SerializedName("shell_account_services_steps")
    public String steps;

    /**
     * Step labels are held as String, not as a numeric type.
     */
    @SerializedName("shell_account_services_step1")
    public String step1Number;

    @SerializedName("shell_account_services_step1_text")
    public String step1Text;

    @SerializedName("shell_account_services_step1_description")
    public String step1Description;

    @SerializedName("shell_account_services_step2")
    public String step2Number;

    @SerializedName("shell_account_services_step2_text")
    public String step2Text;

    @SerializedName("shell_account_services_step2_description")
    public String step2Description;

    /**
     * Step three has number and text fields but, unlike steps one and two, no description field.
     */
    @SerializedName("shell_account_services_step3")
    public String step3Number;

    @SerializedName("shell_account_services_step3_text")
    public String step3Text;

    @SerializedName("shell_account_services_button_continue")
    public String buttonContinue;

    /**
     * Bound to the key get_started, which is separate from the key behind buttonContinue above.
     */
    @SerializedName("get_started")
    public String button;

    @SerializedName("review_communication_title")
    public String reviewCommunicationTitle;

    @SerializedName("loyalty_pullupbar_security_update")
    public String loyaltyPullUpBarSecurityUpdate;

    @SerializedName("multiple_cards_attach_button")
    public String multipleCardsAttachButton;
}
