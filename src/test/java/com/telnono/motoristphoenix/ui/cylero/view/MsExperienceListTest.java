package com.telnono.motoristphoenix.ui.cylero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * Job 5 (Belgium): the market's motorsport experiences are listed, one opens its details, its video
 * downloads to the end and the 360 screen plays it after the countdown; back on the details the
 * downloaded video can be played or deleted. A push that links an experience opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class MsExperienceListTest {

    @Test
    public void listsDownloadsAndPlaysAnExperience() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Belgium;text:Nederlands;text:Next;text:Doorgaan;text:Doorgaan;media:96;"
                + "click:activity_home_burger;text:Ervaringen");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Pit stop at Silverstone"));

        run.steps("text:Onboard lap at Monza;text:Downloaden;click:motorsport_preparation_smartphone_text;wait:4");
        assertEquals(CyleroActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("/ 1:36"));

        run.steps("click:motorsport_player_close");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Verwijderen"));

        run.steps("push:com.urbanairship.push.ALERT=New lap&deepLinkType=Videos360Details&deepLinkParam=ms-001");
        assertEquals(MsExperienceDetailsActivity.class, run.top().getClass());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Pit stop at Silverstone"));
    }
}
