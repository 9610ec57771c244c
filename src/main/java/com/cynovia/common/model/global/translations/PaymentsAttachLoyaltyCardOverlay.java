package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the overlay texts for attaching a loyalty card, with three button texts.
 */
public final class PaymentsAttachLoyaltyCardOverlay {

    @JsonName("title")
    public String title;

    @JsonName("subtitle")
    public String subtitle;

    @JsonName("button_attach_card")
    public String buttonAttachCard;

    @JsonName("button_no_thanks")
    public String buttonNoThanks;

    @JsonName("button_become_member")
    public String buttonBecomeMember;

}
