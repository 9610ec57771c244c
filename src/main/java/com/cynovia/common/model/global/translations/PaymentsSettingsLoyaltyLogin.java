/*
 * Final Gson holder for the strings of a loyalty-card view: card number, point balance with its
 * description, and a change-card action, each null when its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsLoyaltyLogin {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("card_number")
    public String cardNumber;

    @SerializedName("point_balance")
    public String pointBalance;

    @SerializedName("point_balance_description")
    public String pointBalanceDescription;

    @SerializedName("change_card")
    public String changeCard;
}
