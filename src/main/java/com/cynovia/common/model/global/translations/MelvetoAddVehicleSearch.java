/*
 * Text for the manual vehicle search flow, read by Gson into public String fields by the JSON keys
 * in the annotations. Keys absent from the JSON leave their fields null. Each key appears once in
 * the class, and Gson rejects a class where two fields claim the same name.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for MelveTo add vehicle manual search screen.
 */
public final class MelvetoAddVehicleSearch {

    @SerializedName("instruction_text")
    public String instructionText;

    /**
     * There is one action bar title per search step (make, model, year, fuel, kba), and only kba
     * also has a subtitle.
     */
    @SerializedName("actionbar_title_make")
    public String actionbarTitleMake;

    @SerializedName("actionbar_title_model")
    public String actionbarTitleModel;

    @SerializedName("actionbar_title_year")
    public String actionbarTitleYear;

    @SerializedName("actionbar_title_fuel")
    public String actionbarTitleFuel;

    @SerializedName("actionbar_title_kba")
    public String actionbarTitleKba;

    @SerializedName("actionbar_subtitle_kba")
    public String actionbarSubtitleKba;

    @SerializedName("dialog_text")
    public String dialogText;

    @SerializedName("dialog_title")
    public String dialogTitle;

    /**
     * The hint fields for make, year, model, fuel type and engine size are spread through the
     * class rather than grouped together.
     */
    @SerializedName("make_hint")
    public String makeHint;

    @SerializedName("update_button")
    public String updateButton;

    /**
     * The update, add, ok and cancel button labels each read their own key.
     */
    @SerializedName("add_button")
    public String addButton;

    @SerializedName("ok_button")
    public String okButton;

    @SerializedName("cancel_button")
    public String cancelButton;

    @SerializedName("quicksearch_field_hint")
    public String quicksearchFieldHint;

    /**
     * missing_model_button and actionbar_title_missing_model belong to the missing-model path,
     * while missing_make_alert and missing_make_button belong to the missing-make path. All four
     * are separate keys.
     */
    @SerializedName("missing_model_button")
    public String missingModelButton;

    @SerializedName("no_results_text")
    public String noResultsText;

    @SerializedName("list_header")
    public String listHeader;

    @SerializedName("model_text")
    public String modelText;

    @SerializedName("make_text")
    public String makeText;

    @SerializedName("year_hint")
    public String yearHint;

    @SerializedName("model_hint")
    public String modelHint;

    @SerializedName("fuel_type_hint")
    public String fuelTypeHint;

    @SerializedName("engine_size_hint")
    public String engineSizeHint;

    @SerializedName("find_lubes_button")
    public String findLubesButton;

    @SerializedName("add_vehicle_manually_button")
    public String addVehicleManuallyButton;

    @SerializedName("missing_make_alert")
    public String missingMakeAlert;

    @SerializedName("missing_make_button")
    public String missingMakeButton;

    @SerializedName("alert_required_fields")
    public String alertRequiredFields;

    /**
     * The proceed button's subtitle and title are two keys. Their declaration order does not
     * affect how Gson maps them.
     */
    @SerializedName("subtitle_proceed_button")
    public String subtitleProceedButton;

    @SerializedName("title_proceed_button")
    public String titleProceedButton;

    @SerializedName("actionbar_title_missing_model")
    public String actionbarTitleMissingModel;

    @SerializedName("search_field_hint")
    public String searchFieldHint;
}
