/*
 * Hosts a geofence notification dialog and decides, through a static check, whether such a popup
 * may appear now. On creation it reads a screen label from the launching intent and reports it as
 * an in-app notification event. It then registers itself with the dialog class through a static
 * setter and shows the dialog. shouldShowGeofencePopup combines the resumed activity, feature
 * flags, the time since the last popup and an external connection state, and it launches nothing
 * itself.
 */
package com.telnono.motoristphoenix.ui.home;

import android.os.Bundle;

import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import daldenia.LocationCheckin;
import geofence.popup.GeofenceNotificationDialog;
import geofence.popup.GeofenceNotificationView;

public class GeofenceNotificationActivity extends BaseActivity implements GeofenceNotificationView
{
    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        setContentView(R.layout.activity_tutorial);

        String screenNameLabel = getIntent().getStringExtra("SCREEN_NAME_LABEL");
        GAEvent.InAppNotificationsShowNotification.send(screenNameLabel);
        MGDialogFragment dialogFragment = new GeofenceNotificationDialog();
        // The dialog gets this activity through a static setter rather than its constructor, and
        // this is done before show so the reference is already set when the dialog is displayed.
        GeofenceNotificationDialog.setActivity(GeofenceNotificationActivity.this);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    public static boolean shouldShowGeofencePopup()
    {
        // The time difference between this notification and the last one should be 60 minutes, this is to avoid multiple notifications in a short duration
        long lastPopupShown = LocationCheckin.getInstance().getLastPopupDisplayed();
        // Example: a popup last recorded 30 minutes ago gives 1,800,000 ms, below the 3,600,000 ms
        // threshold, so the check returns false.
        long timeDifference = System.currentTimeMillis() - lastPopupShown;

        BaseActivity activity = BaseActivity.getResumedActivity();
        return activity != null
                && !activity.suppressChecks
                && AppConfig.isFeatureEnabled(FeatureEnum.CrmGeolocation)
                && (AppConfig.isFeatureEnabled(FeatureEnum.MobilePayment)
                || AppConfig.isFeatureEnabled(FeatureEnum.ObveNex)
                || AppConfig.isFeatureEnabled(FeatureEnum.SOL)
                || AppConfig.isFeatureEnabled(FeatureEnum.Sampus2)
                || AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL))
                && timeDifference >= 3600000
                && !com.bosch.myspin.serversdk.MySpinServerSDK.sharedInstance().isConnected();
    }
}
