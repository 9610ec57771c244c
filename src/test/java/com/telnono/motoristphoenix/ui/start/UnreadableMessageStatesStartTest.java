package com.telnono.motoristphoenix.ui.start;

import static org.junit.Assert.assertTrue;

import com.cynovia.mgcommon.database.MGDatabaseHelper;

import account.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Start;

/**
 * A first start whose stored one-time message states can't be read: the start goes on as for a
 * new user, to the safety message. Its own class, as a first start needs a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadableMessageStatesStartTest {

    @Test
    public void startGoesOnWhenTheShownMessagesCannotBeRead() throws Exception {
        Start run = new Start();
        run.launchApp();
        MGDatabaseHelper.getInstance().getWritableDatabase().execSQL("DROP TABLE onetimemessage");
        run.steps("text:Select country to continue;text:Belgium;text:Nederlands;text:Next;wait:2;text:Doorgaan;wait:1");
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("Rijd veilig"));
    }
}
