package com.telnono.motoristphoenix.ui.settings;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/** Germany, from the start: the sign-in settings' "Land und Einheiten" page reads its title and headers in German. */
@RunWith(RobolectricTestRunner.class)
public class CountryUnitsSettingsTest {

    @Test
    public void countryAndUnitsPageReadsItsTitles() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Germany;text:Deutsch;text:Next;wait:2;text:Weiter;wait:2;text:Weiter;wait:3;"
                + "click:change_over_close;click:activity_home_burger;text:Einstellungen;text:Land und Einheiten");
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.startsWith("Land und Einheiten\nLand und Sprache\nDeutschland - Deutsch\nMaße und Einheiten\n"));
        assertTrue(texts, texts.endsWith("Kilometer\nMeilen\nLiter\nGallonen\n"));
    }
}
