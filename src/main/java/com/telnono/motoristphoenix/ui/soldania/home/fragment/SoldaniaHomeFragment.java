/*
 * Drives the start-drive home page: it shows the driver's tier, efficiency and vehicle, and turns
 * a completed hold on the start button into a new route recording. A completed press asks for fine
 * location with request code 1. A grant fetches a one-time warning flag, and
 * StartDriveResultCallback then either starts the drive at once or first shows a warning dialog
 * whose hide callback starts it. startDrive grows the button tenfold, and
 * StartDriveAnimatorListener opens the recording screen when that animation ends. The host
 * activity is kept from onAttach until onDestroy and must implement StartDriveAnimationListener.
 */
package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.model.soldania.SoldaniaVehicle;
import com.telnono.motoristphoenix.ui.customviews.PhoenixCircleImageView;
import com.telnono.motoristphoenix.ui.melveto.MotoristMelveToVehicleListActivity;
import com.telnono.motoristphoenix.ui.soldania.customviews.GlowRingsView;
import com.telnono.motoristphoenix.ui.soldania.customviews.ProgressPressButton;
import com.telnono.motoristphoenix.ui.soldania.customviews.StartDriveView;
import com.telnono.motoristphoenix.ui.soldania.tutorial.SoldaniaTierExplanationActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import util.StringUtils;
import soldania.SoldaniaRepository;
import soldania.SoldaniaVehicleRepository;
import permission.PermissionCallback;
import solsalin.SsoNavigation;
import config.AppConfig;
import com.cynovia.common.util.LocationUtils;

/**
 * Registered as the start button's press listener and as the click listener of the profile and
 * vehicle views, so onProgressPressCompleted and onClick dispatch on view ids.
 */
public class SoldaniaHomeFragment extends SoldaniaHomeBaseFragment implements ProgressPressButton.CompletionListener, PermissionCallback, View.OnClickListener {
    /**
     * The button progress view
     */
    public StartDriveView startDriveView;
    /**
     * The halos views burst
     */
    public GlowRingsView glowRingsView;
    /**
     * The host activity.
     */
    private Activity activity;
    /**
     * The drive animation listener.
     */
    private StartDriveAnimationListener listener;
    /**
     * The user's profile info
     */
    private SoldaniaUserInfo userInfo;

    /**
     * The main container for the drive info
     */
    protected View driveInfoContainer;
    /**
     * The driver's profile image
     */
    protected PhoenixCircleImageView profileImage;
    /**
     * The driver's profile data
     */
    protected RelativeLayout profileDataLayout;

    /**
     * The profile image container
     */
    protected View profileImageContainer;
    /**
     * The driver's rating image
     */
    protected ImageView ratingImage;
    /**
     * The driver's efficiency
     */
    protected MGTextView efficiencyText;
    /**
     * The driver's status text
     */
    protected MGTextView statusText;
    /**
     * The vehicle images
     */
    protected PhoenixCircleImageView vehicleImage;
    /**
     * The vehicle halo effect image
     */
    protected ImageView vehicleHalo;
    /**
     * The vehicle text
     */
    protected MGTextView vehicleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soldania_home_start_drive, container, false);
        // setup views
        driveInfoContainer = view.findViewById(R.id.view_shell_drive_dashboard_card_content_drive_info);
        profileImage = (PhoenixCircleImageView) view.findViewById(R.id.driver_profile_image);
        profileDataLayout = (RelativeLayout) view.findViewById(R.id.driver_profile_data);
        profileImageContainer = view.findViewById(R.id.driver_profile_image_container);
        ratingImage = (ImageView) view.findViewById(R.id.driver_rating_image);
        efficiencyText = (MGTextView) view.findViewById(R.id.view_shell_drive_dashboard_card_content_driver_info_efficiency);
        statusText = (MGTextView) view.findViewById(R.id.view_shell_drive_dashboard_card_content_driver_info_status);

        vehicleImage = (PhoenixCircleImageView) view.findViewById(R.id.vehicle_picture);
        vehicleHalo = (ImageView) view.findViewById(R.id.vehicle_picture_halo);
        vehicleText = (MGTextView) view.findViewById(R.id.vehicle_text);

        startDriveView = (StartDriveView) view.findViewById(R.id.view_shell_drive_dashboard_card_content_start_button);
        glowRingsView = (GlowRingsView) view.findViewById(R.id.view_shell_drive_dashboard_card_content_start_rings);
        View vehicleImageContainer = view.findViewById(R.id.vehicle_picture_wrapper);

        // Falls back to one second of press time when the config has no Soldania section.
        float progressTime = 1f;
        if (AppConfig.getConfig().getSoldania() != null) {
            progressTime = AppConfig.getConfig().getSoldania().getStartButtonDelay();
        }
        startDriveView.setDurationSeconds(progressTime);
        // This fragment receives the completed hold in onProgressPressCompleted, which starts the
        // location permission request.
        startDriveView.setPressListener(this);
        profileImage.setOnClickListener(this);
        profileDataLayout.setOnClickListener(this);
        vehicleText.setOnClickListener(this);
        vehicleImageContainer.setOnClickListener(this);

        // The button's width is only known after layout, so the ring base radius is set in a
        // post-layout callback; a 200 px wide button gives a radius of 100, and odd widths round
        // down because of integer division.
        ViewUtils.runAfterLayout(startDriveView, new Runnable() {
            @Override
            public void run() {
                glowRingsView.setBaseRadius(startDriveView.getWidth() / 2);
            }
        });

        // Loads the current vehicle asynchronously; VehicleLoadCallback shows it, or shows the
        // add-vehicle button on failure or a null result.
        SoldaniaVehicleRepository.getInstance().fetchVehicle(new VehicleLoadCallback(this));
        return view;
    }

    @Override
    public void trackScreen() {
        //Nothing to do here
    }

    @Override
    public void onResume() {
        super.onResume();
        SsoNavigation.finishIfDriveInactive(getActivity());
        // Clears any hold progress left from before the pause, so the button starts empty again.
        startDriveView.resetProgress();
        // Re-applies the cached user info, which updateUserInfo may have stored before the views
        // existed; a null cache is ignored by updateProfile.
        updateProfile(userInfo);
        glowRingsView.setVisibility(View.VISIBLE);
        glowRingsView.setAnimating(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the activity cleared, showAddVehicleButton, startDrive's alert and the animator
        // listener's end handler all skip their work after destruction.
        activity = null;
    }

    @Override
    public void onProgressPressCompleted(View view) {
        // Only the start button triggers anything here; the request uses code 1, which every
        // permission callback below checks together with the permission name.
        switch (view.getId()) {
            case R.id.view_shell_drive_dashboard_card_content_start_button:
                getBaseActivity().requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateRoutes(List<SoldaniaRoute> routes, boolean addTopShadow) {
        //Nothing to do here
    }

    @Override
    public void updateUserInfo(SoldaniaUserInfo userInfo) {
        // Cached so that onResume can redraw the profile later.
        this.userInfo = userInfo;
        updateProfile(userInfo);
    }

    /**
     * Update the components that has the user's profile info
     *
     * @param userInfo The current user's info
     */
    private void updateProfile(SoldaniaUserInfo userInfo) {
        // Returns quietly when no user info has arrived yet or the views are not set;
        // efficiencyText is checked separately below, so a missing efficiency view does not block
        // the tier display.
        if (userInfo == null || profileImage == null || ratingImage == null || statusText == null) {
            return;
        }
        // set the efficiency
        float efficiency = userInfo.getTotalRating();

        // get the current user's avatar picture
        SsoNavigation.loadAvatar(profileImage, R.drawable.no_profile_pic_image);
        // set the current rating image
        switch (SoldaniaRepository.computeRatingLevel(userInfo)) {
            // Gold and Silver each have their own image and text; every other computed level falls
            // back to the bronze image and text.
            case Gold:
                ratingImage.setImageResource(R.drawable.rating_level_gold_circle);
                statusText.setText(StringUtils.format(T.driveHomeScreen.tierStatusText, T.driveGeneral.goldText));
                break;
            case Silver:
                ratingImage.setImageResource(R.drawable.rating_level_silver_circle);
                statusText.setText(StringUtils.format(T.driveHomeScreen.tierStatusText, T.driveGeneral.silverText));
                break;
            default:
                ratingImage.setImageResource(R.drawable.rating_level_bronze_circle);
                statusText.setText(StringUtils.format(T.driveHomeScreen.tierStatusText, T.driveGeneral.bronzeText));
                break;
        }

        // set the efficiency
        if (efficiencyText != null) {
            // Rounded to the nearest whole number before formatting, so a total rating of 72.5
            // shows as 73 and 72.4 as 72.
            efficiencyText.setText(StringUtils.format(T.driveHomeScreen.efficiencyText, Math.round(efficiency)));
        }
    }

    /**
     * Show the add vehicle button.
     */
    private void showAddVehicleButton() {
        // Skipped when the fragment has no activity, that is, before onAttach or after onDestroy.
        if (activity != null) {
            vehicleImage.setImageResource(R.drawable.soldania_add_vehicle_icon);
            vehicleHalo.setVisibility(View.GONE);
            TextViewColors.setTextColorRes(vehicleText, R.color.red);
            vehicleText.setText(T.driveHomeScreen.addVehicleButton);
        }
    }

    /**
     * Updates the vehicle picture and name.
     *
     * @param vehicle The vehicle to show, or null to show the add vehicle button
     */
    private void updateVehicle(SoldaniaVehicle vehicle) {
        // A null vehicle shows the add button; a vehicle with no picture at all keeps its name but
        // shows the add icon without a halo.
        if (vehicle == null) {
            showAddVehicleButton();
        } else {
            // A local picture takes priority over the remote image URL, and the halo is shown only
            // when one of the two exists.
            if (!StringUtils.isEmpty(vehicle.getLocalPicture())) {
                vehicleHalo.setVisibility(View.VISIBLE);
                ImageUtils.loadImageInto(activity, vehicleImage, vehicle.getLocalPicture(), null,
                        R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta, false);
            } else if (!StringUtils.isEmpty(vehicle.getImageUrl())) {
                vehicleHalo.setVisibility(View.VISIBLE);
                vehicleImage.setImageUrl(R.drawable.dashboard_card_loading_beta, mapper.ErrorMapper.avatarUrl(vehicle.getImageUrl()));
            } else {
                vehicleHalo.setVisibility(View.GONE);
                vehicleImage.setImageResource(R.drawable.soldania_add_vehicle_icon);
            }
            // Sets the text color back to black, undoing the red that showAddVehicleButton
            // applies.
            TextViewColors.setTextColorRes(vehicleText, R.color.black);
            vehicleText.setText(vehicle.getName());
        }
    }

    /**
     * Starts the drive animation when location is available, otherwise shows an alert.
     *
     * @param fragment The home fragment
     */
    static void startDrive(SoldaniaHomeFragment fragment) {
        // Resetting first clears the completed hold, whether the drive starts or the no-location
        // alert is shown.
        fragment.startDriveView.resetProgress();
        if (LocationUtils.isLocationEnabled()) {
            GAEvent.SoldaniaStartDrive.send();
            // Presses are disabled while the grow animation runs, so another hold cannot start a
            // second drive.
            fragment.startDriveView.setPressEnabled(false);
            // Scales the button to ten times its size; the listener reports the start to the host
            // and opens the route screen when the animation ends.
            ViewPropertyAnimator animator = fragment.startDriveView.animate().scaleX(10f).scaleY(10f);
            animator.setListener(new StartDriveAnimatorListener(fragment));
            animator.start();
        } else {
            GAEvent.SoldaniaStartDriveNoGPSAvailable.send();
            GenericDialogParam param = new GenericDialogParam();
            param.setDialogText(T.driveGeneralAlerts.alertCardSoldaNiaNoLocationServices);
            param.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
            // The alert needs a live activity, so it is skipped without notice after onDestroy.
            Activity activity = fragment.activity;
            if (activity != null) {
                DialogUtils.showDefaultDialog(activity, param, null);
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, String permission) {
        // Only a fine-location grant for request 1 continues the start flow; the one-time message
        // result then decides, in StartDriveResultCallback, whether a warning dialog comes first.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (requestCode == 1) {
                OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.StartStopDrivingConditionWarning,
                        new StartDriveResultCallback(this));
            }
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (requestCode == 1) {
                // A denial resets the button so the user can hold it again; the null check covers
                // a callback that arrives while the view is not set.
                if (startDriveView != null) {
                    startDriveView.resetProgress();
                }
            }
        }
    }

    @Override
    public String getRationaleMessage(int requestCode, String permission) {
        // Request 1 for fine location gets the start-drive explanation; any other request code or
        // permission gets the default text.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (requestCode == 1) {
                return T.permissionsDetails.soldaNiaStartDriveLocation;
            }
        }
        return T.permissionsDetails.defaultText;
    }

    @Override
    public String getNeverAskAgainMessage(int requestCode, String permission) {
        // Uses the same pairing as getRationaleMessage, for the case where the user chose never to
        // be asked again.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (requestCode == 1) {
                return T.permissionsDetails.soldaNiaStartDriveLocationNeverAskAgain;
            }
        }
        return T.permissionsDetails.defaultTextNeverAskAgain;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast fails for a host that does not implement StartDriveAnimationListener, so a
        // wrong host fails at once on attach rather than later, when the animation starts.
        try {
            listener = (StartDriveAnimationListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException("Activity must implement StartDriveAnimationListener");
        }
    }

    @Override
    public void onClick(View v) {
        // The profile image opens the profile; the profile data opens the tier explanation with
        // the cached user info; both vehicle views open the vehicle list with request code 333,
        // which onActivityResult reads back.
        switch (v.getId()) {
            case R.id.driver_profile_image:
                SsoNavigation.openProfile(activity);
                break;
            case R.id.driver_profile_data: {
                GAEvent.SoldaniaRatingExplanation.send();
                Intent tierExplanation = new Intent(getActivity(), SoldaniaTierExplanationActivity.class);
                // userInfo is passed as is and may still be null if no update has arrived yet.
                tierExplanation.putExtra("USER_INFO_KEY", userInfo);
                getActivity().startActivity(tierExplanation);
            }
            break;
            case R.id.vehicle_picture_wrapper:
            case R.id.vehicle_text: {
                GAEvent.SoldaniaHomeAddVehicle.send();
                // Started from the activity rather than the fragment, so the result reaches the
                // activity's onActivityResult first.
                activity.startActivityForResult(new Intent(activity, MotoristMelveToVehicleListActivity.class), 333);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 333 uses the returned extras; any other request code, or a
        // result that is not OK, reloads the vehicle from the repository instead.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            SoldaniaVehicle selectedVehicle = (SoldaniaVehicle) data.getSerializableExtra("selected_vehicle");
            // If no vehicle was selected, the current vehicle display stays unchanged.
            if (selectedVehicle != null) {
                updateVehicle(selectedVehicle);
            }
            // A newly added vehicle also gets an informational dialog on top of any vehicle
            // update.
            boolean justAddedVehicle = data.getBooleanExtra("justAddedVehicle", false);
            if (justAddedVehicle) {
                DialogUtils.showDefaultDialog(getActivity(), new GenericDialogParam(T.melvetoOverview.dialogTitle, T.melvetoOverview.dialogText, T.generalAlerts.buttonOk, null, true), null);
            }
        } else {
            SoldaniaVehicleRepository.getInstance().fetchVehicle(new VehicleLoadCallback(this));
        }
    }

    /**
     * These package-level accessors let the separate callback classes reach private state and
     * methods of the fragment.
     */
    static Activity getHostActivity(SoldaniaHomeFragment fragment) {
        return fragment.activity;
    }

    static StartDriveAnimationListener getListener(SoldaniaHomeFragment fragment) {
        return fragment.listener;
    }

    static void onVehicleMissing(SoldaniaHomeFragment fragment) {
        fragment.showAddVehicleButton();
    }

    static void onVehicleLoaded(SoldaniaHomeFragment fragment, SoldaniaVehicle vehicle) {
        fragment.updateVehicle(vehicle);
    }

    /**
     * Implemented by the host activity, as onAttach enforces, and notified when the start-drive
     * animation begins.
     */
    public interface StartDriveAnimationListener {
        public void onDriveStart();
    }
}
