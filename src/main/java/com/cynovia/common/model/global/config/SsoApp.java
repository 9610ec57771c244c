package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * Single sign-on switches and images from config. Boxed flags keep null when the key is absent.
 */
public class SsoApp {

    @JsonName("sso_drive_enabled")
    private Boolean driveEnabled;

    /**
     * Primitive field, so an absent key leaves it false.
     */
    @JsonName("ereceipt_sso_activation")
    private boolean ereceiptSsoActivation;

    @JsonName("shell_drive_service_access_card_image")
    private String driveServiceAccessCardImageUrl;

    @JsonName("sso_loyalty_enabled")
    private Boolean loyaltyEnabled;

    @JsonName("loyalty_service_access_card_image")
    private String loyaltyServiceAccessCardImageUrl;

    @JsonName("mygarage_service_access_card_image")
    private String myGarageServiceAccessCardImageUrl;

    @JsonName("sso_mpayments_enabled")
    private Boolean paymentsEnabled;

    @JsonName("payments_service_access_card_image")
    private String paymentsServiceAccessCardImageUrl;

    @JsonName("drive_mygarage_migration_prompt")
    private Boolean showDriveMelveToMigrationPrompt;

    @JsonName("payments_migration_prompt")
    private Boolean showPaymentsMigrationPrompt;

    @JsonName("sso_goplus_enabled")
    private Boolean ssoGoplusEnabled;

    @JsonName("sso_goplus_live")
    private Boolean ssoGoplusLive;

    @JsonName("sso_goplus_media")
    private String ssoGoplusMedia;

    @JsonName("sso_start_migration_image")
    private String startMigrationImageUrl;

    public String getDriveServiceAccessCardImageUrl() {
        return driveServiceAccessCardImageUrl;
    }

    public String getLoyaltyServiceAccessCardImageUrl() {
        return loyaltyServiceAccessCardImageUrl;
    }

    public String getMyGarageServiceAccessCardImageUrl() {
        return myGarageServiceAccessCardImageUrl;
    }

    public String getPaymentsServiceAccessCardImageUrl() {
        return paymentsServiceAccessCardImageUrl;
    }

    /**
     * These boxed getters may return null; callers must not unbox them without a check.
     */
    public Boolean getShowDriveMelveToMigrationPrompt() {
        return showDriveMelveToMigrationPrompt;
    }

    public Boolean getShowPaymentsMigrationPrompt() {
        return showPaymentsMigrationPrompt;
    }

    public Boolean getSsoGoplusEnabled() {
        return ssoGoplusEnabled;
    }

    public Boolean getSsoGoplusLive() {
        return ssoGoplusLive;
    }

    public String getSsoGoplusMedia() {
        return ssoGoplusMedia;
    }

    public String getStartMigrationImageUrl() {
        return startMigrationImageUrl;
    }

    public boolean isDriveEnabled() {
        // Absent flag counts as disabled.
        return driveEnabled == null ? false : driveEnabled;
    }

    public boolean isEreceiptSsoActivation() {
        return ereceiptSsoActivation;
    }

    public boolean isLoyaltyEnabled() {
        // Absent flag counts as disabled.
        return loyaltyEnabled == null ? false : loyaltyEnabled;
    }

    public boolean isPaymentsEnabled() {
        // Absent flag counts as disabled.
        return paymentsEnabled == null ? false : paymentsEnabled;
    }
}
