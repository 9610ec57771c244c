/*
 * Shows an error screen in the fill-up flow with a title and HTML body taken from an
 * MpFillUpEmptyParameter passed under "parameter". The button labels come from T.paymentsErrors,
 * and the parameter's image, colour, listener and error code are not read here. The activity is
 * started with startActivity, so it returns no result. The primary button and back both open
 * MpMainActivity. The secondary button sends an analytics event, resets the MppBusiness flow and
 * opens MpSafetyTutorialActivity.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.tutorial.MpSafetyTutorialActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class NewFillUpErrorActivity extends BaseActionBarActivity implements View.OnClickListener {
    private MGTextView titleView;
    private MGTextView textView;
    private MGTextView primaryButton;
    private MGTextView secondaryButton;

    /**
     * Has the same string value as the key in MpFillUpEmptyActivity but is declared separately.
     */
    private static String PARAMETER_KEY = "parameter";

    private MpFillUpEmptyParameter parameter;

    public static void start(Activity caller, MpFillUpEmptyParameter parameter) {
        Intent intent = new Intent(caller, NewFillUpErrorActivity.class);
        intent.putExtra(PARAMETER_KEY, parameter);
        caller.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Assumes launch through start, since getExtras() is null when no extras were added.
        parameter = (MpFillUpEmptyParameter) getIntent().getExtras().get(PARAMETER_KEY);

        secondaryButton = (MGTextView) findViewById(R.id.mp_error_secondary_button);
        primaryButton = (MGTextView) findViewById(R.id.mp_error_primary_button);
        textView = (MGTextView) findViewById(R.id.mp_error_text);
        titleView = (MGTextView) findViewById(R.id.mp_error_title);

        // Both labels are fixed strings; the parameter's button text is ignored on this screen.
        primaryButton.setText(T.paymentsErrors.buttonOk);
        secondaryButton.setText(T.paymentsErrors.buttonSeeInstructions);

        titleView.setText(parameter.getContentTitle());

        // From API 24, fromHtml is called with FROM_HTML_MODE_COMPACT; older devices use the
        // single-argument form, which API 24 deprecates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(parameter.getContentSubtitle(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(parameter.getContentSubtitle()));
        }

        secondaryButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        if (view.getId() == R.id.mp_error_primary_button) {
            // Opens the main payment screen without calling finish on this activity.
            MpMainActivity.start(NewFillUpErrorActivity.this, null, false, true);
        } else if (view.getId() == R.id.mp_error_secondary_button) {
            GAEvent.TechnicalIssueScError9300ClickInstructions.send();
            // Clears the MppBusiness flow state before the tutorial screen is opened.
            MppBusiness.resetFlow();
            MpSafetyTutorialActivity.start(NewFillUpErrorActivity.this, true);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_new_fuag_error;
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so back never simply pops this screen; it opens the main payment
        // screen, just like the primary button.
        MpMainActivity.start(this, null, false, true);
    }
}
