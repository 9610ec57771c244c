/*
 * Signs a member in for the Dutch market, opens the change-password screen directly and submits it
 * twice on the same screen: first with a wrong old password, expecting the app's mismatch text,
 * then with the signed-in password, expecting the success text. The expected texts come from the
 * app's T strings, so the test follows whatever wording the app uses. The type helper writes into
 * the edit text inside each FormInputView.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import account.Screens;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: change password; a wrong old password gets the app's own message, the right one changes it. */
@RunWith(RobolectricTestRunner.class)
public class SmartOnlineChangePasswordTest {

    @Test
    public void wrongOldPasswordIsRefusedRightOneChangesIt() throws Exception {
        LoyaltyScreens.selectMarket("nl-NL");
        LoyaltyScreens.signIn("member@example.com", "Secret123");
        SmartOnlineChangePasswordActivity screen = Robolectric.buildActivity(SmartOnlineChangePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartOnlineChangePasswordActivity.class)).setup().get();

        type(screen, R.id.edit_account_old_password, "Wrong999");
        type(screen, R.id.edit_account_new_password, "NewSecret456");
        type(screen, R.id.edit_account_confirm_password, "NewSecret456");
        screen.findViewById(R.id.edit_account_save_button).performClick();
        // The fixed two-unit idle lets the reply to the save arrive and its message show before
        // the texts are read.
        Screens.idle(2);
        String shown = Screens.texts(screen);
        assertTrue(shown, shown.contains(T.settingsChangePassword.alertPasswordMismatchOld));

        // All three fields are typed again, so the second save does not depend on what the first
        // attempt left in them.
        type(screen, R.id.edit_account_old_password, "Secret123");
        type(screen, R.id.edit_account_new_password, "NewSecret456");
        type(screen, R.id.edit_account_confirm_password, "NewSecret456");
        screen.findViewById(R.id.edit_account_save_button).performClick();
        Screens.idle(2);
        shown = Screens.texts(screen);
        assertTrue(shown, shown.contains(T.settingsChangePassword.passwordChangeSuccess));
    }

    /**
     * Sets the text of the inner EditText of the FormInputView with the given id; the cast fails
     * if that view is of another type.
     */
    private static void type(SmartOnlineChangePasswordActivity screen, int id, String text) {
        ((FormInputView) screen.findViewById(id)).getEditText().setText(text);
    }
}
