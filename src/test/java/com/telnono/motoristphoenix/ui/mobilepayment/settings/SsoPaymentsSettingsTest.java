package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.cynovia.sitibv.motorist.R;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.view.MpSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import account.Screens;

/**
 * Payments job 6 through the sign-in (France: sampus2, sso_mpayments_enabled): a signed-in user connects
 * mobile payments (the SSO account's payments section is activated at the stand-in SSO and the
 * wallet signs the user in); the payments home's Settings row opens the payment settings, which show the account and its e-receipt switch,
 * whose choice the wallet then holds and the settings show again after the account's refresh at a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoPaymentsSettingsTest {

    @Test
    public void connectedPaymentsOpenTheSettings() throws Exception {
        LoyaltyScreens.selectMarket("fr-FR");
        Screens.signIn("anna.driver@example.com", "Motorist1!");
        boolean[] connected = new boolean[1];
        SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).connectNewAccount(new SsoBusiness.SsoCallback() {
            @Override
            public void onSuccess(SsoAccount account) {
                connected[0] = true;
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        assertTrue(Screens.idleUntil(() -> connected[0], 15));
        assertTrue(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso());
        assertTrue(MppWalletManager.getInstance().isLoggedIn());
        // the payments home: payment method, fuelling value and receipts rows one above the other
        MpMainActivity home = Robolectric.buildActivity(MpMainActivity.class).setup().visible().get();
        Screens.idle(1);
        assertTrue(home.findViewById(R.id.mp_payment_method_container).getBottom() <= home.findViewById(R.id.mp_fueling_value_container).getTop());
        assertTrue(home.findViewById(R.id.mp_fueling_value_container).getBottom() <= home.findViewById(R.id.mp_receipts_container).getTop());

        // France's payments home (the second platform) keeps its Settings row, which opens the settings
        assertEquals(View.VISIBLE, home.findViewById(R.id.mp_settings_container).getVisibility());
        home.findViewById(R.id.mp_settings_container).performClick();
        MpSettingsActivity settings = Robolectric.buildActivity(MpSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        assertTrue(Screens.texts(settings), Screens.idleUntil(() -> Screens.texts(settings).contains("anna.driver@example.com"), 10));
        assertTrue(Screens.texts(settings), Screens.texts(settings).contains("Email receipts"));
        assertEquals(SsoBusiness.getInstance().getAccount().getPayments().iseReceiptYnEnabled(),
                ((SwitchCompat) settings.findViewById(R.id.print_switch)).isChecked());

        String wanted = ((SwitchCompat) settings.findViewById(R.id.print_switch)).isChecked() ? "N" : "Y";
        settings.findViewById(R.id.print_switch).performClick();
        // the wallet's user is read again, one request at a time, until the update has reached it
        AtomicReference<String> held = new AtomicReference<>();
        boolean[] asking = new boolean[1];
        assertTrue(held.get(), Screens.idleUntil(() -> {
            if (!asking[0]) {
                asking[0] = true;
                MppWalletManager.getWalletService().getUserInfo(new ResponseCallback<MppWalletUser>() {
                    @Override
                    public void onSuccess(MppWalletUser user) {
                        held.set(user.geteReceiptYn());
                        asking[0] = false;
                    }
                });
            }
            return wanted.equals(held.get());
        }, 15));

        // a restart refreshes the account from the sign-in (MotoristWelcomeActivity); the settings then show the choice
        SsoAccount before = SsoBusiness.getInstance().getAccount();
        SsoFlows.requestPublicToken(null, before.getAccessToken());
        assertTrue(Screens.idleUntil(() -> SsoBusiness.getInstance().getAccount() != before, 15));
        MpSettingsActivity again = Robolectric.buildActivity(MpSettingsActivity.class).setup().visible().get();
        assertEquals("Y".equals(wanted), ((SwitchCompat) again.findViewById(R.id.print_switch)).isChecked());
    }
}
