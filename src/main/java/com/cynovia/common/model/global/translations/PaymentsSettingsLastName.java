package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for editing the last name, with separate errors for invalid and empty input.
 */
public final class PaymentsSettingsLastName {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("error_text")
    public String errorText;

    @JsonName("error_empty_text")
    public String errorEmptyText;

    @JsonName("saving_changes")
    public String savingChanges;

    @JsonName("changes_saved")
    public String changesSaved;

    @JsonName("submit_button")
    public String submitButton;

    @JsonName("last_name")
    public String lastName;
}
