/*
 * Signs a member in for the Dutch market and walks a catalogue redemption: a category products
 * screen built from an intent carrying a category id and name, the product's details, and the
 * redemption screen, each later screen built by next from the intent its predecessor started. The
 * redemption is tried with a wrong password and then the member's real one on the same screen.
 * Afterwards a fresh loyalty screen is built, and the test waits until the member's balance minus
 * pending points reaches 300 before checking it on screen.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixEditTextUnderlined;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles.AirMilesLoyaltyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.Screens;

/**
 * Job 3: a catalogue category's products (as a category row of the loyalty screen opens them), one
 * product's details with the member's balance, and its redemption: a wrong password gets the app's message,
 * the right one the confirmation, and the points leave the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueRedeemTest {

    @Test
    public void categoryProductDetailsAndRedeem() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        // a category row of the loyalty screen's catalogue opens its products
        Intent category = new Intent(RuntimeEnvironment.getApplication(), SmartOnlineCategoryProductsActivity.class);
        // Category 10 is the one whose products include the voucher and the ice scraper checked
        // below.
        category.putExtra("categoryId", "10");
        category.putExtra("categoryName", "Car accessories");
        Activity products = Robolectric.buildActivity(SmartOnlineCategoryProductsActivity.class, category).setup().get();
        // Products load after setup, so the first one is waited for up to 20; after that, the
        // second is expected to be shown already.
        assertTrue(Screens.texts(products), Screens.idleUntil(() -> Screens.texts(products).contains("Car wash voucher"), 20));
        assertTrue(Screens.texts(products), Screens.texts(products).contains("Ice scraper"));

        Screens.clickText(products, "Car wash voucher");
        Activity details = next(products);
        Screens.idle(1);
        String shown = Screens.texts(details);
        // 900 is the product's price and 1200 the member's balance as shown on the details screen;
        // together they give the 300 left at the end.
        assertTrue(shown, shown.contains("900"));
        assertTrue(shown, shown.contains("1200"));

        Screens.clickText(details, T.solCatalog.wantIt);
        Activity redeem = next(details);
        PhoenixEditTextUnderlined password = redeem.findViewById(R.id.product_redemption_password);
        // The wrong password goes into the redemption screen's own field, and the same field is
        // reused for the second attempt.
        password.setText("Wrong1234");
        redeem.findViewById(R.id.product_redemption_button).performClick();
        assertTrue(Screens.texts(redeem), Screens.idleUntil(() -> Screens.texts(redeem).contains(T.solCatalog.alertInvalidPassword), 10));

        password.setText("Secret123");
        redeem.findViewById(R.id.product_redemption_button).performClick();
        // With the right password, the confirmation title is expected within 10.
        assertTrue(Screens.idleUntil(() -> Screens.texts(redeem).contains(T.solCatalog.confirmationTitle), 10));

        // back on the loyalty screen, the balance shown is what is left
        AirMilesLoyaltyActivity again = Robolectric.buildActivity(AirMilesLoyaltyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirMilesLoyaltyActivity.class)).setup().get();
        // With a balance of 1200 and a product of 900, the balance left after redemption is 1200 -
        // 900 = 300; the member object is polled until it holds that value, since it is updated
        // after the screen is built.
        assertTrue(Screens.idleUntil(() -> MotoristConfig.solUser.getPointBalanceMinusPending() == 300, 10));
        Screens.idle(0.5);
        assertTrue(Screens.texts(again), Screens.texts(again).contains("300"));
    }

    /** The activity the given one started, created as Android would. */
    private static Activity next(Activity from) throws InterruptedException {
        // A null intent means the click started nothing, so the failure names the screen and lists
        // its texts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName() + ": " + Screens.texts(from));
        }
        // The activity class comes from the intent's component, so any screen the previous one
        // started can be built this way.
        Activity started = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        Screens.idle(0.5);
        return started;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the class named in the intent's component; a class that cannot be found
            // becomes an assertion failure.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
