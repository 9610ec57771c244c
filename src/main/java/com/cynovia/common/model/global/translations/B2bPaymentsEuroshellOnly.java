/*
 * Holds three localized strings. Gson fills each one from the JSON key named in its annotation,
 * and a key missing from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class B2bPaymentsEuroshellOnly {
    @SerializedName("b2b_payments_euroshell_only_button")
    public String b2BPaymentsEuroshellOnlyButton;
    @SerializedName("b2b_payments_euroshell_only_body")
    public String b2BPaymentsEuroshellOnlyBody;
    @SerializedName("b2b_payments_euroshell_only_title")
    public String b2BPaymentsEuroshellOnlyTitle;
}
