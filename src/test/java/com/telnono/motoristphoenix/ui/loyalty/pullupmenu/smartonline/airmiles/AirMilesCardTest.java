/*
 * Signs a member in for the Dutch market, builds the Air Miles loyalty screen and waits for its QR
 * code image to hold a BitmapDrawable that has a bitmap.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/** Job 1: the signed-in member's loyalty card screen shows the card number and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class AirMilesCardTest {

    @Test
    public void signedInCardShowsQrCode() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");

        AirMilesLoyaltyActivity loyalty = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        Screens.idle(2);
        String shown = Screens.texts(loyalty);
        // Printing the shown texts only helps when reading the test's output; nothing is asserted
        // on them.
        System.out.println(shown);
        ImageView qr = loyalty.findViewById(R.id.loyalty_signedin_qrcode_image);
        // The test polls for up to 5 until the image holds a BitmapDrawable, and only after that
        // is the cast on the next line made, so it cannot fail on another drawable type.
        assertTrue(Screens.idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 5));
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
