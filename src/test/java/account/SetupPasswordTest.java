/*
 * Checks the set-up-password screen after market selection and sign-in. A three-letter password
 * entered in both fields must bring the password-characters alert within one idle second. After
 * the alert is dismissed, a longer matching password must bring, within ten seconds, the login
 * congratulations text formatted with "0" as its points value.
 */
package account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.authentication.SetupPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import util.StringUtils;

/** Job 5: set up a password; one that breaks the password rules gets the app's own message, a valid one is saved and the first sign-in is congratulated. */
@RunWith(RobolectricTestRunner.class)
public class SetupPasswordTest {

    @Test
    public void weakPasswordIsRefusedValidOneIsSaved() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        SetupPasswordActivity screen = Robolectric.buildActivity(SetupPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetupPasswordActivity.class)).setup().get();

        // Both fields get the same "abc", so the refusal can come only from the character rules
        // and not from a mismatch.
        type(screen, R.id.setup_password, "abc");
        type(screen, R.id.setup_confirm_password, "abc");
        screen.findViewById(R.id.continue_button).performClick();
        // A single fixed idle, because the alert text is read once right after it.
        Screens.idle(1);
        String shown = Screens.texts(screen);
        assertTrue(shown, shown.contains(T.settingsChangePassword.alertPasswordCharacters));
        ShadowDialog.getLatestDialog().dismiss();

        // Twelve characters mixing upper case, lower case and digits, again the same in both
        // fields.
        type(screen, R.id.setup_password, "NewSecret456");
        type(screen, R.id.setup_confirm_password, "NewSecret456");
        screen.findViewById(R.id.continue_button).performClick();
        // the account's first sign-in: the congratulations with its welcome points follow
        String congratulations = StringUtils.format(T.solSetupPassword.textLoginSucces, "0");
        assertTrue(Screens.idleUntil(() -> Screens.texts(screen).contains(congratulations), 10));
    }

    private static void type(SetupPasswordActivity screen, int id, String text) {
        ((FormInputView) screen.findViewById(id)).getEditText().setText(text);
    }
}
