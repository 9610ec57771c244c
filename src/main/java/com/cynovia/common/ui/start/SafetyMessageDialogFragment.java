/*
 * Dialog fragment that shows the safety notice with a continue button and a toggle-style "don't
 * show again" view. Texts come from T.safetyMessage when it is present. Continue records the
 * toggle state, dismisses the dialog, marks the one-time message when the toggle is selected and
 * calls the callback's onHide. A cancel calls onShow instead.
 */
package com.cynovia.common.ui.start;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import ui.support.ActivityCallbacksAdapter;

public class SafetyMessageDialogFragment extends MGDialogFragment implements View.OnClickListener {

    protected MGTextView titleView;
    protected MGTextView textView;
    protected MGTextView continueButton;
    protected MGTextView dontShowCheckBox;
    /**
     * Optional: every use is null-checked, so the dialog also works without a callback.
     */
    protected ActivityCallbacksAdapter callback;

    @Override
    public final void onCancel(DialogInterface dialog) {
        if(callback != null) {
            callback.onShow();
        }
    }

    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.safetycontinueButton)
        {
            continueAndDismiss();
        }
        else if(view.getId() == R.id.dontShowCheckBox)
        {
            // The view works as a checkbox through its selected state.
            view.setSelected(!view.isSelected());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_safety_message, container, false);

        titleView = (MGTextView) view.findViewById(R.id.message_title);
        textView = (MGTextView) view.findViewById(R.id.message_text);
        continueButton = (MGTextView) view.findViewById(R.id.safetycontinueButton);
        dontShowCheckBox = (MGTextView) view.findViewById(R.id.dontShowCheckBox);
        textView.setMovementMethod(new ScrollingMovementMethod());

        continueButton.setOnClickListener(this);
        dontShowCheckBox.setOnClickListener(this);

        // Without T.safetyMessage, the texts stay as the layout set them.
        if (T.safetyMessage != null) {
            titleView.setText(T.safetyMessage.titleSafety);
            textView.setText(T.safetyMessage.textSafety);
            dontShowCheckBox.setText(T.safetyMessage.checkDontShowAgain);
            continueButton.setText(T.safetyMessage.buttonContinue);
        }
        // Starts selected, so continuing without touching the toggle takes the checkMessage path.
        dontShowCheckBox.setSelected(true);

        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            //Dialog can only be closed with the continue button
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        return(view);
    }

    public void continueAndDismiss() {

        // The toggle state is read and sent as an analytics event before the dialog is dismissed.
        GAEvent.WelcomeWelcomeDontShowSafetyState.send(dontShowCheckBox.isSelected());
        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.dismiss();
        }

        if(dontShowCheckBox.isSelected()) {
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SafetyMessage, null);
        }

        // onHide runs only after the dialog is dismissed and the message is marked.
        if(callback != null) {
            callback.onHide();
        }
    }

    public final void setCallback(ActivityCallbacksAdapter callback) {
        this.callback = callback;
    }
}
