/*
 * Launches the debug info activity for the en-GB market and expands every group of its expandable
 * list. It then lays the list out on a tall fixed frame and checks the collected screen text for
 * the section titles and the market code.
 */
package com.telnono.motoristphoenix.ui.debug;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 6: the debug info screen lists the app's sections, the market in use and the payments section. */
@RunWith(RobolectricTestRunner.class)
public class MotoristInfoTest {

    @Test
    public void showsTheBackendAndMarketInUse() throws Exception {
        Screens.selectMarket("en-GB");
        MotoristInfoActivity activity = Robolectric.buildActivity(MotoristInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotoristInfoActivity.class)).setup().get();
        ExpandableListView list = activity.findViewById(R.id.faq_listview);
        // Each group is expanded so that its child rows can be laid out and read, not only the
        // group headers.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            list.expandGroup(i);
        }
        Screens.idle(0.5);
        // A layout pass is needed before a ListView creates any row views. Measuring with
        // unspecified specs and laying out into a 480 by 4000 box leaves room for every expanded
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        String shown = Screens.texts(activity);
        assertTrue(shown, shown.contains("Debug Info"));
        assertTrue(shown, shown.contains("Payments"));
        // The market code appears in parentheses and matches the ISO code passed to selectMarket
        // above.
        assertTrue(shown, shown.contains("(en-GB)"));
    }
}
