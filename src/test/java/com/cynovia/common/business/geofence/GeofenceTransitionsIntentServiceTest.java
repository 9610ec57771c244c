package com.cynovia.common.business.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynovia.common.model.global.config.Feature;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.telnono.motoristphoenix.ui.home.GeofenceNotificationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpVerifyPinActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.Screens;
import config.AppConfig;
import run.Start;

/**
 * Lingering at a station's geofence while the app is open brings up the app's geofence popup
 * over the screen in front. The event is the intent the location service sends.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsIntentServiceTest {

    @Test
    public void dwellingAtAStationShowsThePopup() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("location:52.3536,4.9344;text:Select country to continue;text:Netherlands;text:Nederlands;text:Next;wait:2;"
                + "text:Doorgaan;wait:2;text:Doorgaan;wait:3;geofence:AMS-003;wait:1");
        assertEquals(GeofenceNotificationActivity.class, run.top().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** In a market with mobile payments, the popup's pay row opens the payments PIN (the payments home then starts Fill Up & Go). */
    @Test
    public void thePayRowOpensThePaymentsPin() throws Exception {
        Screens.selectMarket("fr-FR");
        Feature payments = new Feature();
        payments.setFeature(FeatureEnum.MobilePayment);
        List<Feature> features = AppConfig.getGlobalConfig().getFeatures();
        features.add(payments);
        Field field = GlobalConfig.class.getDeclaredField("features");
        field.setAccessible(true);
        field.set(AppConfig.getGlobalConfig(), features);
        GeofenceNotificationActivity popup = Robolectric.buildActivity(GeofenceNotificationActivity.class).setup().visible().get();
        Screens.clickText(popup, "Pay for fuel");
        Intent pin = shadowOf(popup).getNextStartedActivity();
        assertNotNull("nothing opened", pin);
        assertEquals(MpVerifyPinActivity.class.getName(), pin.getComponent().getClassName());
    }
}
