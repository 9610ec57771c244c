package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for editing the first name, with separate errors for invalid and empty input.
 */
public final class PaymentsSettingsName {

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

    @JsonName("first_name")
    public String firstName;

    @JsonName("submit_button")
    public String submitButton;
}
