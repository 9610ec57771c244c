/*
 * Walks the forgot-password screen through its steps by filling its fields and clicking the
 * register button each time. A birth date the account does not hold must bring the date-of-birth
 * error from T. After that dialog is dismissed, the matching date must show the account's security
 * question. An answer typed into the question container, followed by another click, must then
 * bring the forgot-password alert. Each step waits up to ten seconds for its text.
 */
package account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyScreens;
import com.telnono.motoristphoenix.ui.loyalty.authentication.ForgotPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: security questions. The card number and a wrong birth date get the app's own message; the
 * right one shows the account's security question, and its answer sends the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionsTest {

    @Test
    public void wrongBirthDateIsRefusedRightOneShowsTheQuestion() throws Exception {
        // Only the market is selected, with no sign-in, as for a user who has lost their password.
        LoyaltyScreens.selectMarket("nl-NL");
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class)).setup().get();

        type(screen, R.id.card_number, "7077001234567002");
        type(screen, R.id.email_edit, "member@example.com");
        type(screen, R.id.confirm_email_edit, "member@example.com");
        // 15-02-1985 is one day off the 14-02-1985 used later, so the birth date is the only field
        // that makes this attempt fail. Day, month and year go into the date_day field as one
        // string.
        type(screen, R.id.date_day, "15-02-1985");
        screen.findViewById(R.id.register_button).performClick();
        assertTrue(Screens.texts(screen), Screens.idleUntil(() -> Screens.texts(screen).contains(T.solForgotPassword.textAlertDobError), 10));
        // Dismissed so the next texts read no longer includes the error dialog.
        ShadowDialog.getLatestDialog().dismiss();

        type(screen, R.id.date_day, "14-02-1985");
        screen.findViewById(R.id.register_button).performClick();
        assertTrue(Screens.texts(screen), Screens.idleUntil(() -> Screens.texts(screen).contains("What is the name of your first pet?"), 10));

        // The answer field is reached by searching the question container, which holds the
        // question shown above; the first EditText in depth-first order takes the answer.
        firstEditText(screen.findViewById(R.id.get_password_sequrity_questions_container)).setText("Rex");
        screen.findViewById(R.id.register_button).performClick();
        assertTrue(Screens.texts(screen), Screens.idleUntil(() -> Screens.texts(screen).contains(T.solForgotPassword.textAlertForgotPassword), 10));
    }

    /**
     * These fields are FormInputView wrappers, so the text goes to the EditText they hold rather
     * than to the view with the id.
     */
    private static void type(ForgotPasswordActivity screen, int id, String text) {
        ((FormInputView) screen.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Depth-first search. The view itself is returned if it is an EditText; otherwise its children
     * are searched in order and the first match is returned. A leaf that is not an EditText, or a
     * subtree without one, gives null.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
