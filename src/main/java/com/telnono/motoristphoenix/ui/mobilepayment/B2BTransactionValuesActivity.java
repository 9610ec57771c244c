/*
 * Collects one B2B transaction value, either an odometer reading or a fleet id, for the flow step
 * chosen by the caller. onCreateInternal reads the step and two flags from the intent, binds the
 * views, and then builds B2BTransactionValuesPresenter. After that, the confirm button, taps on up
 * to three suggested fleet ids, text changes, back presses and verification results are all
 * forwarded to the presenter. The presenter drives the screen through the show, set and error
 * methods. finishWithResult returns RESULT_OK to the caller, and navigateBack performs the real
 * back navigation.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.model.mpp.MppFleetId;
import com.telnono.motoristphoenix.ui.mobilepayment.helpcenter.MpHelpCenterActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGEditText;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public class B2BTransactionValuesActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener,
        LoginView {

    private B2BTransactionValuesPresenter presenter;
    private PhoenixDoubleStateTextViewLoading confirmButton;
    private MGEditText inputText;
    /**
     * There are three fixed slots, so at most three suggested fleet ids can be shown.
     */
    private MGTextView fleetIdView1, fleetIdView2, fleetIdView3, errorText;

    /**
     * Starts the screen for the given B2B flow step, waiting for its result.
     */
    public static void launch(BaseActivity activity, B2BFlowSteps currentStep, boolean nextFleetIdStep, boolean isSetPinNeeded) {
        Intent intent = new Intent(activity, B2BTransactionValuesActivity.class);
        intent.putExtra("b2b_flow_step", currentStep);
        intent.putExtra("next_screen_fleet_id", nextFleetIdStep);
        intent.putExtra("is_pin_needed", isSetPinNeeded);
        // The caller receives request code 1704 in its own onActivityResult. The step enum travels
        // as a Serializable extra.
        activity.startActivityForResult(intent, 1704);
    }

    @Override
    protected void onCreateInternal(Bundle b) {
        super.onCreateInternal(b);
        // The step is read back from the extras that launch wrote. Both flags default to false
        // when they are absent.
        B2BFlowSteps currentStep = (B2BFlowSteps) getIntent().getExtras().get("b2b_flow_step");
        boolean nextFleetIdStep = getIntent().getBooleanExtra("next_screen_fleet_id", false);
        boolean isSetPinNeeded = getIntent().getBooleanExtra("is_pin_needed", false);

        confirmButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mpp_confirm_button);
        inputText = (MGEditText) findViewById(R.id.b2b_input_text);
        ImageView helpButton = (ImageView) findViewById(R.id.secondaryButton);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setImageDrawable(getResources().getDrawable(R.drawable.help_info_icon));

        fleetIdView1 = (MGTextView) findViewById(R.id.fleet_id_1);
        fleetIdView2 = (MGTextView) findViewById(R.id.fleet_id_2);
        fleetIdView3 = (MGTextView) findViewById(R.id.fleet_id_3);
        errorText = (MGTextView) findViewById(R.id.error_text);
        errorText.setText(T.b2bTransactionValues.odometerErrorText);

        fleetIdView1.setOnClickListener(this);
        fleetIdView2.setOnClickListener(this);
        fleetIdView3.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        // TextChangeListener reports each edit back to this activity as a LoginView, and
        // onTextChanged passes it on to the presenter.
        inputText.addTextChangedListener(new TextChangeListener(this));
        confirmButton.setOnClickListener(this);

        //Initialise presenter
        presenter = new B2BTransactionValuesPresenter(this, currentStep, nextFleetIdStep, isSetPinNeeded);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_b2b_enter_data;
    }

    @Override
    public void onClick(View view) {
        // Typed input and a tapped suggestion take the same submitEntry path. A suggestion submits
        // exactly the text shown in its slot.
        if (view.getId() == R.id.mpp_confirm_button) {
            presenter.submitEntry(inputText.getText().toString());
        } else if (view.getId() == R.id.fleet_id_1) {
            presenter.submitEntry(fleetIdView1.getText().toString());
        } else if (view.getId() == R.id.fleet_id_2) {
            presenter.submitEntry(fleetIdView2.getText().toString());
        } else if (view.getId() == R.id.fleet_id_3) {
            presenter.submitEntry(fleetIdView3.getText().toString());
        } else if (view.getId() == R.id.secondaryButton) {
            MpHelpCenterActivity.startHelpCenter(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK with data carries the verification code, and RESULT_OK without data counts as
        // a cancel. Other result codes are ignored, and the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("verification_code");
                presenter.submitVerificationCode(code);
            } else {
                presenter.onVerificationCancelled();
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence keyValue) {
        presenter.onTextChanged(keyValue);
    }

    /**
     * Each entry mode replaces all input filters with a single length limit: with maxEnterField 6,
     * a seventh character is rejected.
     */
    public final void showFleetIdEntry(int maxEnterField) {
        findViewById(R.id.fleet_id_container).setVisibility(View.VISIBLE);
        setScreenTitles(T.b2bTransactionValues.fleetIdTitle, T.b2bTransactionValues.fleetIdSubtitle);
        confirmButton.setText(T.b2bTransactionValues.fleetIdButton);
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEnterField)});
    }

    public final void showOdometerEntry(int maxEnterField) {
        findViewById(R.id.fleet_id_container).setVisibility(View.GONE);
        setScreenTitles(T.b2bTransactionValues.odometerTitle, T.b2bTransactionValues.odometerSubtitle);
        confirmButton.setText(T.b2bTransactionValues.odometerButton);
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEnterField)});
    }

    public final void showFleetIdRetryEntry(int maxEnterField) {
        // In the retry step the back icon becomes a close icon, and the fleet-id subtitle is
        // reused.
        backButton.setImageResource(R.drawable.close_tapbar);
        findViewById(R.id.fleet_id_container).setVisibility(View.VISIBLE);
        setScreenTitles(T.b2bTransactionValues.fleetIdRetryTitle, T.b2bTransactionValues.fleetIdSubtitle);
        confirmButton.setText(T.b2bTransactionValues.fleetIdRetryButton);
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEnterField)});
    }

    /**
     * Enables or disables the confirm button.
     *
     * @param confirmEnabled whether the confirm button is enabled.
     */
    public final void setConfirmEnabled(boolean confirmEnabled) {
        this.confirmButton.setEnabled(confirmEnabled);
    }

    /**
     * Makes the confirm button loading/complete loading.
     *
     * @param loading whether the confirm button is loading
     */
    public final void setConfirmLoading(boolean loading) {
        if (loading) {
            confirmButton.startLoadingAnimation();
        } else {
            confirmButton.stopLoadingAnimation();
        }
    }

    /**
     * Finish this activity with a result OK.
     */
    public final void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Shows one clickable fleet id.
     *
     * @param b2bFleetIdList List data to show.
     */
    public final void showOneFleetId(List<MppFleetId> b2bFleetIdList) {
        // Reads only index 0, so the list needs at least one entry. The two- and three-id variants
        // need two and three entries, or get throws.
        findViewById(R.id.fleet_id_container).setVisibility(View.VISIBLE);
        fleetIdView1.setVisibility(View.VISIBLE);
        fleetIdView1.setText(b2bFleetIdList.get(0).getFleetId());
        fleetIdView2.setVisibility(View.GONE);
        fleetIdView3.setVisibility(View.GONE);
    }

    /**
     * Shows two clickable fleet ids.
     *
     * @param b2bFleetIdList List data to show.
     */
    public final void showTwoFleetIds(List<MppFleetId> b2bFleetIdList) {
        findViewById(R.id.fleet_id_container).setVisibility(View.VISIBLE);
        fleetIdView1.setVisibility(View.VISIBLE);
        fleetIdView1.setText(b2bFleetIdList.get(0).getFleetId());
        fleetIdView2.setVisibility(View.VISIBLE);
        fleetIdView2.setText(b2bFleetIdList.get(1).getFleetId());
        fleetIdView3.setVisibility(View.GONE);
    }

    /**
     * Shows three clickable fleet ids.
     *
     * @param b2bFleetIdList List data to show.
     */
    public final void showThreeFleetIds(List<MppFleetId> b2bFleetIdList) {
        findViewById(R.id.fleet_id_container).setVisibility(View.VISIBLE);
        fleetIdView1.setVisibility(View.VISIBLE);
        fleetIdView1.setText(b2bFleetIdList.get(0).getFleetId());
        fleetIdView2.setVisibility(View.VISIBLE);
        fleetIdView2.setText(b2bFleetIdList.get(1).getFleetId());
        fleetIdView3.setVisibility(View.VISIBLE);
        fleetIdView3.setText(b2bFleetIdList.get(2).getFleetId());
    }

    @Override
    public void onBackClicked() {
        // Both the toolbar back button and the system back key are routed to the presenter, which
        // decides whether to leave or step back.
        presenter.onBackRequested();
    }

    @Override
    public void onBackPressed() {
        presenter.onBackRequested();
    }

    /**
     * Navigate back through the fleet id flow.
     */
    public final void navigateBack() {
        // Calls the superclass directly, because the overridden onBackPressed would only send the
        // request back to the presenter.
        super.onBackPressed();
    }

    /**
     * Shows the error text and marks the entry in red.
     */
    public final void showFleetIdError() {
        // The input text and the line under it turn red together with the error message.
        errorText.setVisibility(View.VISIBLE);
        inputText.setTextColor(getResources().getColor(R.color.red));
        findViewById(R.id.line_below_code).setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * Removes the entry error indication.
     */
    public final void clearFleetIdError() {
        // INVISIBLE keeps the error text's space in the layout, so clearing the error does not
        // shift the views below it.
        errorText.setVisibility(View.INVISIBLE);
        inputText.setTextColor(getResources().getColor(R.color.black));
        findViewById(R.id.line_below_code).setBackgroundColor(getResources().getColor(R.color.lighter_grey));
    }

}
