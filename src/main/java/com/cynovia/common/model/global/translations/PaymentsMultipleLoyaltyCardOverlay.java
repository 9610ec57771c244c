package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the overlay shown when more than one loyalty card is present.
 */
public final class PaymentsMultipleLoyaltyCardOverlay {

    @JsonName("title")
    public String title;

    @JsonName("text_select_card")
    public String textSelectCard;

    @JsonName("text_different_cards")
    public String textDifferentCards;

    /**
     * This key matches "button_title_fill_up_go" in PaymentsMainMenu, but each class reads its own
     * payload block.
     */
    @JsonName("button_title_fill_up_go")
    public String buttonTitleFillUpGo;

    @JsonName("button_title_motorist")
    public String buttonTitleMotorist;
}
