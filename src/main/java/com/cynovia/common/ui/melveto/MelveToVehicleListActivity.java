/*
 * Abstract vehicle list screen. Each resume shows the loading view and asks VehicleSyncManager for
 * vehicles through a VehicleListCallback. It uses the local copy when the adapter already holds
 * vehicles and a server refresh when it does not. The static helpers and accessors give other
 * classes in the package access to the adapter, the loadingFromServer flag and the empty and
 * filled list states. Picking a make and model from the adapter opens the image screen with
 * request code 111; its result sets the selected vehicle's local picture, saves it and refetches
 * the list. Deletes go through confirmDeleteVehicle and DeleteVehicleDialogListener. Subclasses
 * supply the add flow, the details screen and the handling of a chosen SoldaniaVehicle.
 */
package com.cynovia.common.ui.melveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.cynovia.common.T;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import vehicle.DeleteVehicleListener;
import vehicle.VehicleListAdapter;

import callback.DataCallback;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import config.AppConfig;

import error.ServiceError;

import app.robbins.sync.VehicleSyncManager;

import util.StringUtils;

public abstract class MelveToVehicleListActivity extends BaseActionBarActivity implements View.OnClickListener, VehicleListAdapter.VehicleListCallbacks {
    /**
     * DeleteVehicleCallback reaches this adapter through getVehicleAdapter to put back a vehicle
     * whose delete failed.
     */
    private VehicleListAdapter vehicleAdapter;
    /**
     * True only when the latest resume fell back to refreshVehicles because the adapter was empty.
     */
    private Boolean loadingFromServer;

    protected RecyclerView vehicleList;
    protected ViewGroup noCarsContainer;
    protected MGTextView welcomeTextView;
    protected MGTextView infoTextView;
    protected ViewGroup loadingContainer;

    protected Boolean openSelectVehicleType;

    /**
     * Shows only the empty-state container. The welcome text is formatted with the account's first
     * name, or with an empty string when no account is signed in.
     */
    static void showEmptyState(MelveToVehicleListActivity activity) {
        activity.noCarsContainer.setVisibility(View.VISIBLE);
        activity.vehicleList.setVisibility(View.GONE);
        activity.loadingContainer.setVisibility(View.GONE);
        activity.welcomeTextView.setText(StringUtils.format(T.melvetoOverview.welcomeText,
                SsoBusiness.getInstance().getAccount() != null ? SsoBusiness.getInstance().getAccount().getProfile().getFirstName() : ""));
        activity.infoTextView.setText(T.melvetoOverview.additemText);
    }

    /**
     * After the adapter is filled, a pending VehicleDetails deep link is matched against each
     * vehicle's robbins id; vehicles without an id are skipped. For a link parameter "A1" and a
     * vehicle whose id is "A1", the details screen opens once and the deep link is cleared so it
     * will not fire again.
     */
    static void showVehicles(MelveToVehicleListActivity activity, List<RobbinsVehicle> vehicles) {
        activity.noCarsContainer.setVisibility(View.GONE);
        activity.vehicleList.setVisibility(View.VISIBLE);
        activity.loadingContainer.setVisibility(View.GONE);
        activity.vehicleAdapter.setVehicles(vehicles);
        DeepLinking linking = activity.getDeepLinking();
        if (linking != null && linking.getType() == DeepLinkType.VehicleDetails) {
            for (RobbinsVehicle vehicle : activity.vehicleAdapter.getVehicles()) {
                if (vehicle.getRobbinsId() != null && vehicle.getRobbinsId().equals(linking.getParameter())) {
                    activity.openVehicleDetails(vehicle, linking);
                    activity.clearDeepLink();
                    break;
                }
            }
        }
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        vehicleList = (RecyclerView) findViewById(R.id.melveto_car_list);
        noCarsContainer = (ViewGroup) findViewById(R.id.melveto_no_cars_container);
        welcomeTextView = (MGTextView) findViewById(R.id.welcome_text_view);
        infoTextView = (MGTextView) findViewById(R.id.info_text_view);
        loadingContainer = (ViewGroup) findViewById(R.id.melveto_loading_container);
        View addVehicleButton = findViewById(R.id.add_vehicle_button);
        View secondaryButtonView = findViewById(R.id.secondaryButton);

        boolean profileCompletion = getIntent().getBooleanExtra("PROFILE_COMPLETION", false);
        boolean showVehicleAdded = getIntent().getBooleanExtra("SHOW_ADDED_DIALOG", false);
        openSelectVehicleType = getIntent().getBooleanExtra("OPEN_SELECT_VEHICLE_TYPE_SCREEN", false);

        setScreenTitles(T.melvetoOverview.titleMelveto, null);
        titleView.setAllCaps(false);
        subTitleView.setVisibility(View.VISIBLE);
        subTitleView.setText(T.melvetoLogin.actionbarSubtitle);
        secondaryButton.setImageResource(R.drawable.icon_add_beta);
        secondaryButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        secondaryButton.setVisibility(View.VISIBLE);

        // A chosen make and model opens the image screen from this activity with request code 111,
        // which onActivityResult handles.
        vehicleAdapter = new VehicleListAdapter(this, this, new MakeModelListener() {
            @Override
            public void onMakeModelChosen(String make, String model) {
                MelveToAddVehicleImageActivity.start(MelveToVehicleListActivity.this, make, model);
            }
        });

        vehicleList.setAdapter(vehicleAdapter);
        vehicleList.setLayoutManager(new LinearLayoutManager(this));

        addVehicleButton.setOnClickListener(this);
        secondaryButtonView.setOnClickListener(this);

        // With the flag set, the add flow starts at once and this screen finishes instead of
        // staying on the back stack.
        if (openSelectVehicleType) {
            onClickAddVehicle(null);
            finish();
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Every resume starts from the loading view alone, and the callback decides what to show
        // next.
        loadingContainer.setVisibility(View.VISIBLE);
        noCarsContainer.setVisibility(View.GONE);
        vehicleList.setVisibility(View.GONE);

        loadingFromServer = false;
        VehicleListCallback vehicleCallback = new VehicleListCallback(this);
        // A non-empty adapter fetches the stored vehicles by make name. A null or empty adapter,
        // for example on the first resume, sets loadingFromServer and calls refreshVehicles with
        // false.
        if (vehicleAdapter.getVehicles() != null && vehicleAdapter.getVehicles().size() != 0) {
            VehicleSyncManager.getInstance().fetchVehiclesByMakeName(vehicleCallback);
        } else {
            loadingFromServer = true;
            VehicleSyncManager.getInstance().refreshVehicles(vehicleCallback, false);
        }
    }

    protected abstract void onVehiclesLoaded(List<RobbinsVehicle> vehicles);

    protected abstract void openVehicleDetails(RobbinsVehicle vehicle, DeepLinking deepLinking);

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The picture path is applied to the adapter's selected vehicle and the list is
            // redrawn. The vehicle is then persisted and saved with the flag set to true, and a
            // successful save refetches the list by date.
            if (requestCode == 111) {
                String localPath = data.getStringExtra("LocalPicturePathArg");
                RobbinsVehicle selectedVehicle = vehicleAdapter.getSelectedVehicle();
                if (selectedVehicle != null) {
                    selectedVehicle.setLocalPicture(localPath);
                    vehicleAdapter.notifyDataSetChanged();
                }
                selectedVehicle = vehicleAdapter.getSelectedVehicle();
                if (selectedVehicle != null) {
                    VehicleSyncManager.getInstance().persistVehicle(selectedVehicle);
                    VehicleSyncManager.getInstance().saveVehicleWithFlag(selectedVehicle, new DataCallback<RobbinsVehicle>() {
                        @Override
                        public void onData(RobbinsVehicle savedVehicle) {
                            VehicleSyncManager.getInstance().fetchVehiclesByDate(new VehicleListRefreshCallback(MelveToVehicleListActivity.this));
                        }

                        @Override
                        public void onFailure(ServiceError error) {
                            Toast.makeText(getApplicationContext(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
                        }

                    }, true);
                }
            } else if (requestCode == 20) {
                // Request code 20 returns a SoldaniaVehicle under "selected_vehicle", which is
                // the key the add-image screen also uses.
                SoldaniaVehicle vehicle = (SoldaniaVehicle) data.getSerializableExtra("selected_vehicle");
                onSoldaniaVehicleSelected(vehicle);
            } else {
                Toast.makeText(getApplicationContext(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backPressEnabled comes from the base activity, and while it is false the back press is
        // ignored.
        if (!backPressEnabled)
            return;
        super.onBackPressed();
    }

    @Override
    public final void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The in-list add button and the action bar's secondary button both lead to the subclass's
        // add flow.
        if (id == R.id.add_vehicle_button || id == R.id.secondaryButton)
            onClickAddVehicle(v);
    }

    @Override
    public abstract void onClickAddVehicle(View view);

    protected abstract void onSoldaniaVehicleSelected(SoldaniaVehicle vehicle);

    /**
     * Shows an OK/Cancel dialog; DeleteVehicleDialogListener notifies the delete listener and
     * submits the vehicle when the dialog hides.
     */
    public final void confirmDeleteVehicle(RobbinsVehicle vehicle, final DeleteVehicleListener deleteListener) {
        DialogUtils.showDefaultDialog(MelveToVehicleListActivity.this,
                new GenericDialogParam(T.melvetoEditVehicle.deleteButton, T.melvetoEditVehicle.deleteAlert, T.generalAlerts.buttonOk, T.generalAlerts.buttonCancel, true),
                new DeleteVehicleDialogListener(this, deleteListener, vehicle));
    }

    /**
     * Static accessors let other classes in the package read and set private state without getters
     * on the instance.
     */
    static VehicleListAdapter getVehicleAdapter(MelveToVehicleListActivity activity) {
        return activity.vehicleAdapter;
    }

    static Boolean isLoadingFromServer(MelveToVehicleListActivity activity) {
        return activity.loadingFromServer;
    }

    static void setLoadingFromServer(MelveToVehicleListActivity activity, Boolean loadingFromServer) {
        activity.loadingFromServer = loadingFromServer;
    }

    /**
     * Lets a child view keep a touch gesture instead of the RecyclerView taking it over.
     */
    public final void disallowListInterception() {
        vehicleList.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    protected final int getLayoutId() {
        // The layout must provide every view id that onCreateInternal looks up and casts.
        return R.layout.activity_melveto_car_list;
    }

    /**
     * Invoked by the adapter with the make and model to search images for.
     */
    public interface MakeModelListener {
        void onMakeModelChosen(String make, String model);
    }
}
