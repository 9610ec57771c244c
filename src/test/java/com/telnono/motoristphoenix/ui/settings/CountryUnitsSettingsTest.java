package com.telnono.motoristphoenix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cynovia.common.Environment;
import com.telnono.motoristphoenix.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import account.Screens;
import config.EnvironmentHolder;
import run.Start;

/**
 * Germany in a UAT build (-Dmotorist.flavor=uatMppInt), from the start: the sign-in settings open with the version
 * subtitle; their "Land und Einheiten" page reads its title and headers in German, and marks the stored units (Kilometer and Liter until another is tapped; a tapped one stays marked on reopening).
 * Changing the country there to the Netherlands opens the older settings page; back from it is home.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryUnitsSettingsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsOpenInATestBuildAndTheCountryPageMarksTheStoredUnits() throws Exception {
        EnvironmentHolder.environment = Environment.UAT_MPP_INT;
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Germany;text:Deutsch;text:Next;wait:2;text:Weiter;wait:2;text:Weiter;wait:3;"
                + "click:change_over_close;click:activity_home_burger;text:Einstellungen");
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.startsWith("Allgemeine Einstellungen\nVERSION 7.1.2\nENVIRONMENT: UAT_MPP_INT\n"));
        run.steps("text:Land und Einheiten");
        texts = Screens.texts(run.top());
        assertTrue(texts, texts.startsWith("Land und Einheiten\nLand und Sprache\nDeutschland - Deutsch\nMaße und Einheiten\n"));
        assertTrue(texts, texts.endsWith("Kilometer\nMeilen\nLiter\nGallonen\n"));
        // the options' ids: 2 Kilometer, 3 Meilen, 4 Liter, 5 Gallonen
        assertEquals("Kilometer Liter", marked(run.top()));
        run.steps("text:Meilen;back;text:Land und Einheiten");
        assertEquals("Meilen Liter", marked(run.top()));
        // to the Netherlands, which has no sign-in settings: the older settings page takes over, and back from it (past the
        // app's two-second guard against starting the same screen twice) is home
        run.steps("text:Deutschland - Deutsch;text:Netherlands;text:Nederlands;text:Bestätigen;text:Doorgaan");
        assertEquals(SettingsActivity.class, run.top().getClass());
        run.steps("wait:2;back");
        assertEquals(HomeActivity.class, run.top().getClass());
    }

    /** The unit options drawn with the selected look (the underline at their foot), by text. */
    private static String marked(Activity page) {
        StringBuilder marked = new StringBuilder();
        for (int id = 2; id <= 5; id++) {
            android.widget.TextView option = page.findViewById(id);
            Bitmap drawn = Bitmap.createBitmap(option.getWidth(), option.getHeight(), Bitmap.Config.ARGB_8888);
            option.draw(new Canvas(drawn));
            if (drawn.getPixel(option.getWidth() / 2, option.getHeight() - 1) != 0) {
                marked.append(marked.length() == 0 ? "" : " ").append(option.getText());
            }
        }
        return marked.toString();
    }
}
