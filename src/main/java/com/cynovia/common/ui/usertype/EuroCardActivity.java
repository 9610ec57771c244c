/*
 * Asks the user whether they hold a Euro card, with yes and no options that act as a toggle pair,
 * and then moves on toward the home screen. The answer is kept in selectedAnswer, a Boolean with
 * three states, and onClick updates both option views to match it. On continue, one-time message
 * flags are updated, any answer is sent through RobbinsUserManager, and proceed runs once that
 * update finishes. With no answer, a profile completion launch shows an alert and stays; otherwise
 * it proceeds at once.
 */
package com.cynovia.common.ui.usertype;

import android.os.Bundle;
import android.view.View;

import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.business.WelcomeContinueHelper;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.robbins.sync.RobbinsUserManager;

import callback.RefreshCallback;

public class EuroCardActivity
        extends BaseActionBarActivity
        implements View.OnClickListener {
    /* ---------------------------------------------------------
	 * Fields
	 * --------------------------------------------------------- */

    protected PhoenixTextViewLoading continueButton;
    protected MGTextView questionText;
    protected MGTextView yesCheckText;
    protected MGTextView noCheckText;
    /**
     * null means no option picked, TRUE means yes, FALSE means no.
     */
    protected Boolean selectedAnswer;
    /**
     * Read from the "for_profile_completion" extra, false when absent; it decides whether
     * continuing without an answer is blocked.
     */
    protected boolean forProfileCompletion;

    /* ---------------------------------------------------------
	 * Life cycle
	 * --------------------------------------------------------- */

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_eurocard;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        forProfileCompletion = getIntent().getBooleanExtra("for_profile_completion", false);

        questionText = (MGTextView) findViewById(R.id.question_text);
        yesCheckText = (MGTextView) findViewById(R.id.yes_check_text);
        noCheckText = (MGTextView) findViewById(R.id.no_check_text);
        continueButton = (PhoenixTextViewLoading) findViewById(R.id.continue_button);

        setScreenTitles(com.cynovia.common.T.userProfilingEurocard.actionbarTitle, null);

        // The back button is hidden, so continue is the visible way out of this screen.
        backButton.setVisibility(View.INVISIBLE);

        questionText.setText(com.cynovia.common.T.userProfilingEurocard.instructionText);
        yesCheckText.setText(com.cynovia.common.T.userProfilingEurocard.checkYes);
        noCheckText.setText(com.cynovia.common.T.userProfilingEurocard.checkNo);
        continueButton.setText(com.cynovia.common.T.userProfilingEurocard.okButton);

        yesCheckText.setSelected(false);
        noCheckText.setSelected(false);

        selectedAnswer = null;

        continueButton.setOnClickListener(this);
        yesCheckText.setOnClickListener(this);
        noCheckText.setOnClickListener(this);
    }

    /* ---------------------------------------------------------
	 * Main methods
	 * --------------------------------------------------------- */

    protected void proceed(){
        // Subclasses may override this to go elsewhere once the answer is handled.
        WelcomeContinueHelper.continueToHome(this);
    }

    protected void onContinueClicked() {
        continueButton.startLoadingAnimation();

        // Marked on every continue, whether or not an answer was chosen.
        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.EuroShellCard, null);

        if (selectedAnswer != null) {
            // A yes checks the card message, while a no saves its flag as true instead.
            if (selectedAnswer)
                OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.UserHasEuroShellCardId, null);
            else if (!selectedAnswer)
                OneTimeMessageBusiness.saveMessageFlag(OneTimeMessageBusiness.MessageId.UserHasEuroShellCardId, true);

            RobbinsUserManager.updateEuroCard(selectedAnswer, new RefreshCallback() {
                @Override
                public final void onRefresh(Object object) {
                    @SuppressWarnings("unused")
                    RobbinsAnonymousUser anonymousUser = (RobbinsAnonymousUser) object;
                }

                @Override
                public final void onFinish() {
                    super.onFinish();
                    // Navigation waits for the update callback's onFinish, so the screen stays,
                    // with the button animating, until the request ends.
                    proceed();
                }
            });
        } else
            //If user did not select any option
            if (forProfileCompletion) {

                final GenericDialogParam param = new GenericDialogParam(null, com.cynovia.common.T.melvetoProfileCompletion.eurocardAlert, com.cynovia.common.T.generalAlerts.buttonOk, null, false);

                DialogUtils.showDefaultDialog(EuroCardActivity.this, param, null);
                // The spinner is stopped only on this path, since the user stays to pick an
                // answer.
                continueButton.stopLoadingAnimation();
            } else
                proceed();
    }

    /* ---------------------------------------------------------
	 * Listeners
	 * --------------------------------------------------------- */

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.continue_button) {
            onContinueClicked();
        } else if (view.getId() == R.id.yes_check_text) {
            // Both options are cleared first, then at most one is reselected; tapping yes when
            // nothing or no is selected gives TRUE, and tapping yes again when TRUE clears it back
            // to null.
            yesCheckText.setSelected(false);
            noCheckText.setSelected(false);
            if (selectedAnswer == null || Boolean.FALSE.equals(selectedAnswer)) {
                yesCheckText.setSelected(true);
                selectedAnswer = true;
            } else {
                selectedAnswer = null;
            }
        } else if (view.getId() == R.id.no_check_text) {
            // Same rule for no: null or TRUE becomes FALSE with no highlighted, and a second tap
            // on no returns to null with neither option highlighted.
            yesCheckText.setSelected(false);
            noCheckText.setSelected(false);
            if (selectedAnswer == null || Boolean.TRUE.equals(selectedAnswer)) {
                noCheckText.setSelected(true);
                selectedAnswer = false;
            } else {
                selectedAnswer = null;
            }
        }
    }
}
