/*
 * Collects the free-text comment for the first step of the loyalty feedback flow. On continue, it
 * stores the comment in the TellShellAppFeedback held by the host LoyaltyFeedbackActivity and then
 * swaps in LoyaltyFeedbackStep2Fragment. The host must be a LoyaltyFeedbackActivity, because
 * onResume and onClick cast getActivity() to it. The comment has to be written to the shared
 * feedback object before step 2 is shown, because step 2 reads it back from there to build the
 * email.
 */
package feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;

import util.StringUtils;

import strings.StringAppender;

public class LoyaltyFeedbackStep1Fragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    EditText messageEditText;
    MGTextView continueButton;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shell_loyalty_feedback_step1, container, false);
        messageEditText = (EditText) view.findViewById(R.id.feedback_message_edit_view);
        continueButton = (MGTextView) view.findViewById(R.id.feedback_continue_button);

        messageEditText.setOnTouchListener(this);
        continueButton.setOnClickListener(this);
        messageEditText.addTextChangedListener(new FeedbackTextWatcher());
        messageEditText.setHint(T.tellShellLoyaltyFeedback.placeholderFeedback);
        continueButton.setText(T.tellShellLoyaltyFeedback.buttonContinue);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The button is re-enabled and made clickable on every resume, so it works again when the
        // user returns to this step.
        continueButton.setEnabled(true);
        continueButton.setClickable(true);
        ((LoyaltyFeedbackActivity) getActivity()).setScreenTitles(T.tellShellLoyaltyFeedback.titleLoyaltyFeedback,T.tellShellLoyaltyFeedback.textPageNumber1);
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (v.getId() == R.id.feedback_message_edit_view) {
            switch (event.getAction()) {
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles focus and
        // cursor placement itself.
        return false;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.feedback_continue_button) {
            TellShellAppFeedback feedback = ((LoyaltyFeedbackActivity)getActivity()).getFeedback();
            String comment = messageEditText.getText().toString();

            // Append the card id of the logged-in loyalty user
            if (MotoristConfig.solUser != null) {
                // This stays empty when isEmpty reports the display card id as empty. The cardId
                // label is then still appended, with no number after it.
                String cardNumber = "";

                if(!StringUtils.isEmpty(MotoristConfig.solUser.getDisplayCardId())){
                    cardNumber = MotoristConfig.solUser.getDisplayCardId();
                }

                // For a user with display card id 1234, the typed text is combined with the cardId
                // label, a newline and 1234. Without a solUser, the text is stored exactly as
                // typed.
                comment = StringAppender.builder(comment, "\n").append(T.tellShellLoyaltyFeedback.cardId)
                        .append("\n").append(cardNumber).toString();
            }

            feedback.setComment(comment);
            // The keyboard is hidden before the fragment is replaced, so it does not stay open
            // over step 2.
            hideKeyboard();
            GAEvent.ClubSurveyTellShellContinueClubSurvey.send();
            ((LoyaltyFeedbackActivity)getActivity()).showFragment(new LoyaltyFeedbackStep2Fragment());

        }

    }
}
