/*
 * Shows a generic error screen driven entirely by an MpErrorParameter passed as the
 * "ERROR_PARAMETER" extra. start launches it for a result with request code 1122. onCreateInternal
 * fills two buttons, a title, HTML body text and optional HTML subtext from the parameter, then
 * sends an entry analytics event labelled with the text. Back is ignored, so the screen closes
 * only through a button. onClick returns RESULT_OK with the clicked view id, which lets the caller
 * tell which button was chosen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Error activity. Configurable by {@link MpErrorParameter}, which will be the input parameter of the start method.
 *
 */
public class MpErrorActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Read once in onCreateInternal; onClick reuses its text as the analytics label.
     */
    private MpErrorParameter errorParameter;

    /**
     * Start this activity
     *
     * @param caller         the caller activity.
     * @param errorParameter the error parameter for this activity.
     */
    public static void start(Activity caller, MpErrorParameter errorParameter) {
        Intent intent = new Intent(caller, MpErrorActivity.class);
        // Stored under the same key that onClick later reuses for the result id.
        intent.putExtra("ERROR_PARAMETER", errorParameter);
        // The caller must match request code 1122 in onActivityResult to read which button was
        // pressed.
        caller.startActivityForResult(intent, 1122);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_error;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Assumes launch through start: without any extras, getExtras() returns null.
        errorParameter = (MpErrorParameter) getIntent().getExtras().get("ERROR_PARAMETER");

        PhoenixTextViewLoading primaryButton = (PhoenixTextViewLoading) findViewById(R.id.mp_error_primary_button);
        primaryButton.setText(errorParameter.getPrimaryButton());
        primaryButton.setOnClickListener(this);

        PhoenixTextViewLoading secondaryButton = (PhoenixTextViewLoading) findViewById(R.id.mp_error_secondary_button);
        secondaryButton.setText(errorParameter.getSecondaryButton());
        secondaryButton.setOnClickListener(this);

        MGTextView errorTitle = (MGTextView) findViewById(R.id.mp_error_title);
        MGTextView errorText = (MGTextView) findViewById(R.id.mp_error_text);
        MGTextView errorSubtext = (MGTextView) findViewById(R.id.mp_error_subtext);

        errorTitle.setText(errorParameter.getTitle());
        // The main text is always parsed as HTML and has no null check, so the parameter must
        // supply it. The subtext below is optional.
        errorText.setText(Html.fromHtml(errorParameter.getText()));
        if (errorParameter.getSubtext() != null) {
            // When the subtext is null, the view keeps whatever the layout defines.
            errorSubtext.setText(Html.fromHtml(errorParameter.getSubtext()));
        }

        // Entry event, labelled with the raw error text rather than the title.
        GAEvent.PSErrorScEnterPSErrorSc.send(errorParameter.getText());
    }

    /**
     * Leaving out the call to super means the back key does nothing, which forces a choice between
     * the two buttons.
     */
    @Override
    public void onBackPressed() {
        //disable the back press.
    }

    @Override
    public void onClick(View v) {
        // Only the primary and secondary buttons use this listener, so the click event is sent
        // only for the secondary button.
        if (v.getId() != R.id.mp_error_primary_button) {
            GAEvent.PSErrorScClickButton.send(errorParameter.getText());
        }

        Intent intent = new Intent();
        // The value is the clicked view's int id, not a parameter object, even though the key is
        // the same. For example, a primary tap returns R.id.mp_error_primary_button.
        intent.putExtra("ERROR_PARAMETER", v.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}
