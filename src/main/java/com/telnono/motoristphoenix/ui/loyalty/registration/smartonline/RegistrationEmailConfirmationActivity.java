/*
 * Shows the final registration step: the screen titles, a card number placed into a template text,
 * and the user's name and email, all read from the launching intent's extras. Tapping the continue
 * button sends an analytics event and hands off to AuthenticationActivity, closing this screen.
 */
package com.telnono.motoristphoenix.ui.loyalty.registration.smartonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

/**
 * Represents the email confirmation sent to the user.
 * <p/>
 */
public class RegistrationEmailConfirmationActivity extends BaseNoOfflineActionBarActivity implements View.OnClickListener
{
    protected MGTextView titleLabel;
    protected MGTextView bodyText;
    protected MGTextView nameText;
    protected MGTextView emailText;
    protected MGTextView cardNumberText;
    protected MGTextView continueButton;

    /**
     * Called when the activity is activity invoked
     *
     * @param savedInstanceState the current bundle
     */
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        titleLabel = findViewById(R.id.email_confirmation_label);
        bodyText = findViewById(R.id.email_confirmation_text);
        cardNumberText = findViewById(R.id.email_confirmation_card_number_text);
        nameText = findViewById(R.id.email_confirmation_name_text);
        emailText = findViewById(R.id.email_confirmation_email_text);
        // Every view is looked up before any text is set, so the layout must contain all six ids.
        continueButton = (MGTextView) findViewById(R.id.continue_button);
        continueButton.setOnClickListener(this);

        // titleView and subTitleView come from the base activity; the subtitle is made visible
        // explicitly.
        titleView.setText(T.solRegisterCard.topTitle);
        subTitleView.setText(T.solRegisterCard.topSubtitle);
        subTitleView.setVisibility(View.VISIBLE);

        // These are the titles
        titleLabel.setText(T.solRegisterCard.titleCardStepThree);
        bodyText.setText(T.solRegisterCard.textStepThree);

        getIntent().getStringExtra("card_prefix_key");
        // Missing extras come back as null and are passed on to the views unchanged.
        String cardNumber = getIntent().getStringExtra("card_number_key");
        String userName = getIntent().getStringExtra("user_name_key");
        String userEmail = getIntent().getStringExtra("user_email_key");
        // The card number fills the placeholder in the textCardNumber template instead of being
        // shown on its own.
        cardNumberText.setText(StringUtils.format(T.solRegisterCard.textCardNumber, cardNumber));
        nameText.setText(userName);
        emailText.setText(userEmail);
        continueButton.setText(T.solRegisterCard.buttonContinue);
    }

    /**
     * Triggered when any click is called
     *
     * @param view the view clicked
     */
    @Override
    public void onClick(final View view)
    {
        // Only the continue button is handled; clicks from other views are ignored.
        if (view.getId() == R.id.continue_button) {
            GAEvent.EmailConfirmationLoyaltyContinue.send();
            Intent intent = new Intent(this, AuthenticationActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an AuthenticationActivity already in the task: the
            // activities above it are cleared and this intent is delivered to it instead of
            // creating a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Finishing removes this confirmation screen, so it is not left behind when
            // authentication opens as a new instance.
            finish();
        }
    }

    /**
     * Gets the layout id being used at the moment
     *
     * @return the layout id.
     */
    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_registration_email_confirmation;
    }

    @Override
    protected final String getNoInternetMessage()
    {
        // Uses the same offline message as RegistrationWebViewActivity.
        return T.solRegisterCard.textNoConnectionRegister;
    }
}
