package com.cynovia.common.model.global.translations;

import serialization.JsonName;

public class PaymentsGeofencesActions {

    @JsonName("see_available_offers")
    public String seeAvailableOffers;

    @JsonName("dismiss_button")
    public String dismissButton;

    @JsonName("open_loyalty")
    public String openLoyalty;

    /**
     * The Java name follows the key "pay_fuag" as it stands.
     */
    @JsonName("pay_fuag")
    public String payFuag;

}
