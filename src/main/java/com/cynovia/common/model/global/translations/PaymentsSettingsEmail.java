/*
 * Final Gson holder for email-editing strings: two error texts, an already-registered error,
 * saving and saved status messages and a submit label, each read by its annotated key or null if
 * missing.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsEmail {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("error_text")
    public String errorText;

    @SerializedName("error_empty_text")
    public String errorEmptyText;

    @SerializedName("error_registered_email")
    public String errorRegisteredEmail;

    @SerializedName("saving_changes")
    public String savingChanges;

    @SerializedName("changes_saved")
    public String changesSaved;

    @SerializedName("submit_button")
    public String submitButton;

    @SerializedName("email")
    public String email;
}
