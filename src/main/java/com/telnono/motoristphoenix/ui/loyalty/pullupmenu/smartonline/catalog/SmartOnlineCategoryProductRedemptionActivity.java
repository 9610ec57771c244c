/*
 * Confirms a product redemption by asking the signed-in user for their loyalty password. The
 * product comes serialized in the intent and fills the name and points, and the email field is
 * prefilled from the signed-in user. A password that passes the local check sends a redemption
 * request through SolLoyaltyService together with the product code and card id.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.telnono.motoristphoenix.ui.loyalty.authentication.ForgotPasswordActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixEditTextUnderlined;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;

import app.loyalty4.SolLoyaltyService;
import redeem.RedemptionRequest;
import loyalty.lion2.VolleyRequestQueue;

public class SmartOnlineCategoryProductRedemptionActivity extends BaseActionBarActivity implements
        View.OnClickListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stays null when the intent has no product; the redeem branch of onClick then sends nothing.
     */
    private SolCategoryProduct product;

    MGTextView productName;
    MGTextView pointsValue;
    MGTextView pointsUnit;
    PhoenixEditTextUnderlined emailField;
    PhoenixEditTextUnderlined passwordField;
    PhoenixTextViewLoading loginButton;
    MGTextView forgotPasswordButton;

    LinearLayout verificationLayout;
    RelativeLayout confirmationLayout;
    MGTextView confirmationTitle;
    MGTextView confirmationText;
    MGTextView confirmationButton;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_sol_category_product_redemption;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        productName = findViewById(R.id.product_title);
        pointsValue = findViewById(R.id.product_points_value);
        pointsUnit = findViewById(R.id.product_points_unit);
        emailField = findViewById(R.id.product_redemption_email);
        passwordField = findViewById(R.id.product_redemption_password);
        loginButton = findViewById(R.id.product_redemption_button);
        forgotPasswordButton = findViewById(R.id.product_redemption_forget_pass_button);
        verificationLayout = findViewById(R.id.verification_layout);
        confirmationLayout = findViewById(R.id.confirmation_layout);
        confirmationTitle = findViewById(R.id.product_redemption_confirmation_title);
        confirmationText = findViewById(R.id.product_redemption_confirmation_text);
        confirmationButton = findViewById(R.id.product_redemption_confirmation_button);

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            Serializable categoryProduct = extras.getSerializable("categoryProduct");
            if (categoryProduct != null) {
                product = (SolCategoryProduct) categoryProduct;
                productName.setText(product.getName());
                pointsValue.setText(String.valueOf(product.getPoints()));
                pointsUnit.setText(T.solCatalog.points);
            }
        }
        titleView.setText(T.solCatalog.topTitle);
        emailField.setHint(T.solCatalog.emailHint);
        passwordField.setHint(T.solCatalog.passwordHint);
        loginButton.setText(T.solCatalog.buttonLogIn);
        forgotPasswordButton.setText(T.solCatalog.linkForgotPassword);
        confirmationTitle.setText(T.solCatalog.confirmationTitle);
        confirmationText.setText(T.solCatalog.confirmationText);
        confirmationButton.setText(T.solCatalog.confirmationButton);
        // This dereferences MotoristConfig.solUser, so a signed-in user must exist when the screen
        // opens.
        emailField.setText(MotoristConfig.solUser.getEmail());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The confirmation button closes the screen, returning to the screen that launched it for
        // a result.
        if (id == R.id.product_redemption_confirmation_button) {
            finish();
        } else if (id == R.id.product_redemption_forget_pass_button) {
            // Both network actions first call checkConnectivity and do nothing here when it
            // returns false.
            if (checkConnectivity()) {
                ForgotPasswordActivity.start(this, null, null, null);
            }
        } else if (id == R.id.product_redemption_button) {
            if (checkConnectivity()) {
                // The password is validated locally before any request, and the result marks the
                // field valid or invalid so the user sees the error without a round trip.
                boolean isPasswordValid = VolleyRequestQueue.isValidPassword(passwordField.getText().toString());
                passwordField.setFieldValid(isPasswordValid);

                // The request carries the product code, the signed-in user's card id and the typed
                // password; the keyboard is hidden before sending, and the outcome goes to a
                // RedemptionErrorCallback holding this activity.
                if (isPasswordValid && product != null) {
                    RedemptionRequest redemptionRequest = new RedemptionRequest();
                    redemptionRequest.setProductCode(product.getCode());
                    redemptionRequest.setCardId(MotoristConfig.solUser.getCardId());
                    redemptionRequest.setPassword(passwordField.getText().toString());
                    this.hideKeyboard(loginButton);
                    SolLoyaltyService.redeemDigitalReward(redemptionRequest, new RedemptionErrorCallback(this));
                }
            }
        }
    }
}
