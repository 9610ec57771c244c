package com.telnono.motoristphoenix.ui.cylero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 5: the market's motorsport experiences are listed, and one opens its details. */
@RunWith(RobolectricTestRunner.class)
public class MsExperienceListTest {

    @Test
    public void listsTheExperiencesAndOpensOne() throws Exception {
        Screens.selectMarket("en-GB");
        MsExperienceListActivity list = Robolectric.buildActivity(MsExperienceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsExperienceListActivity.class)).setup().get();
        Screens.idleUntil(() -> Screens.texts(list).contains("Onboard lap at Monza"), 5);
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("Pit stop at Silverstone") && shown.contains("Onboard lap at Monza"));

        Screens.clickText(list, "Onboard lap at Monza");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MsExperienceDetailsActivity.class.getName(), next.getComponent().getClassName());
        MsExperienceDetailsActivity details = Robolectric.buildActivity(MsExperienceDetailsActivity.class, next).setup().get();
        Screens.idle(0.5);
        assertTrue(Screens.texts(details), Screens.texts(details).contains("A 360-degree lap from the driver's seat."));
    }
}
