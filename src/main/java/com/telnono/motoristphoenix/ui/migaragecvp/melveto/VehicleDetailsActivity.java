/*
 * Shows one garage vehicle with its reminders. onCreateInternal checks authorization, reads the
 * vehicle id and name from the intent, and asks VehicleSyncManager for the vehicle through
 * VehicleDetailsLoadCallback. That callback stores the vehicle here, draws the actions card and
 * header, and calls renderReminders. The edit button opens MelveToEditVehicleActivity for a
 * result: result 50 closes this screen and result 51 fetches the returned id again. The
 * package-level static helpers give the sibling callbacks access to private views and to the
 * vehicle, which stays null until the first load returns.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import config.AppConfig;
import app.reminder.ReminderTipDialog;
import app.garage.LubeCard;
import app.robbins.sync.ReminderManager;
import app.robbins.sync.VehicleSyncManager;
import app.util.time.DateUtils;
import app.ui.util.ViewAnimations;

public class VehicleDetailsActivity extends BaseActionBarActivity implements View.OnClickListener {

    private String vehicleName;
    private String vehicleId;
    private ViewGroup remindersContainer;
    private ScrollView remindersScrollView;
    private View loaderView;

    private RobbinsVehicle vehicle;
    private ViewGroup remindersHeader;

    private ReminderTipDialog loadingDialog;

    public static void launch(Activity context, String robbinsId, String vehicleName, DeepLinking deepLinking) {

        Intent intent = new Intent(context, VehicleDetailsActivity.class);
        intent.putExtra("vehicle_id_key", robbinsId);
        intent.putExtra("vehicle_name_key", vehicleName);
        intent.putExtra("DeepLinking", deepLinking);
        context.startActivity(intent);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_vehicle_details;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        this.remindersContainer = (ViewGroup) this.findViewById(R.id.vehicle_reminders_container);
        this.remindersScrollView = (ScrollView) this.findViewById(R.id.reminders_scroll_view);
        this.remindersHeader = (ViewGroup) this.findViewById(R.id.header_yellow_underlined_reminders);
        this.loaderView = this.findViewById(R.id.loader_view);

        this.secondaryButton.setOnClickListener(this);

        // ReminderManager keeps a static reference to this activity. It is assigned before the
        // authorization check, so it is set even when the screen finishes straight away.
        ReminderManager.activity = this;

        // Without authorization, the user is sent home with a login error and the method returns
        // before any extras are read or any fetch starts.
        if (AppConfig.getAuthorization() == null) {
            HomeActivity.startWithLoginError(this);
            finish();
            return;
        }

        this.vehicleId = this.getIntent().getStringExtra("vehicle_id_key");
        this.vehicleName = this.getIntent().getStringExtra("vehicle_name_key");

        this.secondaryButton.setImageResource(R.drawable.pencil_icon);
        this.secondaryButton.setVisibility(View.VISIBLE);
        // The intent's name is the title until showVehicleActions replaces it with the loaded
        // vehicle's show name.
        this.setScreenTitles(this.vehicleName, null);
        VehicleSyncManager.getInstance().fetchVehiclesByQuery(new VehicleDetailsLoadCallback(this), this.vehicleId);
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // Re-enable the edit button, which onClickEdit disables
        this.findViewById(R.id.secondaryButton).setClickable(true);
    }

    static void showRemindersHeader(VehicleDetailsActivity activity) {
        activity.remindersHeader.setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.header_text)).setText(T.melvetoCvpVehicleDetails.listHeader);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 50 is set by DeleteVehicleAction when the edit screen closes after its vehicle
        // submission.
        if (resultCode == 50) {
            this.finish();
        }
        // Result 51 comes from SaveVehicleCallback, which always puts vehicle_id_key. The data
        // intent is read without a null check, so any sender of 51 must supply that extra.
        if (resultCode == 51) {
            this.vehicleId = (String) data.getExtras().get("vehicle_id_key");
            VehicleSyncManager.getInstance().fetchVehiclesByQuery(new VehicleDetailsLoadCallback(this), this.vehicleId);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.secondaryButton) {
            this.onClickEdit(v);
        }
    }

    public void onClickEdit(View view) {
        GAEvent.MelvetoRemindersEditVehicle.send();
        // The button is disabled to block a second launch from a double tap; resumeActivity
        // enables it again.
        view.setClickable(false);
        Intent intent = new Intent(this, MelveToEditVehicleActivity.class);
        intent.putExtra("vehicle_id_key", this.vehicleId);
        // onActivityResult checks only the result code, never this request code 25.
        startActivityForResult(intent, 25);
    }

    /**
     * Fetches the vehicle again; its reminders are redrawn when it arrives.
     */
    public final void refreshData() {
        VehicleSyncManager.getInstance().fetchVehiclesByQuery(new VehicleDetailsLoadCallback(this), this.vehicleId);
    }

    public final void renderReminders() {
        // The reminders are merged from the vehicle that VehicleDetailsLoadCallback stored just
        // before calling this.
        ArrayList<RobbinsReminder> reminders = ReminderManager.mergeVehicleReminders(this.vehicle);
        for (RobbinsReminder r : reminders) {
            // A reminder expiring today, where daysUntil returns 0, triggers one tip check, and
            // the break keeps it to one fetch. For example, expiry days 3, 0, 0 fetch once, at the
            // second reminder.
            if (DateUtils.daysUntil(r.getExpiryDate()) == 0) {
                OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.ReminderTip,
                                                    new ReminderTipCallback(this));
                break;
            }
        }
        // The old cards stay visible until the fade-out ends; RemindersRenderer then builds the
        // new ones.
        ViewAnimations.fadeOut(this.remindersContainer, new RemindersRenderer(this, reminders));
    }

    static void showLoadingDialog(VehicleDetailsActivity activity) {
        // The dialog is created once and reused, and shown only while not visible, so repeated tip
        // triggers do not stack copies.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new ReminderTipDialog();
            activity.loadingDialog.setCancelable(true);
        }
        if (!activity.loadingDialog.isVisible()) {
            activity.loadingDialog.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    static void showVehicleActions(VehicleDetailsActivity activity) {
        // This helper runs after each load and again after VehicleRepository returns refreshed
        // model data, so it must tolerate repeat calls.
        activity.setScreenTitles(activity.vehicle.getShowName(), null);
        final LubeCard actionsCard = new LubeCard(activity);
        actionsCard.bind(activity.vehicle.getVehicle(), activity.vehicle.getShowName(), activity.vehicle,
                         SearchCvpType.melveTo);
    }

//region ACCESSORS

    static RobbinsVehicle getVehicle(VehicleDetailsActivity activity) {
        // These static accessors let the callbacks in this package read private fields without
        // widening their visibility.
        return activity.vehicle;
    }

    static ScrollView getRemindersScrollView(VehicleDetailsActivity activity) {
        return activity.remindersScrollView;
    }

    static ViewGroup getRemindersContainer(VehicleDetailsActivity activity) {
        return activity.remindersContainer;
    }

    static View getLoaderView(VehicleDetailsActivity activity) {
        return activity.loaderView;
    }

    static void setVehicle(VehicleDetailsActivity activity, RobbinsVehicle vehicle) {
        // Only VehicleDetailsLoadCallback calls this setter, so the vehicle is null until the
        // first fetch delivers data.
        activity.vehicle = vehicle;
    }

//endregion
}
