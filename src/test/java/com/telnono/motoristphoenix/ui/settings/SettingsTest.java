package com.telnono.motoristphoenix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.start.MotoristLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import config.AppConfig;
import run.Start;

/**
 * Job 3 (Belgium, from the start): miles and notifications off are chosen in the settings; both are
 * stored (the settings show them after a restart) and sent to the user's settings on the backend;
 * the country row opens the country choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void storesAndAppliesUnitsAndNotifications() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Belgium;text:Nederlands;text:Next;text:Doorgaan;text:Doorgaan;"
                + "click:activity_home_burger;text:Instellingen;click:settings_distance_miles;"
                + "click:settings_motorist_notifications_shell_label_off;text:Ja;back;restart;click:activity_home_burger;text:Instellingen");
        assertTrue(run.top().findViewById(R.id.settings_distance_miles).isSelected());
        assertTrue(((android.widget.ToggleButton) run.top().findViewById(R.id.settings_motorist_notifications_shell_label_off)).isChecked());
        assertEquals(1, NotificationsBusiness.getDistanceSetting());
        assertTrue(!NotificationsBusiness.isGeneralNotificationsEnabled());

        String stored = Screens.getPage(System.getProperty("motorist.backend.url")
                + "/apishell/v2/robbins/GeneralUserSettings?GeneralUserId=" + AppConfig.anonymousUser.getId());
        assertTrue(stored, stored.contains("\"Distance\":\"Imperial\"") && stored.contains("\"PushOptIn\":false"));

        run.steps("click:settings_country_row");
        assertEquals(MotoristLanguageActivity.class, run.top().getClass());
    }
}
