/*
 * Drives the change-e-mail screen under Robolectric. After the market and sign-in steps, the
 * activity is built through its lifecycle, its three fields are filled and save is clicked. A
 * confirmation that differs from the new address must put the mismatch text from T on the screen
 * or in its showing dialog. Once that dialog is dismissed and the confirmation corrected, a second
 * save must show the success text within ten seconds.
 */
package account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineChangeEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: change e-mail; a confirmation that differs gets the app's own message, a matching one changes it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {

    @Test
    public void mismatchedConfirmationIsRefusedMatchingOneChangesTheEmail() throws Exception {
        // Market and sign-in come before the activity is built, so the screen starts with both
        // already in place.
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        SmartOnlineChangeEmailActivity screen = Robolectric.buildActivity(SmartOnlineChangeEmailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartOnlineChangeEmailActivity.class)).setup().get();

        type(screen, R.id.edit_account_old_email, "member@example.com");
        type(screen, R.id.edit_account_new_email, "jan.jansen@example.com");
        // Differs from the new address only in its ending, .org against .com, so only the
        // confirmation check can refuse it.
        type(screen, R.id.edit_account_confirm_email, "jan.jansen@example.org");
        screen.findViewById(R.id.edit_account_save_button).performClick();
        // A fixed one-second idle is used because the texts are read once below, so the dialog
        // must already be up by then.
        Screens.idle(1);
        String shown = Screens.texts(screen);
        assertTrue(shown, shown.contains(T.settingsChangeEmail.alertEmailMismatchNew));

        // The dialog is closed first, since Screens.texts also reads a showing dialog and would
        // still see the old message.
        ShadowDialog.getLatestDialog().dismiss();
        type(screen, R.id.edit_account_confirm_email, "jan.jansen@example.com");
        screen.findViewById(R.id.edit_account_save_button).performClick();
        // Polled for up to ten seconds rather than read once, so the success text may take several
        // looper passes to appear.
        assertTrue(Screens.texts(screen), Screens.idleUntil(() -> Screens.texts(screen).contains(T.settingsChangeEmail.emailChangeSuccess), 10));
    }

    /**
     * Sets the text directly, with no key events, so only listeners that react to text changes see
     * it.
     */
    private static void type(SmartOnlineChangeEmailActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
