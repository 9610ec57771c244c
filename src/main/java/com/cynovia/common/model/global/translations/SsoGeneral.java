package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Shared labels used across single sign-on screens.
 */
public class SsoGeneral {

    /**
     * The field name does not match its key; lookup goes by the annotation.
     */
    @JsonName("sso_general_tc_privacy_policy")
    public String termsAndPrivacy;
    @JsonName("next_label")
    public String nextLabel;

}
