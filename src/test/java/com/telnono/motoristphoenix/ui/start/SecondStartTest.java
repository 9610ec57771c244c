package com.telnono.motoristphoenix.ui.start;

import static org.junit.Assert.assertEquals;

import com.telnono.motoristphoenix.ui.home.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Start;

/**
 * A later start: after the first start (Ireland, English, terms and safety message accepted, the
 * walkthrough skipped) the user closes the app; opened again, the welcome takes the stored market
 * and config and goes straight to home, without the country screen or the walkthrough.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondStartTest {

    @Test
    public void secondStartGoesStraightToHome() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;text:Skip;wait:3");
        assertEquals(HomeActivity.class, run.top().getClass());

        run.started.clear();
        run.steps("restart");
        assertEquals(Arrays.asList(MotoristWelcomeActivity.class.getName(), HomeActivity.class.getName()), run.started);
        assertEquals(HomeActivity.class, run.top().getClass());
    }
}
