package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * These are content strings for MelveTo add vehicle manual search screen.
 */
public final class MelvetoAddVehicleSearch {

    /**
     * Strings for each step of the manual search, from make through model, year and fuel, plus the
     * KBA lookup. Every value is read by its annotated key.
     */
    @JsonName("instruction_text")
    public String instructionText;

    @JsonName("actionbar_title_make")
    public String actionbarTitleMake;

    @JsonName("actionbar_title_model")
    public String actionbarTitleModel;

    @JsonName("actionbar_title_year")
    public String actionbarTitleYear;

    @JsonName("actionbar_title_fuel")
    public String actionbarTitleFuel;

    @JsonName("actionbar_title_kba")
    public String actionbarTitleKba;

    @JsonName("actionbar_subtitle_kba")
    public String actionbarSubtitleKba;

    @JsonName("dialog_text")
    public String dialogText;

    @JsonName("dialog_title")
    public String dialogTitle;

    @JsonName("make_hint")
    public String makeHint;

    @JsonName("update_button")
    public String updateButton;

    @JsonName("add_button")
    public String addButton;

    @JsonName("ok_button")
    public String okButton;

    @JsonName("cancel_button")
    public String cancelButton;

    @JsonName("quicksearch_field_hint")
    public String quicksearchFieldHint;

    @JsonName("missing_model_button")
    public String missingModelButton;

    /**
     * Shown when a search returns nothing.
     */
    @JsonName("no_results_text")
    public String noResultsText;

    @JsonName("list_header")
    public String listHeader;

    @JsonName("model_text")
    public String modelText;

    @JsonName("make_text")
    public String makeText;

    @JsonName("year_hint")
    public String yearHint;

    @JsonName("model_hint")
    public String modelHint;

    @JsonName("fuel_type_hint")
    public String fuelTypeHint;

    @JsonName("engine_size_hint")
    public String engineSizeHint;

    @JsonName("find_lubes_button")
    public String findLubesButton;

    @JsonName("add_vehicle_manually_button")
    public String addVehicleManuallyButton;

    /**
     * The alert and button for a missing make pair with missingModelButton and the missing model
     * action bar title.
     */
    @JsonName("missing_make_alert")
    public String missingMakeAlert;

    @JsonName("missing_make_button")
    public String missingMakeButton;

    @JsonName("alert_required_fields")
    public String alertRequiredFields;

    @JsonName("subtitle_proceed_button")
    public String subtitleProceedButton;

    @JsonName("title_proceed_button")
    public String titleProceedButton;

    @JsonName("actionbar_title_missing_model")
    public String actionbarTitleMissingModel;

    @JsonName("search_field_hint")
    public String searchFieldHint;
}
