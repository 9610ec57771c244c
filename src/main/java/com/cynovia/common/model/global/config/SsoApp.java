/*
 * Holds single-sign-on settings read from JSON by Gson: which services take part, prompt flags,
 * and image URLs for cards and media. The drive, loyalty and payments flags are read through is
 * methods that turn a missing value into false. The e-receipt flag is a primitive boolean, so it
 * is false when its key is absent. All remaining Boolean and String getters return their raw
 * fields and may give null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class SsoApp {

    /**
     * Kept as a Boolean so a missing key stays null; isDriveEnabled maps that null to false.
     */
    @SerializedName("sso_drive_enabled")
    private Boolean driveEnabled;

    /**
     * Being a primitive, this flag stays false when the JSON does not contain the key.
     */
    @SerializedName("ereceipt_sso_activation")
    private boolean ereceiptSsoActivation;

    @SerializedName("shell_drive_service_access_card_image")
    private String driveServiceAccessCardImageUrl;

    @SerializedName("sso_loyalty_enabled")
    private Boolean loyaltyEnabled;

    @SerializedName("loyalty_service_access_card_image")
    private String loyaltyServiceAccessCardImageUrl;

    @SerializedName("mygarage_service_access_card_image")
    private String myGarageServiceAccessCardImageUrl;

    @SerializedName("sso_mpayments_enabled")
    private Boolean paymentsEnabled;

    @SerializedName("payments_service_access_card_image")
    private String paymentsServiceAccessCardImageUrl;

    /**
     * JSON key drive_mygarage_migration_prompt fills this flag.
     */
    @SerializedName("drive_mygarage_migration_prompt")
    private Boolean showDriveMelveToMigrationPrompt;

    @SerializedName("payments_migration_prompt")
    private Boolean showPaymentsMigrationPrompt;

    @SerializedName("sso_goplus_enabled")
    private Boolean ssoGoplusEnabled;

    @SerializedName("sso_goplus_live")
    private Boolean ssoGoplusLive;

    @SerializedName("sso_goplus_media")
    private String ssoGoplusMedia;

    @SerializedName("sso_start_migration_image")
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
     * Returns the raw Boolean, which is null when the key is absent; unboxing it directly would
     * throw NullPointerException.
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
        // Null gives false, and a stored TRUE or FALSE is unboxed as is.
        return driveEnabled == null ? false : driveEnabled;
    }

    public boolean isEreceiptSsoActivation() {
        return ereceiptSsoActivation;
    }

    /**
     * Null gives false, so a missing loyalty key counts as disabled.
     */
    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled == null ? false : loyaltyEnabled;
    }

    /**
     * Null gives false, so a missing payments key counts as disabled.
     */
    public boolean isPaymentsEnabled() {
        return paymentsEnabled == null ? false : paymentsEnabled;
    }
}
