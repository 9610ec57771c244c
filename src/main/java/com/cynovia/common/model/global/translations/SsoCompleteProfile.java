package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the profile completion prompt; not final, unlike the Sol classes.
 */
public class SsoCompleteProfile {

    @JsonName("complete_title")
    public String completeTitle;
    /**
     * The field name differs from its key setup_fr; the annotation, not the name, decides the
     * lookup.
     */
    @JsonName("setup_fr")
    public String setupFR;
    @JsonName("setup_payments")
    public String setupPayments;
    @JsonName("skip")
    public String skip;
    @JsonName("two_more_complete_text")
    public String twoMoreCompleteText;
    @JsonName("one_more_complete_text")
    public String oneMoreCompleteText;

}
