package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertTrue;

import com.cynovia.common.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import config.EnvironmentHolder;
import run.Start;

/** A UAT build (-Dmotorist.flavor=uatMppInt), the United Kingdom from the start: the sign-in settings open with the version subtitle. */
@RunWith(RobolectricTestRunner.class)
public class SsoSettingsUatTest {

    @Test
    public void settingsOpenInATestBuild() throws Exception {
        EnvironmentHolder.environment = Environment.UAT_MPP_INT;
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:United Kingdom;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:3;"
                + "click:activity_home_burger;text:Settings");
        String texts = Screens.texts(run.top());
        assertTrue(texts, texts.startsWith("General settings\nVERSION 7.1.2\nENVIRONMENT: UAT_MPP_INT\n"));
    }
}
