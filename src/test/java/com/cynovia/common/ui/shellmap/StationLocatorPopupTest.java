/*
 * Checks that the US locator's icon intro shows on the first opening only. open() places the
 * device and builds the locator in normal mode, then waits for the first pop-up. The first opening
 * must show an IconPopupDialogFragment under the "dialog" tag, and pressing OK must replace or
 * remove it. A second opening in the same test must not bring it back, so the shown state has to
 * outlast the first activity.
 */
package com.cynovia.common.ui.shellmap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import account.Screens;
import app.ralvetor.ui.IconPopupDialogFragment;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.home.MarketState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The US locator's one-time intro shows on the first opening only. */
@RunWith(RobolectricTestRunner.class)
public class StationLocatorPopupTest {

    @Test
    public void introShowsOnce() throws Exception {
        MarketState.select("en-US", "US", "en");
        RalveTorActivity first = open();
        // The intro and the later fuel filter pop-up share this tag, so the checks test the
        // fragment's type and do not test for null.
        DialogFragment intro = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(intro instanceof IconPopupDialogFragment);
        String shown = Screens.texts(first);
        assertTrue(shown, shown.contains("New station icons") && shown.contains("payment icon"));
        intro.getDialog().findViewById(R.id.ok_button).performClick();
        Screens.idle(1);
        // the fuel filter pop-up comes after it
        assertFalse(first.getSupportFragmentManager().findFragmentByTag("dialog") instanceof IconPopupDialogFragment);
        // The first locator is finished before the second opens, so only the second one's dialogs
        // are checked.
        first.finish();

        RalveTorActivity second = open();
        assertFalse(second.getSupportFragmentManager().findFragmentByTag("dialog") instanceof IconPopupDialogFragment);
    }

    private static RalveTorActivity open() throws InterruptedException {
        // The position is set again on each opening, so each locator starts with a device
        // position.
        LocatorRun.placeDevice(40.7128, -74.0060);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalveTorActivity.class);
        intent.putExtra("ModeArg", RalveTorActivity.Mode.NORMAL);
        RalveTorActivity activity = Robolectric.buildActivity(RalveTorActivity.class, intent).setup().get();
        Screens.idle(2);
        return activity;
    }
}
