/*
 * Holds digital loyalty card settings read by Gson: a payment-button flag, its button image and a
 * list of card configs.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DigitalLoyaltyCard {
    @SerializedName("android_pay")
    private Boolean androidPay;

    @SerializedName("ap_button_image_high_density_screen")
    private String androidPayButtonImage;

    @SerializedName("loyalty_cards")
    private List<LoyaltyCardConfig> loyaltyCardConfigs;

    public String getAndroidPayButtonImage() {
        return androidPayButtonImage;
    }

    public List<LoyaltyCardConfig> getLoyaltyCardConfigs() {
        // Returns a new list on each call, or an empty one when none was set, so callers can
        // change it without touching the stored list. The setter, by contrast, keeps the caller's
        // list itself.
        return loyaltyCardConfigs == null
                ? new ArrayList<LoyaltyCardConfig>()
                : new ArrayList<>(loyaltyCardConfigs);
    }

    public Boolean isAndroidPayEnabled() {
        // A missing flag counts as disabled.
        return androidPay == null ? false : androidPay;
    }

    public void setLoyaltyCardConfigs(List<LoyaltyCardConfig> loyaltyCardConfigs) {
        this.loyaltyCardConfigs = loyaltyCardConfigs;
    }
}
