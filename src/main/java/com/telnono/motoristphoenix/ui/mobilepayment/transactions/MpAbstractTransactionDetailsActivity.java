/*
 * Base screen for transaction details: on creation it looks up the views of one fixed layout into
 * protected fields, sets the static labels and the banner image, and wires the send-to-email
 * button. Subclasses fill the values into those fields and implement onSendToEmailClicked, which
 * onClick calls when that button is tapped. setLoaderVisible and showPaymentMethod read fields set
 * by initViews, so they only work after creation has run it. On each resume the
 * connectivity-related views under the content root are updated.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Abstract Transaction details activity
 */
public abstract class MpAbstractTransactionDetailsActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    // Station and logo
    protected MGTextView stationName;
    protected MGTextView stationDetails;
    // Date, time, litres, price & discount
    protected MGTextView dateName;
    protected MGTextView dateDetails;
    protected MGTextView timeName;
    protected MGTextView timeDetails;
    protected MGTextView litresName;
    protected MGTextView litresDetails;
    protected MGTextView priceName;
    protected MGTextView priceDetails;
    protected MGTextView discountPriceName;
    /**
     * Label of the discount price row; initViews gives it the same text as priceName.
     */
    protected MGTextView confirmationTitle;
    protected MGTextView confirmationText;
    protected PhoenixImageView confirmationImage;
    protected PhoenixTextViewLoading buttonView;
    /**
     * Loader and white overlay are private and change visibility only together, through
     * setLoaderVisible.
     */
    private View loaderView;
    private View whiteView;
    // Loyalty
    protected View loyaltyContainer;
    protected MGTextView loyaltyName;
    protected MGTextView loyaltyDetails;
    // last transactions
    protected LinearLayout lastTransactionContainer;
    // Table
    protected View detailsTable;
    protected MGTextView tableTitle;
    protected MGTextView vatRateLabel;
    protected MGTextView vatRateValue;
    protected MGTextView exclVatLabel;
    protected MGTextView exclVatValue;
    protected MGTextView vatLabel;
    protected MGTextView vatValue;
    protected MGTextView inclVatLabel;
    protected MGTextView inclVatValue;
    //----------------------------- DISCOUNTS -----------------------------\\
    // discount values
    protected LinearLayout priceContainer;
    protected LinearLayout discountContainer;
    // price table
    protected MGTextView discountPriceDetails;
    // discount table
    protected MGTextView discountName;
    protected MGTextView discountTotalPriceName;
    protected MGTextView discountDetails;
    protected MGTextView discountTotalPriceDetails;
    //----------------------------- PAYMENT METHOD -----------------------------\\
    protected View paymentMethodLayout;
    protected MGTextView paymentMethodLabel;
    protected MGTextView paymentMethodValue;
    protected ImageView paymentMethodEditIcon;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // Views are looked up only after the superclass creation step, so the layout must be in
        // place by then; otherwise findViewById returns null and the setText calls below throw.
        super.onCreateInternal(savedInstanceState);

        // init views
        initViews();
    }

    @Override
    protected int getLayoutId() {
        // Layout shared by every subclass unless it overrides this method; all ids looked up in
        // initViews must exist in it.
        return R.layout.activity_mp_transaction_details;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Passes the whole content view, so the update covers every connectivity-related view on
        // the screen and runs again on each resume.
        ConnectivityViews.update(findViewById(android.R.id.content));
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    @Override
    public void onConnected() {
        super.onConnected();
    }

    /**
     * Inits the views
     */
    protected void initViews() {
        // Station and logo
        stationName = (MGTextView) findViewById(R.id.td_station_name);
        stationDetails = (MGTextView) findViewById(R.id.td_station_details);
        // Date, time, litres, price & discount
        dateName = (MGTextView) findViewById(R.id.td_date_name);
        dateDetails = (MGTextView) findViewById(R.id.td_date_details);
        timeName = (MGTextView) findViewById(R.id.td_time_name);
        timeDetails = (MGTextView) findViewById(R.id.td_time_details);
        litresName = (MGTextView) findViewById(R.id.td_litres_name);
        litresDetails = (MGTextView) findViewById(R.id.td_litres_details);
        priceName = (MGTextView) findViewById(R.id.td_price_name);
        priceDetails = (MGTextView) findViewById(R.id.td_price_details);
        discountPriceName = (MGTextView) findViewById(R.id.discount_price_name);
        confirmationTitle = (MGTextView) findViewById(R.id.td_confirmation_title);
        confirmationText = (MGTextView) findViewById(R.id.td_confirmation_text);
        confirmationImage = (PhoenixImageView) findViewById(R.id.td_confirmation_image);
        buttonView = (PhoenixTextViewLoading) findViewById(R.id.td_button_view);
        loaderView = findViewById(R.id.loader_view);
        whiteView = findViewById(R.id.white_view);
        // Loyalty
        loyaltyContainer = findViewById(R.id.td_loyalty_container);
        loyaltyName = (MGTextView) findViewById(R.id.td_loyalty_name);
        loyaltyDetails = (MGTextView) findViewById(R.id.td_loyalty_details);
        // last transactions
        lastTransactionContainer = (LinearLayout) findViewById(R.id.last_transaction_container);
        // Table
        detailsTable = findViewById(R.id.td_details_table);
        tableTitle = (MGTextView) findViewById(R.id.td_table_title);
        vatRateLabel = (MGTextView) findViewById(R.id.td_table_vat_rate_label);
        vatRateValue = (MGTextView) findViewById(R.id.td_table_vat_rate_value);
        exclVatLabel = (MGTextView) findViewById(R.id.td_table_excl_vat_label);
        exclVatValue = (MGTextView) findViewById(R.id.td_table_excl_vat_value);
        vatLabel = (MGTextView) findViewById(R.id.td_table_vat_label);
        vatValue = (MGTextView) findViewById(R.id.td_table_vat_value);
        inclVatLabel = (MGTextView) findViewById(R.id.td_table_incl_vat_label);
        inclVatValue = (MGTextView) findViewById(R.id.td_table_incl_vat_value);
        //----------------------------- DISCOUNTS -----------------------------\\
        // discount values
        priceContainer = (LinearLayout) findViewById(R.id.td_price_container);
        // discount table
        discountContainer = (LinearLayout) findViewById(R.id.td_discount_container);
        discountPriceDetails = (MGTextView) findViewById(R.id.discount_price_details);
        discountName = (MGTextView) findViewById(R.id.discount_discount_name);
        discountTotalPriceName = (MGTextView) findViewById(R.id.discount_total_price_name);
        discountDetails = (MGTextView) findViewById(R.id.discount_discount_details);
        discountTotalPriceDetails = (MGTextView) findViewById(R.id.discount_total_price_details);
        //----------------------------- PAYMENT METHOD -----------------------------\\
        paymentMethodLayout = findViewById(R.id.payment_method_layout);
        paymentMethodLabel = (MGTextView) findViewById(R.id.payment_method_label);
        paymentMethodValue = (MGTextView) findViewById(R.id.payment_method_value);
        paymentMethodEditIcon = (ImageView) findViewById(R.id.payment_method_edit_iv);

        // Only labels are set here; the matching value views stay for subclasses to fill. Both
        // price labels use the same text.
        litresName.setText(T.paymentsTransactionDetails.textQuantity);
        priceName.setText(T.paymentsTransactionDetails.textPrice);
        discountPriceName.setText(T.paymentsTransactionDetails.textPrice);
        discountName.setText(T.paymentsTransactionDetails.titleDiscount);
        discountTotalPriceName.setText(T.paymentsTransactionDetails.titleDiscountTotal);

        confirmationTitle.setText(T.paymentsTransactionDetails.titleShellCell);
        confirmationText.setText(T.paymentsTransactionDetails.subtitleShellCell);
        // Only null falls back to the bundled drawable; any non-null URL, even an empty one, goes
        // to setImageUrl.
        if (MotoristConfig.getConfig().getMobilePayments().getBannerImageUrl() != null) {
            confirmationImage.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getBannerImageUrl());
        } else {
            confirmationImage.setImageResource(R.drawable.pecten_pull_up_menu);
        }
        buttonView.setText(T.paymentsTransactionDetails.buttonSendToEmail);
        // Taps reach onClick, which routes this button's id to onSendToEmailClicked.
        buttonView.setOnClickListener(this);

    }

    /**
     * Sets the loader visible or invisible.
     *
     * @param isVisible true to set the loader view visible.
     */
    protected final void setLoaderVisible(final boolean isVisible) {
        log("Loader visibility: " + isVisible);
        loaderView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Copies the loader's new visibility, so the white view is VISIBLE or GONE in step with
        // it; setting it first would copy the old state.
        whiteView.setVisibility(loaderView.getVisibility());
    }

    @Override
    public void onClick(View v) {
        // Only the send-to-email button is handled; any other view registered with this listener
        // is ignored unless a subclass overrides onClick.
        switch (v.getId()) {
            case R.id.td_button_view:
                onSendToEmailClicked();
                break;

            default:
                // Do nothing
                break;
        }
    }

    /**
     * Sets the payment method data.
     *
     * @param isAB2BTransaction Whether it's a B2B transaction.
     * @param panLastDigits     The B2B pan last digits.
     */
    protected final void showPaymentMethod(boolean isAB2BTransaction, String panLastDigits) {
        paymentMethodLabel.setText(T.paymentsTransactionDetails.paymentMethod);
        // The value is the B2B method name, a space, then panLastDigits formatted into the
        // b2bPanLastDigits template.
        paymentMethodValue.setText(PaymentMethod.B2B.getName() + ' ' + StringUtils.format(T.paymentsMainMenu.b2bPanLastDigits, panLastDigits));
        paymentMethodEditIcon.setImageResource(R.drawable.euroshell_icon);

        // Texts and icon are set on every call; only visibility depends on the flag, so a non-B2B
        // call still fills the hidden row.
        if (isAB2BTransaction) {
            paymentMethodLayout.setVisibility(View.VISIBLE);
        } else {
            paymentMethodLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onClick when the send-to-email button is tapped; each subclass decides what
     * sending means.
     */
    protected abstract void onSendToEmailClicked();
}
