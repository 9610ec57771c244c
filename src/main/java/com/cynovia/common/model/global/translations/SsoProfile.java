/*
 * Three translated labels that Gson reads from annotated keys; the field names differ from the
 * keys, and only the keys matter for parsing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoProfile {

    @SerializedName("newsletter_label")
    public String ssoProfileNewsletter;
    @SerializedName("shell_loyalty_label")
    public String ssoProfileLoyalty;
    @SerializedName("shell_payments_label")
    public String ssoProfilePayments;

}
