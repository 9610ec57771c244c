package com.telnono.motoristphoenix.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;

import app.robbins.sync.RobbinsTermsManager;
import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.Screens;
import run.Start;

/**
 * A later start of a signed-in user: in Germany, terms accepted at the first start, signed in on the
 * sign-in page and logged in with a loyalty card; each start after that opens home without the
 * changed-terms screen, as the account's general user (the one the start reads) holds this device
 * and the terms accepted on it. Signed out, the device's own user is the app's again; an account with
 * no general user then signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest {

    @Test
    public void termsAcceptedBeforeTheSignInStick() throws Exception {
        Start run = new Start();
        run.launchApp();
        run.steps("text:Select country to continue;text:Germany;text:Deutsch;text:Next;wait:2;text:Weiter;wait:2;text:Weiter;wait:3");
        String deviceUser = AppConfig.anonymousUser.getId();
        run.steps("click:change_over_close;click:activity_home_burger;click:fragment_home_profile_container;"
                + "web:/sso/widget/login?email=anna.driver@example.com&password=Motorist1!;wait:2;"
                + "push:com.urbanairship.push.ALERT=Angebot&deepLinkType=LoyaltyOfferDetails&deepLinkParam=100;back;"
                + "type:card_number=7077001234567002;type:password=Secret123;click:auth_signin_button;wait:3");
        for (int start = 0; start < 2; start++) {
            run.started.clear();
            run.steps("restart;wait:3");
            assertTrue(run.started.toString(), run.started.contains(HomeActivity.class.getName()));
            assertEquals(SsoBusiness.getInstance().getAccount().getGeneralUserId(), AppConfig.anonymousUser.getId());
            assertEquals(RobbinsFlagState.ACCEPTED, RobbinsTermsManager.getFlagState(RobbinsFlagEnum.TERMS_AND_CONDITIONS));
        }

        // signed out, the next start is the device's own user's again, and so is the next sign-in page
        run.steps("click:change_over_close;back;click:activity_home_burger;click:fragment_home_profile_container;web:/sso/widget/logout?x=1;wait:3");
        run.started.clear();
        run.steps("restart;wait:3");
        assertTrue(run.started.toString(), run.started.contains(HomeActivity.class.getName()));
        assertEquals(deviceUser, AppConfig.anonymousUser.getId());
        assertEquals(RobbinsFlagState.ACCEPTED, RobbinsTermsManager.getFlagState(RobbinsFlagEnum.TERMS_AND_CONDITIONS));
        run.steps("click:change_over_close;back;click:activity_home_burger;click:fragment_home_profile_container");
        assertTrue(Screens.loadedUrl(run.top()), Screens.loadedUrl(run.top()).contains("guid=" + deviceUser));

        // an account with no general user yet takes the device's user, not its placeholder
        run.steps("web:/sso/widget/login?email=ben.rider@example.com&password=Rider2024;wait:3;restart;wait:3");
        assertEquals(deviceUser, SsoBusiness.getInstance().getAccount().getGeneralUserId());
        assertEquals(deviceUser, AppConfig.anonymousUser.getId());
    }
}
