package com.telnono.motoristphoenix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 3: the settings screen shows its sections, and a change of units is stored. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void storesTheChosenUnits() throws Exception {
        Screens.selectMarket("en-GB");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        Screens.idle(1);
        assertTrue(Screens.texts(settings), Screens.texts(settings).contains(T.settings.titleAppSettings));

        settings.findViewById(R.id.settings_distance_miles).performClick();
        settings.findViewById(R.id.settings_volume_galons).performClick();
        Screens.idle(0.5);
        assertEquals(1, NotificationsBusiness.getDistanceSetting());
        assertEquals(1, NotificationsBusiness.getVolumeSetting());

        settings.findViewById(R.id.settings_distance_km).performClick();
        Screens.idle(0.5);
        assertEquals(0, NotificationsBusiness.getDistanceSetting());
        assertTrue(settings.findViewById(R.id.settings_distance_km).isSelected());
    }
}
