package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Shared badge strings for the snackbar, the prompt and sharing, bound by JSON key.
 */
public class BadgesGeneral {
    /**
     * This key uses "mystery", unlike the "mistery" keys in BadgesDetailScreen; each must match
     * its own source key.
     */
    @JsonName("mystery_badge_name")
    public String mysteryBadgeName;
    @JsonName("snackbar_title")
    public String snackbarTitle;
    @JsonName("snackbar_subtitle")
    public String snackbarSubtitle;
    @JsonName("prompt_title")
    public String promptTitle;
    @JsonName("prompt_description")
    public String promptDescription;
    @JsonName("prompt_ok")
    public String promptOk;
    @JsonName("prompt_next")
    public String promptNext;
    @JsonName("share_title")
    public String shareTitle;
    @JsonName("share_app_name")
    public String shareAppName;
    @JsonName("share_description")
    public String shareDescription;
    @JsonName("share_promo_text")
    public String sharePromoText;
}
