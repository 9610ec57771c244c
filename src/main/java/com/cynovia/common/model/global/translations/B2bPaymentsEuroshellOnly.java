package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the text strings for the B2B payment notice; each field is filled from the JSON key named
 * in its annotation.
 */
public final class B2bPaymentsEuroshellOnly {
    @JsonName("b2b_payments_euroshell_only_button")
    public String b2BPaymentsEuroshellOnlyButton;
    @JsonName("b2b_payments_euroshell_only_body")
    public String b2BPaymentsEuroshellOnlyBody;
    @JsonName("b2b_payments_euroshell_only_title")
    public String b2BPaymentsEuroshellOnlyTitle;
}
