package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.sitibv.motorist.R;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpAccountLockedLoginScreenActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpChangePinSuccessScreenActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.carwash.MpCarwashDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusIndoorTransactionConfirmActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusTransactionConfirmActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusTransactionDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.view.MpSettingsActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import account.Screens;

/**
 * Payments job 6 through the sign-in (France: sampus2, sso_mpayments_enabled): a signed-in user connects
 * mobile payments (the SSO account's payments section is activated at the stand-in SSO and the
 * wallet signs the user in); its wallet account (data) pays with PayPal: Fill Up & Go at the Paris station
 * opens France's confirmation; its receipt has a car wash, whose code the receipts' car wash tab opens;
 * the payments home's Settings row opens the payment settings, which show the account and its e-receipt switch,
 * whose choice the wallet then holds and the settings show again after the account's refresh at a restart;
 * three wrong current PINs lock the PIN: the locked screen resets it after the sign-in's page, the locked
 * sign-in with a temporary password too, and the new PIN then opens the settings' change.
 * The payments home's Fill Up & Go header stands above its rows. A typed PIN digit shows nowhere.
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
        // the payments home: payment method, receipts and settings rows one above the other at the bottom (the second platform hides fuelling value)
        MpMainActivity home = Robolectric.buildActivity(MpMainActivity.class).setup().visible().get();
        Screens.idle(1);
        assertTrue(home.findViewById(R.id.mp_payment_method_container).getTop() > 0);
        // the Fill Up & Go header above them
        assertTrue(home.findViewById(R.id.mp_header_container).getBottom() <= home.findViewById(R.id.mp_payment_method_container).getTop());
        assertTrue(home.findViewById(R.id.mp_payment_method_container).getBottom() <= home.findViewById(R.id.mp_receipts_container).getTop());
        assertTrue(home.findViewById(R.id.mp_receipts_container).getBottom() <= home.findViewById(R.id.mp_settings_container).getTop());
        // the payment method row: once the account's method (PayPal) shows its icon, the text filled in with its name still reads as a sentence
        ImageView methodImage = home.findViewById(R.id.mp_payment_method_image);
        assertTrue(Screens.idleUntil(() -> shadowOf(methodImage.getDrawable()).getCreatedFromResId() == R.drawable.paypal_icon, 10));
        assertNotEquals(colour(home.getDrawable(R.drawable.payment_icon_placeholder)), colour(methodImage.getDrawable()));
        assertEquals("Choose how you pay", ((TextView) home.findViewById(R.id.mp_payment_method_subtext)).getText().toString());

        // Fill Up & Go at the Paris station: where to pay, the station found, the pump, then France's confirmation
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        paris.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(paris);
        home.findViewById(R.id.mp_header_container).performClick();
        Activity where = next(home, 1);
        where.findViewById(R.id.location_selection_pump_card).performClick();
        Activity pump = next(next(where, 2), 1);
        ((EditText) pump.findViewById(R.id.dummy_view)).setText("3");
        pump.findViewById(R.id.mpp_confirm_button).performClick();
        Activity confirm = next(pump, 1);
        assertEquals(MpSampusTransactionConfirmActivity.class, confirm.getClass());
        for (String text : new String[]{"Confirm fill-up", "03", "Motorist Paris Rivoli", "Rue de Rivoli 100, 75001 Paris", "PayPal", "Purchase"}) {
            assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(text));
        }

        // the receipts: the fill-up's details with its car wash; the car wash tab's code opens its details
        home.findViewById(R.id.mp_receipts_container).performClick();
        Activity receipts = next(home, 2);
        Screens.clickText(receipts, "EUR 58.90");
        Activity details = next(receipts, 2);
        assertEquals(MpSampusTransactionDetailsActivity.class, details.getClass());
        assertTrue(Screens.texts(details), Screens.texts(details).contains("Car wash\n1"));
        assertTrue(Screens.texts(details), Screens.texts(details).contains("Car wash code\nCW-4821-7730"));
        receipts.findViewById(R.id.second_tab).performClick();
        Screens.clickText(receipts, "CW-4821-7730");
        Activity carwash = next(receipts, 1);
        assertEquals(MpCarwashDetailsActivity.class, carwash.getClass());
        for (String text : new String[]{"CW-4821-7730", "10/03/2027", "Motorist Paris Rivoli", "Rue de Rivoli 100, 75001 Paris"}) {
            assertTrue(Screens.texts(carwash), Screens.texts(carwash).contains(text));
        }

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

        // Change PIN: three wrong current PINs lock it; the locked screen (with its Close) resets it after the sign-in's page
        Screens.clickText(again, "Change PIN");
        Activity change = next(again, 1);
        for (int i = 0; i < 3; i++) {
            typePin(change, "1111");
        }
        Activity locked = next(change, 1);
        assertTrue(Screens.texts(locked), Screens.texts(locked).contains("Close"));
        Screens.clickText(locked, "Reset PIN");
        Intent page = shadowOf(locked).getNextStartedActivityForResult().intent;
        SsoHtmlWidgetActivity signIn = Robolectric.buildActivity(SsoHtmlWidgetActivity.class, page).setup().get();
        assertTrue(Screens.idleUntil(() -> Screens.loadedUrl(signIn) != null, 15));
        Screens.follow(signIn, Screens.continueLink(Screens.postForm("/sso/widget/login", "authCode", Screens.query(Screens.loadedUrl(signIn), "authCode"),
                "email", "anna.driver@example.com", "password", "Motorist1!")));
        assertTrue(Screens.idleUntil(signIn::isFinishing, 15));
        shadowOf(locked).receiveResult(page, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        Activity create = next(locked, 1);
        typePin(create, "24682468");
        assertEquals(SsoMpChangePinSuccessScreenActivity.class, next(create, 1).getClass());

        // the locked sign-in (the security question's "Forgot your security question?"): a temporary password, then a new PIN twice
        SsoMpAccountLockedLoginScreenActivity.start(again, "anna.driver@example.com");
        Activity login = next(again, 1);
        login.findViewById(R.id.account_locked_login_screen_forgot_password).performClick();
        Screens.idle(1);
        String mailbox = Screens.getPage(System.getProperty("motorist.backend.url") + "/mpp/wallet/outbox?email=anna.driver@example.com");
        ((FormInputView) login.findViewById(R.id.account_locked_login_screen_password)).getEditText()
                .setText(mailbox.replaceAll(".*\"temporaryPassword\":\"([^\"]+)\".*", "$1"));
        login.findViewById(R.id.account_locked_login_screen_button).performClick();
        Screens.idle(1);
        Activity create2 = next(login, 1);
        typePin(create2, "35793579");
        assertEquals(SsoMpChangePinSuccessScreenActivity.class, next(create2, 1).getClass());
        // the new PIN opens the settings' change: its new-PIN page
        Screens.clickText(again, "Change PIN");
        Activity check = next(again, 1);
        // typed, the first digit fills its dot: it differs from the next, empty one; the digit itself shows nowhere
        typePin(check, "3");
        ViewGroup dots = (ViewGroup) ((ViewGroup) check.findViewById(R.id.mp_pin_page_dots)).getChildAt(0);
        assertNotEquals(colour(dots.getChildAt(1).getBackground()), colour(dots.getChildAt(0).getBackground()));
        assertFalse(Screens.texts(check), ("\n" + Screens.texts(check)).contains("\n3\n"));
        typePin(check, "579");
        assertEquals(1, ((ViewPager) check.findViewById(R.id.mpp_pin_pager)).getCurrentItem());
    }

    /** A PayPal user's tap on the in-shop confirmation is taken and the screen stays open. */
    @Test
    public void confirmingInTheShopWithPayPalKeepsTheScreen() throws Exception {
        LoyaltyScreens.selectMarket("fr-FR");
        MobilePaymentSession.getInstance().setSelectedPaymentMethod(PaymentMethod.PAYPAL);
        MpSampusIndoorTransactionConfirmActivity shop = Robolectric.buildActivity(MpSampusIndoorTransactionConfirmActivity.class).setup().visible().get();
        shop.findViewById(R.id.transaction_confirmation_confirm_tv).performClick();
        Screens.idle(1);
        assertFalse(shop.isFinishing());
    }

    /** Types the PIN digit by digit into the PIN screen's hidden input, after what it holds. */
    private static void typePin(Activity screen, String pin) throws Exception {
        EditText input = screen.findViewById(R.id.dummy_view);
        for (char digit : pin.toCharArray()) {
            input.setText(input.getText().toString() + digit);
        }
        Screens.idle(1);
    }

    /** The solid colour a placeholder shape shows in its current state. */
    private static int colour(Drawable drawable) {
        return ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor();
    }

    /** The screen the activity started, shown, after the seconds it takes to load. */
    private static Activity next(Activity from, double seconds) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().visible().get();
        Screens.idle(seconds);
        return next;
    }
}
