/*
 * Collects a free-text message and hands it to an e-mail app instead of sending it itself.
 * onCreateInternal binds the views and starts with the form visible and Send disabled.
 * onTextChanged, fed by the TextChangeListener, enables Send once the field holds any character.
 * Send builds a mailto intent with recipient and subject from MotoristConfig and opens a chooser
 * under request code 999. When that returns, onActivityResult swaps the form for the confirmation
 * panel, and Continue closes the screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.helpcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixEditText;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Feedback screen implementation.
 */
public class MpFeedbackMessageActivity extends MpSecurityCheckBaseActionBarActivity
        implements View.OnClickListener, LoginView {

    /**
     * Shown in place of formLayout once the e-mail chooser returns; setFormVisible always toggles
     * the two together.
     */
    protected View confirmationLayout;
    protected View formLayout;
    protected PhoenixEditText messageInput;
    protected PhoenixDoubleStateTextViewLoading sendButton;
    protected PhoenixDoubleStateTextViewLoading continueButton;
    protected ImageView emptyImage;
    protected MGTextView emptyTitle;
    protected MGTextView emptyText;

    public static void startFeedback(BaseActivity activity) {
        Intent intent = new Intent(activity, MpFeedbackMessageActivity.class);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_feedback_message;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        confirmationLayout = findViewById(R.id.mpp_confirmation_layout);
        formLayout = findViewById(R.id.mpp_form_layout);
        messageInput = (PhoenixEditText) findViewById(R.id.mpp_message);
        sendButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mpp_send_button);
        continueButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mpp_continue_button);
        emptyImage = (ImageView) findViewById(R.id.empty_image_view);
        emptyTitle = (MGTextView) findViewById(R.id.empty_title);
        emptyText = (MGTextView) findViewById(R.id.empty_text);
        sendButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        setScreenTitles(T.paymentsSendMessage.topTitle, T.paymentsSendMessage.topSubtitle);
        messageInput.setHint(T.paymentsSendMessage.placeholderMessage);
        sendButton.setText(T.paymentsSendMessage.buttonSend);
        continueButton.setText(T.paymentsSendMessage.messageButtonContinue);
        emptyImage.setImageResource(R.drawable.mp_feedback_icon);
        emptyTitle.setText(T.paymentsSendMessage.messageTitleSent);
        emptyText.setText(T.paymentsSendMessage.messageSubtitleSent);
        // Each edit calls back into onTextChanged on this activity, which keeps the Send button in
        // step with the field contents.
        messageInput.addTextChangedListener(new TextChangeListener(this));
        // This order sets the start state: form shown and Continue disabled, then Send disabled
        // until the user types.
        setFormVisible(true);
        setSendEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 999 is the one onClick uses for the e-mail chooser. The confirmation panel
        // appears whatever the result code, so backing out of the chooser also shows it. Other
        // codes go to the base class.
        switch (requestCode) {
            case 999:
                setFormVisible(false);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    protected void pause() {
        super.pause();
        hideKeyboard(messageInput);
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        // The text is read from the field, not from the argument. Any character counts, so a
        // single space already enables Send, and clearing the field disables it again.
        String message = messageInput.getText().toString();
        setSendEnabled(message.length() > 0);
    }

    private void setSendEnabled(boolean isEnabled) {
        sendButton.setEnabled(isEnabled);
        // Along with the button state, the soft input mode changes: the window resizes while there
        // is text to send and pans while the field is empty.
        getWindow().setSoftInputMode(isEnabled ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void setFormVisible(boolean isFormVisibile) {
        formLayout.setVisibility(isFormVisibile ? View.VISIBLE : View.GONE);
        confirmationLayout.setVisibility(!isFormVisibile ? View.VISIBLE : View.GONE);
        // Continue is enabled only while the confirmation panel is shown, so it cannot be used
        // from the form state.
        continueButton.setEnabled(!isFormVisibile);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.mpp_send_button) {
            hideKeyboard(messageInput);
            GAEvent.SendMessageHelpCenterSendMessage.send();
            // The mailto URI carries an empty address. The recipient travels in EXTRA_EMAIL as a
            // one-element array from the mobile payments config, the subject comes from the same
            // config, and the typed message is the body.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{MotoristConfig.getConfig().getMobilePayments().getContactEmail()});
            intent.putExtra(Intent.EXTRA_SUBJECT, MotoristConfig.getConfig().getMobilePayments().getEmailSubject());
            intent.putExtra(Intent.EXTRA_TEXT, messageInput.getText().toString());
            startActivityForResult(Intent.createChooser(intent, "E-mail"), 999);
        } else if (viewId == R.id.mpp_continue_button) {
            finish();
        }
    }
}
