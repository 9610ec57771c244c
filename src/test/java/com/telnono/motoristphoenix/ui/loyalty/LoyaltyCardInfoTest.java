package com.telnono.motoristphoenix.ui.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * The station pop-up's loyalty card (Ireland, a Sol member signed in): lingering at a station
 * brings up the pop-up, whose "Open loyalty card" opens the card under its action bar's title,
 * with the card's number and its code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardInfoTest {

    @Test
    public void stationPopupOpensTheCard() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("location:52.3536,4.9344;text:Select country to continue;text:Ireland;text:English;text:Next;wait:2;text:Continue;wait:2;text:Continue;wait:2;text:Skip;wait:3;"
                + "text:Loyalty;text:Log in;type:card_number=member@example.com;type:password=Secret123;click:auth_signin_button;wait:2;"
                + "click:legal_continue_button;wait:2;back;geofence:AMS-003;wait:2;text:Open loyalty card;wait:2");
        assertTrue(run.top() instanceof LoyaltyCardInfoActivity);
        assertEquals(T.paymentsSettingsLoyaltyLogin.topTitle, ((TextView) run.top().findViewById(R.id.screen_title)).getText().toString());
        assertTrue(Screens.texts(run.top()), Screens.texts(run.top()).contains("7077 0012 3456 7002"));
        assertNotNull(((BitmapDrawable) ((ImageView) run.top().findViewById(R.id.loyalty_signedin_qrcode_image)).getDrawable()).getBitmap());
    }
}
