/*
 * Final Gson holder for last-name editing strings; it uses the same keys as PaymentsSettingsName
 * except that last_name replaces first_name, and absent keys stay null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsLastName {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("error_text")
    public String errorText;

    @SerializedName("error_empty_text")
    public String errorEmptyText;

    @SerializedName("saving_changes")
    public String savingChanges;

    @SerializedName("changes_saved")
    public String changesSaved;

    @SerializedName("submit_button")
    public String submitButton;

    @SerializedName("last_name")
    public String lastName;
}
