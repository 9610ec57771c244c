package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the logged-in loyalty card view: number, point balance and change card.
 */
public final class PaymentsSettingsLoyaltyLogin {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("card_number")
    public String cardNumber;

    @JsonName("point_balance")
    public String pointBalance;

    @JsonName("point_balance_description")
    public String pointBalanceDescription;

    @JsonName("change_card")
    public String changeCard;
}
