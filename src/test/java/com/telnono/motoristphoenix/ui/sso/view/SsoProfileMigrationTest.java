package com.telnono.motoristphoenix.ui.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;

/**
 * The profile header's security update (ServiceType.Profile) for a German guest with an old card:
 * after the new password the access screen closes with OK, signed in with the card.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoProfileMigrationTest {

    @Test
    public void profileHeaderMovesTheOldCard() throws Exception {
        SsoServiceAccessActivity access = SsoLoyaltyMigrationTest.securityUpdate(SsoBusiness.ServiceType.Profile);
        assertTrue(Screens.idleUntil(access::isFinishing, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(access).getResultCode());
        assertEquals("7077001234567002", SsoBusiness.getInstance().getAccount().getLoyalty().getCardId());
    }
}
