package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for completion screens after setup, login, PIN change and migration.
 */
public class SsoSetupCompleted {

    @JsonName("setup_loyalty")
    public String setupLoyalty;
    @JsonName("setup_loyalty_goplus")
    public String setupLoyaltyGoplus;
    @JsonName("setup_payments")
    public String setupPayments;
    @JsonName("complete_title")
    public String completeTitle;
    @JsonName("complete_text")
    public String completeText;
    @JsonName("complete_button")
    public String completeButton;
    @JsonName("complete_login_title")
    public String completeLoginTitle;
    @JsonName("complete_login_text")
    public String completeLoginText;
    @JsonName("complete_login_button")
    public String completeLoginButton;
    @JsonName("pin_changed_title")
    public String pinChangedTitle;
    @JsonName("pin_changed_subtitle")
    public String pinChangedSubtitle;
    @JsonName("pin_changed_button")
    public String pinChangedButton;
    @JsonName("migration_complete_title")
    public String migrationCompleteTitle;
    @JsonName("migration_complete_text")
    public String migrationCompleteText;
    @JsonName("migration_complete_button")
    public String migrationCompleteButton;

}
