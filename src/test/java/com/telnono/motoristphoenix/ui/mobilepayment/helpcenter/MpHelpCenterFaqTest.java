/*
 * Opens the payments help centre with a wallet user in the session. For each of two rows, it taps
 * the row, builds the FAQ screen from the intent the tap started, and checks the title and one
 * question. It then taps that question in its list and checks the answer text. shown[i] holds
 * title, question and answer fragment for rows[i], so both arrays must keep the same order.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/** The payments help centre's "Rewards" and "General questions" rows open their questions, a question its answer. */
@RunWith(RobolectricTestRunner.class)
public class MpHelpCenterFaqTest {

    @Test
    public void rewardsAndGeneralRowsOpenTheirQuestions() throws Exception {
        Screens.selectMarket("en-US");
        // A wallet user is set in the session before the help centre is built.
        MobilePaymentSession.getInstance().setWalletUser(new MppWalletUser("faq@example.com", "Secret123!"));
        MpHelpCenterActivity help = Robolectric.buildActivity(MpHelpCenterActivity.class).setup().visible().get();
        int[] rows = {R.id.mpp_faq_item2_layout, R.id.mpp_faq_item3_layout};
        String[][] shown = {{"Rewards", "How do I earn fuel rewards?", "each fill-up you pay in the app earns its reward"},
                {"General questions", "Can I change my PIN?", "You need your current PIN."}};
        for (int i = 0; i < rows.length; i++) {
            help.findViewById(rows[i]).performClick();
            MpFaqActivity faq = Robolectric.buildActivity(MpFaqActivity.class, shadowOf(help).getNextStartedActivity()).setup().visible().get();
            Screens.idle(0.5);
            // startsWith requires the section title to be the first text on the FAQ screen.
            assertTrue(Screens.texts(faq), Screens.texts(faq).startsWith(shown[i][0]) && Screens.texts(faq).contains(shown[i][1]));
            View row = Screens.find(faq.getWindow().getDecorView(), shown[i][1]);
            // Climbs from the view showing the question to the list's direct child, since
            // performItemClick needs that row view and its position in the list.
            while (!(row.getParent() instanceof AdapterView)) {
                row = (View) row.getParent();
            }
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            // The id argument is given as 0; the item is identified by the row view and its
            // position.
            list.performItemClick(row, list.getPositionForView(row), 0);
            Screens.idle(0.5);
            assertTrue(Screens.texts(faq), Screens.texts(faq).contains(shown[i][2]));
        }
    }
}
