/*
 * Lets the user review three communication consents (newsletter, loyalty, payments) before a
 * loyalty card is added to the SSO account. The activity only binds views and forwards each switch
 * toggle, the back arrow and the next button to ConsentsPresenter, which holds the consent state.
 * presenter.initialize sets the starting switch values from intent extras. Saving updates the
 * consents, then adds the card, then opens CompletionMigrationActivity with request code 1035. An
 * OK result from that screen finishes this one with RESULT_OK.
 */
package com.telnono.motoristphoenix.ui.loyalty.migration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class ConsentsMigrationActivity extends BaseActivity {
    private ConsentsPresenter presenter;

    /**
     * This full-screen loader is shown and hidden by ConsentsPresenter and ConsentsSaveCallback
     * while the save calls run. Like the switches, it is package-private so those classes can
     * reach it directly.
     */
    RelativeLayout loader;
    ImageView backButton;

    MGTextView newsletterLabel;
    MGTextView loyaltyLabel;
    MGTextView paymentsLabel;

    SwitchCompat newsletterSwitch;
    SwitchCompat loyaltySwitch;
    SwitchCompat paymentsSwitch;

    PhoenixTextViewLoading nextButton;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_migration_consents);

        // The presenter is created before any listener is attached, because every listener calls
        // into it.
        presenter = new ConsentsPresenter(this);

        loader = (RelativeLayout) findViewById(R.id.loader);

        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancel();
            }
        });

        MGTextView title = (MGTextView) findViewById(R.id.consent_title);
        title.setText(T.dradaTix.reviewCommunicationTitle);

        MGTextView privacyTextView = (MGTextView) findViewById(R.id.consent_pp_tc);
        privacyTextView.setHtmlLinkedText(T.ssoGeneral.termsAndPrivacy);

        newsletterLabel = (MGTextView) findViewById(R.id.newsletterConsent);
        loyaltyLabel = (MGTextView) findViewById(R.id.loyaltyConsent);
        paymentsLabel = (MGTextView) findViewById(R.id.paymentsConsent);

        newsletterLabel.setText(T.ssoProfile.ssoProfileNewsletter);
        loyaltyLabel.setText(T.ssoProfile.ssoProfileLoyalty);
        paymentsLabel.setText(T.ssoProfile.ssoProfilePayments);

        newsletterSwitch = (SwitchCompat) findViewById(R.id.newsletterConsentSwitch);
        loyaltySwitch = (SwitchCompat) findViewById(R.id.loyaltyConsentSwitch);
        paymentsSwitch = (SwitchCompat) findViewById(R.id.paymentsConsentSwitch);

        // These listeners are attached before initialize runs. Any setChecked call there that
        // changes a switch's state also fires its listener, which writes the same value back into
        // the presenter.
        newsletterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setNewsletterConsent(isChecked);
            }
        });

        loyaltySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setLoyaltyConsent(isChecked);
            }
        });

        paymentsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setPaymentsConsent(isChecked);
            }
        });

        nextButton = (PhoenixTextViewLoading) findViewById(R.id.consentNextButton);
        nextButton.setText(T.ssoGeneral.nextLabel);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.save();
            }
        });

        // A missing key falls back to false, or to an empty card id. personalMarketingArg feeds
        // the presenter's newsletter parameter and generalMarketingArg feeds its loyalty
        // parameter; initialize then remaps both.
        Boolean newsletterConsent = getIntent().getExtras().getBoolean("personalMarketingArg", false);
        Boolean loyaltyConsent = getIntent().getExtras().getBoolean("generalMarketingArg", false);
        String cardId = getIntent().getExtras().getString("cardId", "");
        // Runs last so that the switches exist and have listeners when the presenter sets their
        // checked states.
        presenter.initialize(cardId, newsletterConsent, loyaltyConsent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the completion screen's result, request code 1035 with RESULT_OK, has an effect;
        // the presenter ignores every other result.
        presenter.handleActivityResult(requestCode, resultCode);
    }

    /**
     * The back arrow sends this result code through presenter.cancel. It has the same value as the
     * platform's Activity.RESULT_CANCELED.
     */
    public static final int RESULT_CANCELED = 0;

}
