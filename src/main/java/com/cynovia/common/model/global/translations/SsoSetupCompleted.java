/*
 * Translated strings in five key groups (setup_, complete_, complete_login_, pin_changed_ and
 * migration_complete_) that Gson binds by annotated key, leaving a field null when its key is
 * absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class SsoSetupCompleted {

    @SerializedName("setup_loyalty")
    public String setupLoyalty;
    @SerializedName("setup_loyalty_goplus")
    public String setupLoyaltyGoplus;
    @SerializedName("setup_payments")
    public String setupPayments;
    /**
     * The complete_ and complete_login_ keys are separate title, text and button triples, read
     * independently.
     */
    @SerializedName("complete_title")
    public String completeTitle;
    @SerializedName("complete_text")
    public String completeText;
    @SerializedName("complete_button")
    public String completeButton;
    @SerializedName("complete_login_title")
    public String completeLoginTitle;
    @SerializedName("complete_login_text")
    public String completeLoginText;
    @SerializedName("complete_login_button")
    public String completeLoginButton;
    /**
     * The pin_changed group has a subtitle where the completion groups have text.
     */
    @SerializedName("pin_changed_title")
    public String pinChangedTitle;
    @SerializedName("pin_changed_subtitle")
    public String pinChangedSubtitle;
    @SerializedName("pin_changed_button")
    public String pinChangedButton;
    /**
     * Has the same title, text and button shape as the completion groups above.
     */
    @SerializedName("migration_complete_title")
    public String migrationCompleteTitle;
    @SerializedName("migration_complete_text")
    public String migrationCompleteText;
    @SerializedName("migration_complete_button")
    public String migrationCompleteButton;

}
