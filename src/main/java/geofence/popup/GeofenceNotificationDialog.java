/*
 * Shows a popup listing the actions allowed by the current feature flags: paying at the pump,
 * opening the loyalty card and seeing offers. Each row opens a screen and then dismisses the
 * popup, and any dismissal finishes the host given to setActivity and clears it. Rows are built
 * from buildActionItems, and a click finds its item by rebuilding that list and taking the row's
 * index. Creating the view records when the popup was shown in LocationCheckin. Denial of the
 * phone state permission under request code 4 also dismisses.
 */
package geofence.popup;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.GeofenceNotificationActivity;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyCardInfoActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview.MyOffersContainerActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpVerifyPinActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import daldenia.LocationCheckin;
import permission.PermissionCallback;

import java.util.ArrayList;

public class GeofenceNotificationDialog extends MGDialogFragment implements View.OnClickListener, PermissionCallback {

    /**
     * Start index of the row loop in onCreateView; its value is 0.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Static, so it holds one host until the dialog is dismissed; it must be set through setActivity
     * before the dialog is dismissed, or no host is finished.
     */
    private static GeofenceNotificationView activity;

    @Override
    public void onPermissionGranted(int requestCode, String permission) {

    }

    public static void setActivity(GeofenceNotificationView act) {
        activity = act;
    }

    @Override
    public void onPermissionDenied(int requestCode, String permission) {
        // Only this permission with request code 4 dismisses; any other denial, and every grant,
        // leaves the popup open.
        if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            switch (requestCode) {
                case 4:
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public String getPermissionRationale(int requestCode, String permission) {
        return T.permissionsDetails.paymentsPhone;
    }

    @Override
    public String getPermissionNeverAskAgainMessage(int requestCode, String permission) {
        return T.permissionsDetails.paymentsPhoneNeverAskAgain;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns a new list on each call, in a fixed order: pay, then loyalty, then offers. With
     * MobilePayment off and SOL and ObveNex on, the list is [OpenLoyalty, OpenOffers], so row 1
     * opens offers.
     */
    private static ArrayList<ActionItem> buildActionItems() {
        ArrayList<ActionItem> actionItems = new ArrayList<>();
        if (AppConfig.isFeatureEnabled(FeatureEnum.MobilePayment))
            actionItems.add(new ActionItem(R.drawable.fuag_icon_uk, T.paymentsGeofencesActions.payFuag
                    , "FUaG"));

        // Any one of the three flags adds a single loyalty row, however many of them are on.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL) || AppConfig.isFeatureEnabled(FeatureEnum.Sampus2) || AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            actionItems.add(new ActionItem(R.drawable.loyaltycard_icon, T.paymentsGeofencesActions.openLoyalty
                    , "OpenLoyalty"));
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNex)) {
            actionItems.add(new ActionItem(R.drawable.star_icon, T.paymentsGeofencesActions.seeAvailableOffers,
                    "OpenOffers"));
        }
        return actionItems;
    }

    @Override
    public void onClick(View v) {
        // dismiss() ends in onDismiss, which also finishes the host activity.
        if (v.getId() == R.id.dismiss_button) {
            dismiss();
            GAEvent.InAppNotificationsCloseNotification.send();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.geofence_popup_notification, container, false);
        root.findViewById(R.id.dismiss_button).setOnClickListener(this);

        LinearLayout insertPoint = root.findViewById(R.id.insert_point);
        // Adds one row per item, in list order, to the insert_point layout.
        for (int i = DEFAULT_ID; i < buildActionItems().size(); i++) {
            View actionItem = inflater.inflate(R.layout.layout_popup_geofence_item, insertPoint, false);
            // A final copy of the loop index, so each listener keeps its own row position.
            final int position = i;
            actionItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    // Rebuilds the list at click time and takes the item at this row's index, so
                    // the row and the item match only while the feature flags are as they were
                    // when the rows were built.
                    ActionItem selectedItem = getActionItems(GeofenceNotificationDialog.this).get(position);
                    GAEvent.InAppNotificationsClickOpenInApp.send(selectedItem.actionKey);
                    // Without an attached activity nothing opens and the popup stays; the click
                    // event above is already sent by then.
                    if (baseActivity != null) {
                        if ("OpenLoyalty".equals(selectedItem.actionKey)) {
                            // With SSO on, loyalty opens through the service access flow for
                            // Payments; otherwise the card info screen opens directly.
                            if (SsoBusiness.getInstance().isSsoEnabled())
                                SsoServiceAccessActivity.startWithFlow(getActivity(), SsoBusiness.ServiceType.Payments, null);
                            else
                                getActivity().startActivity(new Intent(getActivity(), LoyaltyCardInfoActivity.class));
                            dismiss();
                        } else if ("FUaG".equals(selectedItem.actionKey)) {
                            // As the notification's pay action: after the PIN, the payments home
                            // starts Fill Up & Go.
                            MpVerifyPinActivity.startWithDeepLinking(getActivity(), new DeepLinking(DeepLinkType.FuagGeofenceNotification, "geofence_fuag"));
                            dismiss();
                        } else if ("OpenOffers".equals(selectedItem.actionKey)) {
                            // ObveNexV2 picks the container offers screen over the older one.
                            if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
                                getActivity().startActivity(new Intent(getActivity(), MyOffersContainerActivity.class));
                            } else {
                                getActivity().startActivity(new Intent(getActivity(), MyOffersActivity.class));
                            }
                            dismiss();
                        }
                    }
                }
            });
            ((ImageView)actionItem.findViewById(R.id.notification_action_icon)).setImageResource(buildActionItems().get(i).iconRes);
            ((MGTextView)actionItem.findViewById(R.id.notification_action_title)).setText(buildActionItems().get(i).title);
            // Only the last row gets a white background, e.g. index 2 when there are three items.
            if (i == buildActionItems().size() - 1) {
                actionItem.setBackgroundColor(Color.WHITE);
            }
            insertPoint.addView(actionItem);
        }
        // getDialog() is null when the fragment is not shown as a dialog, and then these settings
        // are skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Asked for here, before the returned view is put into the dialog's window.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        // Runs on every view creation, so a popup recreated after rotation stamps a new time.
        LocationCheckin.getInstance().setTimeOfPopupShown(System.currentTimeMillis());
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog is closed first; the host is finished only after that.
        super.onDismiss(dialog);
        // A second dialog of the same host (one restored after a rotation) finds it released.
        if (activity != null) {
            ((GeofenceNotificationActivity)activity).finish();
            activity = null;
        }
    }

    /**
     * Gives code in this package the same freshly built list the rows come from.
     */
    static ArrayList<ActionItem> getActionItems(GeofenceNotificationDialog geofenceNotificationDialog) {
        return geofenceNotificationDialog.buildActionItems();
    }

    /**
     * One popup row: icon, shown title, and the key that the click handler matches and sends to
     * analytics.
     */
    private static final class ActionItem {
        public int iconRes;
        public String title;
        public String actionKey;

        public ActionItem(int iconRes, String title, String actionKey) {
            this.iconRes = iconRes;
            this.title = title;
            this.actionKey = actionKey;
        }
    }
}
