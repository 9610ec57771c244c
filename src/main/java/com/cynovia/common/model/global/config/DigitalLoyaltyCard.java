package com.cynovia.common.model.global.config;

import a6.b_2;

import java.util.ArrayList;
import java.util.List;

public class DigitalLoyaltyCard {
    @b_2("android_pay")
    private Boolean androidPay;

    @b_2("ap_button_image_high_density_screen")
    private String androidPayButtonImage;

    @b_2("loyalty_cards")
    private List<LoyaltyCardConfig> loyaltyCardConfigs;

    public String getAndroidPayButtonImage() {
        return androidPayButtonImage;
    }

    /**
     * Returns a fresh copy, or an empty list when absent, so callers may change it without
     * touching this object.
     */
    public List<LoyaltyCardConfig> getLoyaltyCardConfigs() {
        return loyaltyCardConfigs == null
                ? new ArrayList<LoyaltyCardConfig>()
                : new ArrayList<>(loyaltyCardConfigs);
    }

    /**
     * Absent flag counts as disabled.
     */
    public Boolean isAndroidPayEnabled() {
        return androidPay == null ? false : androidPay;
    }

    public void setLoyaltyCardConfigs(List<LoyaltyCardConfig> loyaltyCardConfigs) {
        this.loyaltyCardConfigs = loyaltyCardConfigs;
    }
}
