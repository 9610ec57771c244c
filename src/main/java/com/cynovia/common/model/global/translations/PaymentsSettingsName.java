/*
 * Final Gson holder for first-name editing strings, sharing its keys with PaymentsSettingsLastName
 * except first_name; Gson fills each field from its key and leaves missing ones null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsName {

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

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("submit_button")
    public String submitButton;
}
