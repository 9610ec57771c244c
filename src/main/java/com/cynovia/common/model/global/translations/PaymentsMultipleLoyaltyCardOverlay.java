/*
 * Holds the translated strings for the overlay shown when several loyalty cards are involved,
 * filled by Gson by key. Missing keys leave their fields null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsMultipleLoyaltyCardOverlay {

    @SerializedName("title")
    public String title;

    @SerializedName("text_select_card")
    public String textSelectCard;

    @SerializedName("text_different_cards")
    public String textDifferentCards;

    @SerializedName("button_title_fill_up_go")
    public String buttonTitleFillUpGo;

    @SerializedName("button_title_motorist")
    public String buttonTitleMotorist;
}
