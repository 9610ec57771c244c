/*
 * Third page of the app feedback: a free-text box whose content gates the Continue button through
 * a TextWatcher. On Continue, the text is written into the feedback object held by
 * TellShellFeedbackActivity, the keyboard is closed, and AppFeedbackThanksFragment is shown.
 */
package app.feedback2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cynovia.common.T;
import com.cynovia.common.ui.tellshell.common.TellShellFeedbackActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;

/**
 * Third page of the app feedback: the free-text comment. Continue is enabled once something is
 * typed, stores the comment and opens the thank-you page.
 */
public class FeedbackStep3Fragment extends BaseFragment implements View.OnClickListener {

    MGTextView improveTextView;
    EditText messageEdit;
    MGTextView continueButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shell_app_feedback_step3, container, false);
        improveTextView = (MGTextView) view.findViewById(R.id.feedback_improve_text_view);
        messageEdit = (EditText) view.findViewById(R.id.feedback_message_edit_view);
        continueButton = (MGTextView) view.findViewById(R.id.feedback_continue_button);

        improveTextView.setText(T.tellShellApplicationFeedback.textImproveApplication);
        messageEdit.setHint(T.tellShellApplicationFeedback.placeholderFeedback);
        continueButton.setText(T.tellShellApplicationFeedback.buttonContinue);
        continueButton.setOnClickListener(this);
        // Continue starts both disabled and not clickable, because the box is empty at creation;
        // taps do nothing until text arrives.
        continueButton.setEnabled(false);
        continueButton.setClickable(false);
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit. Typing one character enables Continue, and deleting
                // back to an empty box disables it again. Whitespace counts, so a single space is
                // enough.
                continueButton.setEnabled(s.length() > 0);
                continueButton.setClickable(s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TellShellFeedbackActivity) getActivity()).setScreenTitles(
                T.tellShellApplicationFeedback.titleApplicationFeedback,
                T.tellShellApplicationFeedback.textPageNumber3);
    }

    @Override
    public void onClick(View v) {
        // The text is read from the box at tap time, not taken from the watcher, so it holds
        // exactly what is shown.
        if (v.getId() == R.id.feedback_continue_button) {
            ((TellShellFeedbackActivity) getActivity()).getFeedback().setComment(messageEdit.getText().toString());
            // The keyboard is closed before the page changes, so it does not stay open over the
            // thank-you page.
            hideKeyboard();
            ((TellShellFeedbackActivity) getActivity()).showFragment(new AppFeedbackThanksFragment());
        }
    }
}
