package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translation strings for the security questions screen; only the subtitle key is mapped.
 */
public final class PaymentsSecurityQuestions {

    @JsonName("top_subtitle")
    public String topSubtitle;
}
