/*
 * Dashboard card for starting a drive. loadData always shows the logged-out look: it hides the
 * logged-in container, stops the glow animation and picks the image from config or a placeholder.
 * A completed press on the start button asks for fine location permission with request code 1.
 * When that permission is granted, a one-time driving-conditions message is fetched. GPS state is
 * watched between onResume and onPause so the subtitle can switch between the normal text and the
 * no-location alert. startDrive resets the button and then either opens the drive screen, shows an
 * error toast or shows a no-GPS dialog.
 */
package app.dashboard3;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.customviews.PhoenixCircleImageView;
import com.telnono.motoristphoenix.ui.soldania.customviews.GlowRingsView;
import com.telnono.motoristphoenix.ui.soldania.customviews.ProgressPressButton;
import com.telnono.motoristphoenix.ui.soldania.customviews.StartDriveView;
import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.LocationStateMonitor;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import permission.PermissionCallback;

public class SoldaNiaCard extends DashboardCardFragment implements LocationStateMonitor.LocationStateListener, ProgressPressButton.CompletionListener, PermissionCallback {

    /**
     * The logged-out image and the logged-in container are both click targets, and onClick sends a
     * different analytics label for each.
     */
    public PhoenixImageView loggedOutImage;
    public View loggedInContainer;

    public PhoenixCircleImageView vehicleIcon;
    public View vehicleHalo;
    public GlowRingsView glowRingsView;
    public StartDriveView startDriveView;

    public View driveInfo;
    public View vehicleContainer;

    @Override
    protected SpannableString getTitle() {
        return new SpannableString(T.driveDashboard.soldaNiaText);
    }

    @Override
    protected SpannableString getSubtitle(boolean loaded) {
        // Reads the GPS state on every call, which is why onEnabled and onDisabled only need
        // syncTexts.
        String tex = LocationStateMonitor.isGpsEnabled() ?
             T.driveDashboard.descriptionText : T.driveGeneralAlerts.alertCardSoldaNiaNoLocationServices;
        return new SpannableString(tex);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.view_shell_drive_dashboard_card_content, container, false);

        loggedInContainer = rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_logged_in_container);
        loggedOutImage = (PhoenixImageView) rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_logged_out);

        driveInfo = rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_drive_info);
        MGTextView driveEfficiencyText = (MGTextView) rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_driver_info_efficiency);
        MGTextView driveStatus = (MGTextView) rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_driver_info_status);

        startDriveView = (StartDriveView) rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_start_button);
        glowRingsView = (GlowRingsView) rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_start_rings);

        vehicleContainer = rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_vehicle_container);
        vehicleIcon = (PhoenixCircleImageView) rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_vehicle_icon);
        vehicleHalo = rootView.findViewById(R.id.view_shell_drive_dashboard_card_content_vehicle_halo);

        loggedInContainer.setOnClickListener(this);
        loggedOutImage.setOnClickListener(this);

        return rootView;
    }

    @Override
    protected void loadData() {
        SsoBusiness ssoBusiness = SsoBusiness.getInstance();
        ssoBusiness.getService(SsoBusiness.ServiceType.Drive);

        // show the not logged content
        showIdle();
        // The logged-in container is hidden and the rings are stopped on every load, so the card
        // never leaves the logged-out look here.
        loggedInContainer.setVisibility(View.GONE);
        glowRingsView.setAnimating(false);

        // update the background image for the logged out state
        if (AppConfig.getConfig().getSoldania() != null && AppConfig.getConfig().getSoldania().getCardImageUrl() != null) {
            loggedOutImage.setImageUrl(AppConfig.getConfig().getSoldania().getCardImageUrl(), R.drawable.dashboard_card_loading_beta, R.drawable.dashboard_card_loading_beta);
        } else {
            loggedOutImage.setImageResource(R.drawable.placeholder_sl);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers the provider receiver so that GPS on/off changes reach the listeners added in
        // onResume.
        LocationStateMonitor.registerProviderReceiver(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.view_shell_drive_dashboard_card_content_logged_in_container) {
            GAEvent.DashboardSoldaniaClickCard.send("Logged In");
            onImageClick();
        } else if (viewId == R.id.view_shell_drive_dashboard_card_content_logged_out) {
            GAEvent.DashboardSoldaniaClickCard.send("Logged Out");
            onImageClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the animation and clears any half-finished press, so returning to the screen shows
        // a fresh button.
        glowRingsView.setAnimating(false);
        startDriveView.resetProgress();
        // The listener is paired with onResume, so GPS changes only refresh the subtitle while the
        // card is resumed.
        LocationStateMonitor.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationStateMonitor.addListener(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set-up the render for the animations
        float animationDuration =
                AppConfig.getConfig().getSoldania() == null ? 1f : AppConfig.getConfig().getSoldania().getStartButtonDelay();
        startDriveView.setDurationSeconds(animationDuration);
        startDriveView.setPressListener(this);
        // set-up the view
        vehicleIcon.setBorderWidth(3);
        vehicleIcon.setBorderColor(ContextCompat.getColor(view.getContext(), R.color.white));
    }

    @Override
    public void onEnabled() {
        syncTexts();
    }

    @Override
    public void onDisabled() {
        syncTexts();
    }

    @Override
    public void onProgressPressCompleted(View v) {
        // request the fine location permission
        getBaseActivity().requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, this);
    }

    @Override
    public void onPermissionGranted(int requestCode, String permission) {
        // Request code 1 and the permission name must match the values used in
        // onProgressPressCompleted; other codes are ignored here.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && requestCode == 1) {
            OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.StartStopDrivingConditionWarning,
                    new DrivingConditionsCallback(SoldaNiaCard.this));
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && requestCode == 1) {
            startDriveView.resetProgress(); // reset the progress
        }
    }

    @Override
    public String getPermissionRationale(int requestCode, String permission) {
        // Any other code or permission falls back to the default rationale text.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && requestCode == 1) {
            return T.permissionsDetails.soldaNiaStartDriveLocation;
        }
        return T.permissionsDetails.defaultText;
    }

    @Override
    public String getPermissionNeverAskAgainText(int requestCode, String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && requestCode == 1) {
            return T.permissionsDetails.soldaNiaStartDriveLocationNeverAskAgain;
        }
        return T.permissionsDetails.defaultTextNeverAskAgain;
    }

    /**
     * Package-level entry that starts the drive. The progress is reset first so the button is
     * ready again whichever branch runs.
     */
    static void startDrive(SoldaNiaCard card) {
        card.startDriveView.resetProgress();
        if (LocationStateMonitor.isGpsEnabled()) {
            GAEvent.SoldaniaStartDrive.send();
            DeepLinking deepLinking = new DeepLinking(DeepLinkType.SoldaniaNewRoute, "soldania");
            // With GPS on but no config section, the user only sees an unknown-error toast and the
            // drive screen is not opened.
            if (AppConfig.getConfig().getSoldania() == null) {
                Toast.makeText(card.getActivity(), T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
            } else {
                SoldaniaActivity.start(card.getActivity(), deepLinking);
            }
        } else {
            GAEvent.SoldaniaStartDriveNoGPSAvailable.send();
            GenericDialogParam dialogParam = new GenericDialogParam();
            dialogParam.setDialogText(T.driveGeneralAlerts.alertCardSoldaNiaNoLocationServices);
            dialogParam.setDialogPositiveButtonText(T.driveGeneralAlerts.okButton);
            // The dialog has only a positive button and a null listener, so it just informs the
            // user and closes.
            DialogUtils.showDefaultDialog(card.getActivity(), dialogParam, null);
        }
    }
}
