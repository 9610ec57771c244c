/*
 * Shows lubricant recommendations for a vehicle passed in the intent: one LubeProductSection per
 * application, the equipment and app notes, and the change intervals. onCreateInternal renders the
 * intent's vehicle at once and then asks VehicleRepository for fresh data. VehicleLoadCallback
 * swaps in the new vehicle, rebinds the LubeCard, clears the product sections and renders again.
 * When a robbins vehicle id is given, RobbinsVehicleCallback fetches that vehicle and binds it to
 * the LubeCard. The callbacks reach this activity's private state only through the static
 * accessors defined here.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.lubematch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToAddVehicleAddImageActivity;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.AppNote;
import com.cynovia.common.model.vehicle.Application;
import com.cynovia.common.model.vehicle.ChangeInterval;
import com.cynovia.common.model.vehicle.EquipmentNote;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import app.garage.LubeCard;
import app.lube.LubeProductSection;
import app.robbins.sync.VehicleSyncManager;
import vehicle.data.VehicleRepository;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *         Lubematch recommendations.
 */
public class LubeRecommendationsActivity extends BaseActionBarActivity implements View.OnClickListener {


    /**
     * Backend ids of the applications already added as sections during the current pass, so
     * duplicates in the application list are skipped; populateRecommendations clears the list when
     * it ends.
     */
    private ArrayList<String> applicationIds = new ArrayList<String>();

    /**
     * Container for the product sections.
     */
    private ViewGroup productsContainer;

    private MGTextView generalNotesHeader;

    private MGTextView generalNotesTitle;

    private MGTextView generalNotesText;

    private ViewGroup intervalsContainer;

    private MGTextView intervalsHeader;

    private MGTextView intervalsTitle;

    private MGTextView intervalsText;

    private MGTextView addButton;

    private View loaderView;

    private Vehicle vehicle;

    private RobbinsVehicle robbinsVehicle;

    /**
     * Binds the vehicle data to the lube card; it is created in onCreateInternal before either
     * fetch is started.
     */
    private LubeCard recommendationLoader;

    /**
     * Binds the current vehicle, its manufacturer and robbinsVehicle to the lube card, passing
     * null as the last argument. robbinsVehicle stays null until RobbinsVehicleCallback stores it.
     * Requires vehicle and recommendationLoader to be set.
     */
    static void loadSpecs(LubeRecommendationsActivity activity) {
        LubeCard loader = activity.recommendationLoader;
        Vehicle vehicle = activity.vehicle;
        loader.bind(vehicle, vehicle.getManufacturer(), activity.robbinsVehicle, null);
    }

    /**
     * Only ever adds product sections, so a caller that renders again must first empty
     * productsContainer, as VehicleLoadCallback does.
     */
    private void populateRecommendations(){
        // Add a section for each application that is not shown yet.
            for (Application application: vehicle.getApplication()) {
                // Example: applications with ids A, B, A produce sections A and B only.
                if (!applicationIds.contains(application.getBackendId())) {
                    applicationIds.add(application.getBackendId());
                    vehicle.getCapacityUnit();
                    LubeProductSection lubeProductSection = new LubeProductSection(this, application);
                    productsContainer.addView(lubeProductSection);
                }
            }

        // The notes title is hidden on every pass; only the text view carries notes.
        generalNotesTitle.setVisibility(View.GONE);

        String equipmentNotes="";

            // emptyData ends true only when both equipment notes and app notes are null or empty.
            boolean emptyData = false;
            if(null==vehicle.getEquipmentNotes()||vehicle.getEquipmentNotes().isEmpty())
            {
                emptyData = true;
            } else {

                for (EquipmentNote note : vehicle.getEquipmentNotes()) {
                    // Each note becomes an HTML paragraph, so index 1 with text "Check oil" gives
                    // <p>1. Check oil</p>. App notes are appended after equipment notes in the
                    // same string.
                    equipmentNotes = equipmentNotes + "<p>" + note.getNoteIndex() + ". " + note.getText() + "</p>";
                }
            }
            if(null!=vehicle.getAppNotes()&&!vehicle.getAppNotes().isEmpty())
            {
                emptyData = false;
                for (AppNote note : vehicle.getAppNotes()) {
                    equipmentNotes = equipmentNotes + "<p>" + note.getNoteIndex() + ". " + note.getText() + "</p>";
                }
            }

            // Set even when the string is empty; the fallback below then overwrites it.
            generalNotesText.setText(Html.fromHtml(equipmentNotes));

        // With neither equipment notes nor app notes, show the "no notes" text
            if(emptyData)
            {
                generalNotesText.setText(T.lubematchRecommendations.noNotesText);
            }
        String intervals = "";

        if (null!=vehicle.getChangeIntervals()&&!vehicle.getChangeIntervals().isEmpty()) {
                for (ChangeInterval changeInterval : vehicle.getChangeIntervals()) {
                    // Intervals are plain text, one per line, so a trailing newline follows the
                    // last one.
                    intervals = intervals + changeInterval.getText() + "\n";
                }

            //Hide the "none" title if there are intervals.
            intervalsTitle.setVisibility(View.GONE);

            intervalsText.setText(intervals);
        } else {
            //hide the intervals section
            intervalsContainer.setVisibility(View.GONE);
        }

        // Clearing the ids lets the next call add sections again, which is why the container must
        // be emptied before a new render.
        applicationIds.clear();

    }

    /**
     * Starts the activity.
     *
     * @param activity the activity
     * @param vehicle  the vehicle
     */
    public static void start(Activity activity, Vehicle vehicle, String robbinsVehicleId, SearchCvpType searchCvpType) {
        // The search type is passed as its ordinal and read back through SearchCvpType.values() in
        // onCreateInternal.
        Intent intent = new Intent(activity, LubeRecommendationsActivity.class);
        intent.putExtra("search_cvp_type_key", searchCvpType.ordinal());
        intent.putExtra("vehicle_key", vehicle);
        intent.putExtra("robbins_vehicle_id_key", robbinsVehicleId);
        activity.startActivity(intent);
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        productsContainer = (ViewGroup) findViewById(R.id.lube_products_container);
        generalNotesHeader = (MGTextView) findViewById(R.id.lube_general_notes_header);
        generalNotesTitle = (MGTextView) findViewById(R.id.lube_general_notes_title);
        generalNotesText = (MGTextView) findViewById(R.id.lube_general_notes_text);
        intervalsContainer = (ViewGroup) findViewById(R.id.lube_intervals_container);
        intervalsHeader = (MGTextView) findViewById(R.id.lube_intervals_header);
        intervalsTitle = (MGTextView) findViewById(R.id.lube_intervals_title);
        intervalsText = (MGTextView) findViewById(R.id.lube_intervals_text);
        addButton = (MGTextView) findViewById(R.id.add_melveto_button);
        loaderView = findViewById(R.id.loader_view);
        addButton.setOnClickListener(this);


        // Retrieve vehicle.
        vehicle = (Vehicle) this.getIntent().getSerializableExtra("vehicle_key");
        // getExtras() is dereferenced directly, so the activity must be started with extras, as
        // start does.
        SearchCvpType searchCvpType = SearchCvpType.values()[this.getIntent().getExtras().getInt("search_cvp_type_key")];
        String robbinsVehicleId = getIntent().getExtras().getString("robbins_vehicle_id_key");
        setScreenTitles(T.motoristRecommendations.titleRecommendations, null);


        //Load the lubecard.
        recommendationLoader = new LubeCard(this);

        // Without a robbins vehicle id no fetch runs, and robbinsVehicle stays null for loadSpecs.
        if (robbinsVehicleId != null) {
            VehicleSyncManager.getInstance().fetchVehiclesByQuery(new RobbinsVehicleCallback(this), robbinsVehicleId);
        }

        generalNotesHeader.setText(T.lubematchRecommendations.notesHeader);
        intervalsHeader.setText(T.lubematchRecommendations.interavalsHeader);
        addButton.setText(T.lubematchRecommendations.addButton);
        addButton.setVisibility(View.GONE);

        // The intent's vehicle is shown immediately; VehicleLoadCallback renders again when the
        // fetched vehicle arrives.
        populateRecommendations();

        //Fetch the latest vehicle data
        VehicleRepository.getInstance().fetchVehicle(vehicle.getId(), new VehicleLoadCallback(this));
    }

    @Override
    public final void resumeActivity() {
        super.resumeActivity();
        // Each child is cast to LubeProductSection, so productsContainer must hold only those
        // sections; each one refreshes its rows on resume.
        for (int i = 0; i < productsContainer.getChildCount(); i++) {
            LubeProductSection child = (LubeProductSection) productsContainer.getChildAt(i);
            child.refreshRows();
        }

    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, replaces this screen. The lubricants vehicle
        // list starts in a new, cleared task with the added-vehicle dialog enabled and no deep
        // link.
        if (resultCode == Activity.RESULT_OK) {
            Intent listIntent = new Intent(this, LubricantsMelveToVehicleListActivity.class);
            listIntent.putExtra("DeepLinking", (Parcelable) null);
            listIntent.putExtra("PROFILE_COMPLETION", Boolean.FALSE);
            listIntent.putExtra("SHOW_ADDED_DIALOG", Boolean.TRUE);
            listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(listIntent);
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_melveto_button) {
            GAEvent.RecommendationMelveToAddtoMelveTo.send();
            // Opens the lubricants add-image screen for the current vehicle, with null as the last
            // argument.
            LubricantsMelveToAddVehicleAddImageActivity.launch(this, vehicle, null);
        }
    }

    /**
     * The static accessors below give the package's callbacks access to this activity's private
     * fields and rendering.
     */
    static View getLoaderView(LubeRecommendationsActivity activity) {
        return activity.loaderView;
    }

    static ViewGroup getProductsContainer(LubeRecommendationsActivity activity) {
        return activity.productsContainer;
    }

    static void setRobbinsVehicle(LubeRecommendationsActivity activity, RobbinsVehicle robbinsVehicle) {
        activity.robbinsVehicle = robbinsVehicle;
    }

    static void setVehicle(LubeRecommendationsActivity activity, Vehicle vehicle) {
        activity.vehicle = vehicle;
    }

    static void refreshRecommendations(LubeRecommendationsActivity activity) {
        activity.populateRecommendations();
    }

    @Override
    public final void onDisconnected() {
        // The no-internet view is drawn over the root content view and removed again in
        // onConnected.
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lube_details;
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }
}
