/*
 * Shows one security question and collects its answer, either as a registration step or to edit an
 * answer given earlier. Callers launch it through one of the two static starters, which put the
 * question id, the question text and, for editing, the old answer into the intent.
 * onCreateInternal reads those extras to pick the mode, titles, button label and progress display.
 * Each text change re-checks the answer to restyle the continue button. A continue tap with a
 * valid answer hands it back to the caller under the answer extra with RESULT_OK and finishes.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;

import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpProgressBar;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpButton;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationStepFactory;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.PhoenixEditTextCursorDisabled;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public class MpSecurityAnswerActivity extends MpBaseLogedOutActionBarActivity implements LoginView {

    private static final String EXTRA_QUESTION_ID = "extra_question_id";
    private static final String EXTRA_QUESTION_TEXT = "extra_question_text";
    /**
     * Used in both directions: on the way in it carries the old answer as a String, and on the way
     * out it carries the new question-answer object.
     */
    private static final String EXTRA_ANSWER = "extra_answer";
    private static final String EXTRA_TRANSITION_NAME = "extra_transition_name";

    private static final int REQUEST_CODE_QUESTION_ANSWER = 101;

    private MpButton continueButton;
    private MpProgressBar progressBar;

    private PhoenixEditTextCursorDisabled answerField;
    private MGTextView questionText;
    private MGTextView errorText;

    /**
     * Registration entry point: the shared view must have a transition name, because the same name
     * is passed to the intent and to the scene transition so the animation can match the view on
     * both screens. No answer extra is set, so the screen opens in registration mode.
     */
    public static void startWithTransition(final Activity startingFrom, final MppQuestionAnswer question, final View sharedView) {
        final Intent intent = new Intent(startingFrom, MpSecurityAnswerActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, question.getQuestionId());
        intent.putExtra(EXTRA_QUESTION_TEXT, question.getQuestion());
        intent.putExtra(EXTRA_TRANSITION_NAME, sharedView.getTransitionName());
        final Bundle transitionBundle = ActivityOptions.makeSceneTransitionAnimation(startingFrom, sharedView, sharedView.getTransitionName()).toBundle();

        startingFrom.startActivityForResult(intent, REQUEST_CODE_QUESTION_ANSWER, transitionBundle);
    }

    /**
     * Edit entry point: putting the existing answer into the intent is what makes onCreateInternal
     * treat the screen as an edit.
     */
    public static void startForEdit(final Activity startingFrom, final MpUserModelQuestionAnswer questionAnswer) {
        final Intent intent = new Intent(startingFrom, MpSecurityAnswerActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionAnswer.getQuestionId());
        intent.putExtra(EXTRA_QUESTION_TEXT, questionAnswer.getQuestionText());
        intent.putExtra(EXTRA_ANSWER, questionAnswer.getAnswer());

        startingFrom.startActivityForResult(intent, REQUEST_CODE_QUESTION_ANSWER);
    }

    @Override
    public void setWindowFlags() {
        // Android only accepts window features requested before content is added, so this must run
        // before the layout is inflated for the shared-element transition to work.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        continueButton = (MpButton) findViewById(R.id.mp_registration_button);
        progressBar = (MpProgressBar) findViewById(R.id.mp_registration_progress_steps);
        answerField = (PhoenixEditTextCursorDisabled) findViewById(R.id.mp_answer_field_view);
        questionText = (MGTextView) findViewById(R.id.mp_answer_question_text);
        errorText = (MGTextView) findViewById(R.id.mp_answer_error_text);

        findViewById(R.id.mp_registration_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClicked();
            }
        });

        // The local questionText shadows the field of the same name, which is why the view is
        // later reached through this.questionText.
        String questionText = getIntent().getStringExtra(EXTRA_QUESTION_TEXT);
        String answerText = getIntent().getStringExtra(EXTRA_ANSWER);
        // An existing answer means the screen edits a previously given answer
        boolean isEdit = !StringUtils.isEmpty(answerText);

        if (isEdit) {
            setScreenTitles(T.paymentsRegisterEdit.editSecurityAnswer, null);
        } else {
            setScreenTitles(T.paymentsRegister.hintSecurityAnswer, T.paymentsSecurityQuestions.topSubtitle);
        }
        backButton.setImageResource(R.drawable.close_tapbar);
        continueButton.setEnabled(true);
        // The button starts enabled in both modes but styled as active only when editing. A new
        // answer stays visually inactive until onTextChanged finds valid text.
        continueButton.refreshStyle(isEdit);

        answerField.requestFocus();
        answerField.setText(answerText);
        answerField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The listener is attached after setText, so the initial text does not trigger
        // onTextChanged; the refreshStyle call above sets the starting style instead.
        answerField.addTextChangedListener(new TextChangeListener(this));
        if (isEdit) {
            continueButton.setText(T.paymentsRegisterEdit.saveButton);
            progressBar.setVisibility(View.GONE);

            // Moves the cursor after the prefilled answer; answerText cannot be null here because
            // isEdit required it to be non-empty.
            answerField.setSelection(answerText.length());
        } else {
            final List<RegistrationStepFactory.RegistrationStep> steps = RegistrationStepFactory.getRegistrationSteps();
            progressBar.setTotalSteps(steps.size());
            // In registration mode the bar shows the security-question step's position within the
            // full step list returned by the factory.
            progressBar.animateToStep(steps.indexOf(RegistrationStepFactory.RegistrationStep.SECURITY_QUESTION), false);
        }
        this.questionText.setText(questionText);
        errorText.setText(T.paymentsRegister.errorSecurityAnswerEmpty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_security_answer;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Checks connectivity again on every resume, so the header is right even if the network
        // changed while the screen was hidden.
        showNoInternetHeaderIfNoNetwork(findViewById(R.id.mp_security_answer_container));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoConnectionHeader(findViewById(R.id.mp_security_answer_container));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoConnectionHeader(findViewById(R.id.mp_security_answer_container));
    }

    /**
     * Only hides the error; an invalid answer never re-shows it here, so the error appears only
     * after a continue tap with invalid text.
     */
    @Override
    public final void onTextChanged(final CharSequence s) {
        boolean isValid = isAnswerValid();
        continueButton.refreshStyle(isValid);

        if (isValid) {
            errorText.setVisibility(View.GONE);
        }

    }

    public final void onContinueClicked() {
        // The analytics event is sent on every tap, whether or not the answer passes validation.
        GAEvent.PSPSRegSAnswerClickContinue.send();

        if (isAnswerValid()) {
            final Intent intent = new Intent();
            // Falls back to -1 if the starter did not supply an id.
            int questionId = getIntent().getIntExtra(EXTRA_QUESTION_ID, -1);
            String questionText = getIntent().getStringExtra(EXTRA_QUESTION_TEXT);

            // Validation runs on the untrimmed text, but the stored answer is trimmed: for
            // example, "  blue car " passes and is returned as "blue car".
            MpUserModelQuestionAnswer userModelQuestionaAnswer = new MpUserModelQuestionAnswer(questionId, questionText, answerField.getText().toString().trim());

            intent.putExtra(EXTRA_ANSWER, userModelQuestionaAnswer);
            setResult(Activity.RESULT_OK, intent);

            finish();

        } else {
            errorText.setVisibility(View.VISIBLE);
        }
    }

    private boolean isAnswerValid() {
        final String answer = answerField.getText().toString();
        return (answer != null) && (answer.replace(" ", "").length() > 0) && answer.matches("^[a-zA-Z0-9 \u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff]+$");
    }
}
