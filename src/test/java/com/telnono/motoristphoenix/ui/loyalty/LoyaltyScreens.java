package com.telnono.motoristphoenix.ui.loyalty;

import account.Screens;

import com.cynovia.common.model.market.Market;
import app.robbins.sync.RobbinsDeviceUtils;
import app.robbins.sync.RobbinsTermsManager;
import callback.SimpleCallback;
import callback.RefreshCallback;
import app.loyalty4.SolLoyaltyService;
import com.telnono.motoristphoenix.MotoristConfig;
import solsalin.InAppMessageText;
import config.AppConfig;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What the tests of the loyalty screens add to account.Screens: the device's anonymous user
 * registered after the market selection, and the loyalty sign-in with the consent panel after it.
 */
public final class LoyaltyScreens {

    private LoyaltyScreens() {
    }

    /**
     * Selects the market with the given ISO code (e.g. "nl-NL") as the country screen does, and
     * registers the device's anonymous user as the welcome flow does.
     */
    public static Market selectMarket(String isoCode) throws InterruptedException {
        Market market = Screens.selectMarket(isoCode);
        // the device's registration with the Robbins backend, which creates its anonymous user
        RobbinsDeviceUtils.fetchDevices(new RefreshCallback<Object>() {
            @Override
            public void onRefresh(Object data) {
            }
        }, false);
        if (!Screens.idleUntil(() -> AppConfig.anonymousUser != null, 10)) {
            throw new AssertionError("the device's anonymous user was not registered");
        }
        return market;
    }

    /** Signs in to loyalty as the sign-in screen does (SolLoyaltyService.activateLoyalty). */
    public static void signIn(String username, String password) throws InterruptedException {
        SolLoyaltyService.activateLoyalty(new InAppMessageText(username, password), new RefreshCallback<Void>() {
            @Override
            public void onRefresh(Void data) {
            }
        });
        if (!Screens.idleUntil(() -> MotoristConfig.solUser != null, 10)) {
            throw new AssertionError("sign-in failed");
        }
        // the consent panel after sign-in, left ticked: personal offers accepted
        AtomicReference<RobbinsFlag> flag = new AtomicReference<>();
        RobbinsTermsManager.setFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, true, new SimpleCallback<RobbinsFlag>(0) {
            @Override
            public void onResult(RobbinsFlag result) {
                flag.set(result);
            }
        });
        if (!Screens.idleUntil(() -> flag.get() != null, 10)) {
            throw new AssertionError("personal offers consent not stored");
        }
    }

}
