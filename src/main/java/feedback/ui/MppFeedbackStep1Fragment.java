/*
 * First page of the payments feedback flow: the user writes a message, and the continue button is
 * usable only while the message is non-empty. On continue, the message is written into the
 * feedback object held by the hosting MppFeedbackActivity, and the activity then shows the second
 * page. When MotoristConfig.solUser is set, a card-id label and the user's display card id are
 * appended to the message first. That activity-owned feedback object is the state shared with
 * MppFeedbackStep2Fragment, which reads the comment back to build its email.
 */
package feedback.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.ui.tellshell.mppfeedback.MppFeedbackActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.tellshell.TellShellAppFeedback;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;
import strings.StringAppender;
import util.StringUtils;

public class MppFeedbackStep1Fragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    MGTextView continueButton;

    EditText messageEdit;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_continue_button) {
            // The host must be MppFeedbackActivity or the cast fails; the feedback object it
            // returns is the same one page two reads later.
            TellShellAppFeedback feedback = ((MppFeedbackActivity) getActivity()).getFeedback();
            String cardId = "";
            String comment = messageEdit.getText().toString();
            SolUser solUser = MotoristConfig.solUser;
            if(solUser != null){
                // With a signed-in user but an empty display card id, cardId stays empty, yet the
                // label and line breaks are still appended.
                if (!StringUtils.isEmpty(solUser.getDisplayCardId())) {
                    cardId = solUser.getDisplayCardId();
                }
                // E.g. message "Slow" and card id "1234" give "Slow", a newline, the card-id
                // label, a newline, then "1234"; with no signed-in user the message is stored
                // unchanged.
                comment = StringAppender.append(comment,"\n").append(T.tellShellMppFeedback.cardId).append("\n").append(cardId).toString();
            }
            feedback.setComment(comment);
            hideKeyboard();
            GAEvent.PaymentsSurveyTellShellContinuePaymentsSurvey.send();
            ((MppFeedbackActivity) getActivity()).showFragment(new MppFeedbackStep2Fragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shell_loyalty_feedback_step1, container, false);
        messageEdit = (EditText) view.findViewById(R.id.feedback_message_edit_view);
        continueButton = (MGTextView) view.findViewById(R.id.feedback_continue_button);
        messageEdit.setOnTouchListener(this);
        continueButton.setOnClickListener(this);
        // Starts disabled to match the empty field; the watcher below keeps enabled and clickable
        // in step from then on.
        continueButton.setEnabled(false);
        continueButton.setClickable(false);
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts, so a message of only spaces enables continue.
                if (s.length() > 0) {
                    continueButton.setEnabled(true);
                    continueButton.setClickable(true);
                } else {
                    continueButton.setEnabled(false);
                    continueButton.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        messageEdit.setHint(T.tellShellMppFeedback.placeholderFeedback);
        continueButton.setText(T.tellShellMppFeedback.buttonContinue);
        return view;
    }

    @Override
    public void onResume() {
        // Set on each resume rather than once, so this page's title and page number are reapplied
        // whenever it becomes active again.
        super.onResume();
        ((MppFeedbackActivity) getActivity()).setScreenTitles(T.tellShellMppFeedback.titleMppFeedback, T.tellShellMppFeedback.textPageNumber1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.feedback_message_edit_view) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    break;
            }
        }

        // Returning false leaves the touch unconsumed, so the edit text still handles focus and
        // the keyboard as usual.
        return false;
    }
}
