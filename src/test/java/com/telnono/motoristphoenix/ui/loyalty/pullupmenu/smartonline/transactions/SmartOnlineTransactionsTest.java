/*
 * Signs a member in for the Dutch market, lists its transactions and opens the first one's
 * details, then opens the same transaction again with its station name cleared. Finally it reloads
 * the member from the database into MotoristConfig and repeats the list and detail check. The
 * detail screen is built each time from the intent the list started, or from that intent with a
 * changed item extra. The last part checks that the products survive storing and reading back the
 * member.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions;

import account.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.database.dao.loyalty.SolUserDao;
import com.telnono.motoristphoenix.model.loyalty.SolTransaction;

import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the signed-in member's transaction history and one transaction's details. */
@RunWith(RobolectricTestRunner.class)
public class SmartOnlineTransactionsTest {

    @Test
    public void historyListsTransactionsAndOpensDetails() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");

        SmartOnlineTransactionsActivity list = Robolectric.buildActivity(SmartOnlineTransactionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartOnlineTransactionsActivity.class)).setup().get();
        Screens.idle(2);
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("Station Amsterdam Centrum"));
        assertTrue(shown, shown.contains("Station Utrecht Noord"));

        RecyclerView recycler = list.findViewById(R.id.transactions_recycler_view);
        // The member has exactly two transactions, the two stations above, so a third row would
        // fail here.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // The first row's details must hold the fuel and coffee products checked below.
        recycler.getChildAt(0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        SmartOnlineTransactionDetailsActivity detail = Robolectric.buildActivity(SmartOnlineTransactionDetailsActivity.class, details).setup().get();
        Screens.idle(0.5);
        shown = Screens.texts(detail);
        assertTrue(shown, shown.contains("Unleaded 95"));
        assertTrue(shown, shown.contains("Coffee"));

        // A transaction without a station name (the list shows its first product) opens too.
        SolTransaction withoutStation = (SolTransaction) details.getSerializableExtra("item");
        // The transaction taken from the intent is changed and put back under the same key, so the
        // rebuilt detail screen gets a transaction without a station.
        withoutStation.setStationName(null);
        details.putExtra("item", withoutStation);
        detail = Robolectric.buildActivity(SmartOnlineTransactionDetailsActivity.class, details).setup().get();
        Screens.idle(0.5);
        shown = Screens.texts(detail);
        assertTrue(shown, shown.contains("Unleaded 95"));

        // The member as stored, read back as on the next start, keeps the transaction's products.
        MotoristConfig.setSolUser(new SolUserDao().selectCurrentUser());
        // The reloaded member replaces the one set at sign-in, so this list shows the transactions
        // as stored in the database.
        list = Robolectric.buildActivity(SmartOnlineTransactionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartOnlineTransactionsActivity.class)).setup().get();
        Screens.idle(2);
        ((RecyclerView) list.findViewById(R.id.transactions_recycler_view)).getChildAt(0).performClick();
        // The intent here is the one started by clicking the first row of the new list.
        detail = Robolectric.buildActivity(SmartOnlineTransactionDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Screens.idle(0.5);
        shown = Screens.texts(detail);
        assertTrue(shown, shown.contains("Unleaded 95"));
        assertTrue(shown, shown.contains("Coffee"));
    }
}
