/*
 * Shows the receipt of one mobile payment transaction: station and date, merchant, price summary,
 * fuel product lines, in-store items, car wash codes, a subtotal/discount/tax/total summary and a
 * loyalty banner. The data comes from one of two sources. In the payment flow it is read from the
 * details already held in MobilePaymentSession. Otherwise it is fetched asynchronously by
 * transaction id through MppWalletManager. Both sources feed the same show methods in the same
 * order, and those methods only fill or hide views bound once in onCreateInternal. The
 * isPaymentFlow and isIndoorFlow flags from the launching intent also control back navigation, the
 * overview button and which analytics events fire.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppCarwashDetails;
import com.telnono.motoristphoenix.model.mpp.MppCarwashItems;
import com.telnono.motoristphoenix.model.mpp.MppNonFuelItem;
import com.telnono.motoristphoenix.model.mpp.MppProductDetails;
import com.telnono.motoristphoenix.model.mpp.MppTransactionDetails;
import com.telnono.motoristphoenix.model.mpp.MppUserTransactionDetails;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import error.ServiceError;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Currency;

/**
 * Shows the receipt of a mobile payment transaction.
 */
public class MpSampusTransactionDetailsActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    /**
     * View references bound once in onCreateInternal. Every show method writes into them, so none
     * of those methods may run before binding has finished.
     */
    private MGTextView stationNameView, stationDetailsView, merchantNameView, merchantDetailsView,
            dateNameView, dateDetailsView, normalPriceView, normalPriceValueView, totalSavingsView,
            totalSavingsValueView, totalAmountView, totalAmountValueView, confirmationTitleView, confirmationTextView,
            carwashTextView, carwashQuantityView, carwashTotalAmountView, carwashTotalDiscountView, carwashNormalAmountView,
            noFuelTextView, noFuelQuantityView, noFuelNormalAmountView, noFuelTotalDiscountView, noFuelTotalAmountView;
    private PhoenixImageView confirmationImageView;
    private PhoenixTextViewLoading buttonView;
    private View loaderView, carwashLayout, nonFuelItemsLayout;
    private LinearLayout productLinesContainer, carwashItemsContainer;
    /**
     * Id read from the intent. When it is null, onCreateInternal loads nothing and the receipt
     * stays unfilled.
     */
    private String transactionId;
    /**
     * True when the screen closes a payment just made. It hides the back button, blocks system
     * back, shows the overview button and makes the session, not the network, the data source.
     */
    private boolean isPaymentFlow;
    /**
     * Only affects analytics events; the layout is the same whether it is true or false.
     */
    private boolean isIndoorFlow;


    /**
     * Convenience overload that opens the receipt with the indoor flag set to false.
     */
    public static void start(Activity activity, String transactionId, boolean isPaymentFlow) {
        start(activity, transactionId, isPaymentFlow, false);
    }

    /**
     * Packs the id and both flags under the extra keys that onCreateInternal reads back, so the
     * keys must match on both sides. The screen is started for a result under request code 201,
     * which the calling activity sees when the result comes back.
     */
    public static void start(Activity activity, String transactionId, boolean isPaymentFlow, boolean indoorFlow) {
        Intent intent = new Intent(activity, MpSampusTransactionDetailsActivity.class);
        intent.putExtra("transactionIdArg", transactionId);
        intent.putExtra("isPaymentFlow", isPaymentFlow);
        intent.putExtra("isIndoorFlow", indoorFlow);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_sampus_transaction_details;
    }


    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Missing boolean extras default to false, so a plain intent opens the non-payment,
        // outdoor variant.
        transactionId = getIntent().getStringExtra("transactionIdArg");
        isPaymentFlow = getIntent().getBooleanExtra("isPaymentFlow", false);
        isIndoorFlow = getIntent().getBooleanExtra("isIndoorFlow", false);

        stationNameView = (MGTextView) findViewById(R.id.td_station_name);
        stationDetailsView = (MGTextView) findViewById(R.id.td_station_details);
        merchantNameView = (MGTextView) findViewById(R.id.td_merchant_name);
        merchantDetailsView = (MGTextView) findViewById(R.id.td_merchant_details);
        dateNameView = (MGTextView) findViewById(R.id.td_date_name);
        dateDetailsView = (MGTextView) findViewById(R.id.td_date_details);
        normalPriceView = (MGTextView) findViewById(R.id.td_normal_price);
        normalPriceValueView = (MGTextView) findViewById(R.id.td_normal_price_value);
        totalSavingsView = (MGTextView) findViewById(R.id.td_total_savings);
        totalSavingsValueView = (MGTextView) findViewById(R.id.td_total_savings_value);
        totalAmountView = (MGTextView) findViewById(R.id.td_total_amount);
        totalAmountValueView = (MGTextView) findViewById(R.id.td_total_amount_value);
        productLinesContainer = (LinearLayout) findViewById(R.id.product_lines_container);
        carwashItemsContainer = (LinearLayout) findViewById(R.id.carwash_items_container);
        carwashLayout = findViewById(R.id.td_carwash_layout);
        nonFuelItemsLayout = findViewById(R.id.td_non_fuel_items_layout);
        noFuelQuantityView = (MGTextView) findViewById(R.id.no_fuel_quantity);
        noFuelTextView = (MGTextView) findViewById(R.id.no_fuel_text);
        noFuelNormalAmountView = (MGTextView) findViewById(R.id.no_fuel_normal_amount);
        noFuelTotalDiscountView = (MGTextView) findViewById(R.id.no_fuel_total_discount);
        noFuelTotalAmountView = (MGTextView) findViewById(R.id.no_fuel_total_amount);
        confirmationTitleView = (MGTextView) findViewById(R.id.td_confirmation_title);
        confirmationTextView = (MGTextView) findViewById(R.id.td_confirmation_text);
        confirmationImageView = (PhoenixImageView) findViewById(R.id.td_confirmation_image);
        carwashTextView = (MGTextView) findViewById(R.id.carwash_text);
        carwashQuantityView = (MGTextView) findViewById(R.id.carwash_quantity);
        carwashTotalAmountView = (MGTextView) findViewById(R.id.carwash_total_amount);
        carwashTotalDiscountView = (MGTextView) findViewById(R.id.carwash_total_discount);
        carwashNormalAmountView = (MGTextView) findViewById(R.id.carwash_normal_amount);
        loaderView = findViewById(R.id.td_loader_view);
        buttonView = (PhoenixTextViewLoading) findViewById(R.id.td_button_view);
        buttonView.setOnClickListener(this);

        // Static labels are set before any data arrives, so the titles show even while the network
        // request is still loading.
        setScreenTitles(
                T.paymentsTransactionDetails.topTitle,
                T.paymentsTransactionDetails.topSubtitle);

        merchantNameView.setText(T.paymentsTransactionDetails.merchantId);
        dateNameView.setText(T.paymentsTransactionDetails.dateTime);
        normalPriceView.setText(T.paymentsTransactionDetails.normalPrice);
        totalSavingsView.setText(T.paymentsTransactionDetails.titleDiscount);
        totalAmountView.setText(T.paymentsTransactionDetails.titleDiscountTotal);

        // In the payment flow the user can only leave through the overview button
        backButton.setVisibility(isPaymentFlow ? View.GONE : View.VISIBLE);

        // The button's only action navigates in the payment flow, so it is shown only there.
        buttonView.setVisibility(isPaymentFlow ? View.VISIBLE : View.GONE);
        buttonView.setText(T.paymentsTransactionDetails.buttonBackToOverview);

        if (transactionId != null) {
            if (isPaymentFlow) {
                // Called before the session details are read below; every value shown in this
                // branch comes from MobilePaymentSession, with no request made.
                MppPaymentBusiness.completePaymentFlow();
                MppTransactionDetails response = MobilePaymentSession.getInstance().getTransactionDetails();
                // Turns the ISO currency code into the symbol for the current market's locale,
                // e.g. "USD" with a US English locale gives "$". The symbol is then prefixed to
                // every amount.
                String currency = Currency.getInstance(response.getCurrency()).getSymbol(AppConfig.currentMarket.getLocale());
                showStationAddress(T.paymentsTransactionDetails.titleStationAddress,
                        response.getSiteAddress(), response.getTimeStamp());
                showMerchantId(response.getMerchantId());
                showPriceSummary(currency, response.getNormalPrice(), response.getTotalDiscount(), response.getTotalAmount());
                showProductLines(currency, response.getProductDetailLines());
                showNonFuelItems(currency, response.getNonFuelItem());
                showCarwashDetails(currency, response.getCarwashDetails());
                // In this branch the tax comes from the nested tax line object, while the network
                // branch reads a flat tax amount field.
                showReceiptSummary(currency, response.getNetAmount(),
                        response.getExtraDiscount(),
                        response.getTaxLine().getTaxAmount(),
                        response.getTotalAmount());
                showLoyaltyProgram(response.getLoyaltyProgram());
                // Reports "Yes" when the session transaction has car wash details and "No" when it
                // has none, together with the total amount.
                GAEvent.PSOutReceiptEnterPSOutReceiptPayCarWash.send(
                        MobilePaymentSession.getInstance().getTransactionDetails().getCarwashDetails() == null ? "No" : "Yes",
                        MobilePaymentSession.getInstance().getTransactionDetails().getTotalAmount()
                );

                GAEvent.TransactionDetailsSuccessfulTransactionPay.send(MobilePaymentSession.getInstance().getPaymentMethod().getAnalyticsName());
                if (isIndoorFlow) {
                    GAEvent.PSInReceiptEnterPSInReceipt.send(MobilePaymentSession.getInstance().getPaymentMethod().getAnalyticsName());
                }

            } else {
                makeTransactionDetailsRequest(transactionId);
            }
        }
    }

    /**
     * Only the exact string "FRN" selects the first banner. Null or any other value falls to the
     * else branch, which hides the title and shows only the alternative text.
     */
    private void showLoyaltyProgram(String frLoyaltyProgram) {
        if ("FRN".equals(frLoyaltyProgram)) {
            confirmationImageView.setImageResource(R.drawable.shell_fr_icons);
            confirmationTitleView.setText(T.paymentsTransactionDetails.titleShellCell);
            confirmationTextView.setText(T.paymentsTransactionDetails.subtitleShellCell);
        } else {
            confirmationImageView.setImageResource(R.drawable.shell_icon);
            confirmationTitleView.setVisibility(View.GONE);
            confirmationTextView.setText(T.paymentsTransactionDetails.subtitleShellKrogerCell);
        }
    }

    @Override
    public void onBackPressed() {
        // In the payment flow the system back key does nothing, so the overview button is the only
        // way out.
        if (!isPaymentFlow) {
            super.onBackPressed();
        }
    }

    /**
     * Shows the loader, then asks the wallet manager for the details of the given id. Both
     * callbacks hide the loader again; on success the views are filled in the same order as the
     * payment flow.
     */
    private void makeTransactionDetailsRequest(String transactionId) {
        log("makeTransactionDetailsRequest");
        setLoaderVisible(true);
        MppWalletManager.getInstance().requestTransactionDetails(transactionId, new ResponseCallback<MppUserTransactionDetails>() {

            @Override
            public void onSuccess(MppUserTransactionDetails response) {
                // Logs the product description, not the id.
                log("makeTransactionDetailsRequest completed id = " + response.getProductDescription());
                setLoaderVisible(false);

                String currency = Currency.getInstance(response.getCurrency()).getSymbol(AppConfig.currentMarket.getLocale());
                // Fall back to the alternative timestamp field when the first one is empty
                String time = StringUtils.isEmpty(response.getTimestamp()) ? response.getTimeStamp() : response.getTimestamp();
                showStationAddress(T.paymentsTransactionDetails.titleStationAddress,
                        response.getSiteAddress(), time);
                showMerchantId(response.getMerchantId());
                showPriceSummary(currency, response.getNormalPrice(), response.getTotalDiscount(), response.getTotalAmount());
                showProductLines(currency, response.getProductDetailLines());
                showNonFuelItems(currency, response.getNonFuelItem());
                showCarwashDetails(currency, response.getCarwashDetails());
                showReceiptSummary(currency, response.getNetAmount(), response.getExtraDiscount(), response.getTaxAmount(), response.getTotalAmount());
                showLoyaltyProgram(response.getLoyaltyProgram());
            }

            @Override
            public void onFailure(ServiceError failure) {
                // The cast assumes the service always attaches an MppErrorResponse. When the error
                // carries no response at all, the loader is hidden and no dialog is shown.
                MppErrorResponse errorResponse = (MppErrorResponse) failure.getErrorResponse();
                setLoaderVisible(false);
                if (errorResponse != null) {
                    // Wallet errors are mapped to a dialog by their numeric code. Any other status
                    // gets the generic error dialog.
                    if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                        int errorCode = errorResponse.getErrorCode();
                        log("makeTransactionDetailsRequest onError " + errorCode);
                        setLoaderVisible(false);
                        // Shows the mapped wallet error while online. Offline, a no-connection
                        // dialog replaces it, because the wallet code alone would not explain the
                        // failure.
                        if (ConnectivityChecker.isConnected()) {
                            GenericDialogParam param = MpFillUpErrorMapper.getWalletErrorDialog(errorCode);
                            // Made cancelable so the user can dismiss the error and stay on the
                            // empty receipt.
                            param.setCancelable(true);
                            DialogHelper.showDialog(MpSampusTransactionDetailsActivity.this, param, null);
                        } else {
                            DialogHelper.showNoConnectionDialog(MpSampusTransactionDetailsActivity.this);
                        }
                    } else {
                        log("makeTransactionDetailsRequest error " + errorResponse.getStatus());
                        DialogHelper.showDialog(MpSampusTransactionDetailsActivity.this, MpFillUpErrorMapper.getGenericErrorDialog(), null);
                    }
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loader takes up no layout space.
     */
    private void setLoaderVisible(boolean visible) {
        loaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Date and time are both formatted from the same timestamp and joined with " - ", giving
     * "<date> - <time>".
     */
    private void showStationAddress(String title, String details, String timeStamp) {
        stationNameView.setText(title);
        stationDetailsView.setText(details);
        dateDetailsView.setText(
                MppDateFormatter.formatDate(timeStamp) + " - " +
                        MppDateFormatter.formatTime(timeStamp)
        );
    }

    final void showMerchantId(String merchantId) {
        merchantDetailsView.setText(merchantId);
    }

    /**
     * Normal price and total are shown unformatted, only prefixed with the currency symbol. An
     * empty discount maps to -1, so together with zero or a negative value it shows "-"; e.g.
     * "0.50" shows "$0.50" while "0" shows "-". A non-empty discount must parse as a float.
     */
    private void showPriceSummary(String currency, String normalPrice, String discount, String totalPrice) {
        normalPriceValueView.setText(currency + normalPrice);
        float discountValueFloat = StringUtils.isEmpty(discount) ? -1f : Float.valueOf(discount);
        String discountValue = discountValueFloat > 0 ? currency + discount : "-";
        totalSavingsValueView.setText(discountValue);
        totalAmountValueView.setText(currency + totalPrice);
        // The receipt value event fires only when both flags are set, i.e. an indoor payment just
        // completed.
        if (isPaymentFlow && isIndoorFlow) {
            GAEvent.PSOutReceiptValuePSInReceipt.send(totalPrice);
        }
        // The purchased-items heading is set here, so it is only filled once a price summary has
        // been shown.
        MGTextView purchasedItemsLabel = (MGTextView) findViewById(R.id.purchased_items_label);
        purchasedItemsLabel.setText(T.paymentsSampusReceipt.purchasedItems);
    }

    /**
     * Hides the whole in-store section when there is no item. Otherwise the quantity is shown with
     * the multiplier text appended, e.g. "2" followed by the multiplier.
     */
    private void showNonFuelItems(String currency, MppNonFuelItem nonFuelItem) {
        if (nonFuelItem == null) {
            nonFuelItemsLayout.setVisibility(View.GONE);
            return;
        }
        noFuelQuantityView.setText(nonFuelItem.getQuantity() + T.paymentsCommon.multiplier);
        noFuelTextView.setText(T.paymentsSampusReceipt.instorePurchasedItems);
        float discountTotal = 0;
        // A discount that cannot be parsed leaves discountTotal at 0 and is handled the same as no
        // discount.
        try {
            discountTotal = Float.valueOf(nonFuelItem.getTotalDiscount().trim());
        } catch (NumberFormatException nfe) {
            final String stackTrace = "NumberFormatException: " + nfe.getMessage();
        }
        boolean discountTotalValid = discountTotal > 0;
        // With a positive discount the normal amount is struck through and the discount and
        // discounted total appear next to it. Otherwise only the normal amount stays visible.
        if (discountTotalValid) {
            strikeThrough(noFuelNormalAmountView);
            noFuelTotalDiscountView.setText(StringUtils.format(T.paymentsCommon.discountPrice, currency,
                    MppBusiness.formatAmount(nonFuelItem.getTotalDiscount())));
            noFuelTotalAmountView.setText(currency + MppBusiness.formatAmount(nonFuelItem.getTotalAmount()));
        } else {
            // Hide not needed prices
            noFuelTotalAmountView.setVisibility(View.GONE);
            noFuelTotalDiscountView.setVisibility(View.GONE);
        }
        noFuelNormalAmountView.setText(currency + MppBusiness.formatAmount(nonFuelItem.getNormalAmount()));
        // Made visible explicitly in case the section was hidden before.
        nonFuelItemsLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Inflates one row per fuel product and appends each row to the container in array order. A
     * null array adds nothing. The container is not cleared first, so calling this again would
     * duplicate rows.
     */
    private void showProductLines(String currency, MppProductDetails[] productArray) {
        if (productArray != null) {
            for (int i = 0; i < productArray.length; i++) {
                MppProductDetails product = productArray[i];
                // Passing false for attach lets the row take its layout parameters from the
                // container without being added yet; addView below adds it.
                LinearLayout productLineView = (LinearLayout) getLayoutInflater().inflate(R.layout.transaction_details_product_line_item,
                        productLinesContainer, false);
                MGTextView tvVolumeQuantity = (MGTextView) productLineView.findViewById(R.id.product_volume_quantity);
                MGTextView tvVolumeQuantityLabel = (MGTextView) productLineView.findViewById(R.id.product_volume_quantity_label);
                MGTextView tvDescription = (MGTextView) productLineView.findViewById(R.id.product_description);
                MGTextView tvDiscountUnit = (MGTextView) productLineView.findViewById(R.id.product_discount_unit);
                MGTextView tvPricePerUnit = (MGTextView) productLineView.findViewById(R.id.product_gross_unit_price);
                MGTextView tvDiscount = (MGTextView) productLineView.findViewById(R.id.product_discount);
                MGTextView tvNormalAmount = (MGTextView) productLineView.findViewById(R.id.product_amount_before);
                MGTextView tvGrossAmount = (MGTextView) productLineView.findViewById(R.id.product_gross_amount);

                tvVolumeQuantity.setText(product.getVolumeQuantity());
                tvVolumeQuantityLabel.setText(T.paymentsCommon.unityGal);
                tvDescription.setText(product.getProductDescription());
                tvDiscountUnit.setText(StringUtils.format(T.paymentsCommon.discountPerGal, currency,
                        MppBusiness.formatAmount(product.getDiscountUnit())));
                tvPricePerUnit.setText(StringUtils.format(T.paymentsCommon.pricePerGal, currency,
                        MppBusiness.formatAmount(product.getGrossUnitPrice())));
                tvDiscount.setText(StringUtils.format(T.paymentsCommon.discountPrice, currency,
                        MppBusiness.formatAmount(product.getItemDiscount())));
                // Amounts before discount and gross amount are shown raw, while unit prices and
                // discounts go through formatAmount.
                tvNormalAmount.setText(currency + product.getAmountBeforeDiscount());
                tvGrossAmount.setText(currency + product.getGrossAmount());

                // Without a positive item discount the row shows only the normal amount: the
                // per-unit discount, the item discount and the gross amount are all hidden.
                float discount = StringUtils.isEmpty(product.getItemDiscount()) ? 0f : Float.valueOf(product.getItemDiscount());
                if (discount > 0.0f) {
                    strikeThrough(tvNormalAmount);
                } else {
                    tvDiscountUnit.setVisibility(View.GONE);
                    tvDiscount.setVisibility(View.GONE);
                    tvGrossAmount.setVisibility(View.GONE);
                }
                // The per-unit discount is also hidden when it is empty or parses to zero, even if
                // the item discount is positive. isEmpty needs a non-null string.
                if (product.getDiscountUnit().isEmpty() || Float.valueOf(product.getDiscountUnit()) == 0) {
                    tvDiscountUnit.setVisibility(View.GONE);
                }
                // Hides the price per unit when it is empty or zero.
                if (product.getGrossUnitPrice().isEmpty() || Float.valueOf(product.getGrossUnitPrice()) == 0) {
                    tvPricePerUnit.setVisibility(View.GONE);
                }

                // Every row except the last gets the divider background, so three products give
                // dividers on rows 0 and 1 only.
                if (i != productArray.length - 1) {
                    productLineView.setBackgroundResource(R.drawable.list_divider);
                }
                productLinesContainer.addView(productLineView);
            }
        }
    }


    /**
     * When details exist, fills the summary line and inflates one row per car wash item with its
     * code and expiry date. The item list is iterated directly, so it must not be null when
     * details are present.
     */
    private void showCarwashDetails(String currency, MppCarwashDetails carwashDetails) {
        if (carwashDetails != null) {
            carwashTextView.setText(T.paymentsSampusReceipt.carWash);
            carwashQuantityView.setText(carwashDetails.getQuantity() + T.paymentsCommon.multiplier);
            carwashNormalAmountView.setText(currency + carwashDetails.getNormalAmount());
            carwashTotalDiscountView.setText(StringUtils.format(T.paymentsCommon.discountPrice, currency,
                    MppBusiness.formatAmount(carwashDetails.getTotalDiscount())));
            carwashTotalAmountView.setText(currency + MppBusiness.formatAmount(carwashDetails.getTotalAmount()));
            // Here the test is only whether the discount string is non-empty, not its numeric
            // value as in the other sections.
            boolean discountValid = !StringUtils.isEmpty(carwashDetails.getTotalDiscount());
            if (discountValid) {
                // Strike-through normal price if there IS discount
                strikeThrough(carwashNormalAmountView);
            } else {
                // Hide not needed prices
                carwashTotalDiscountView.setVisibility(View.GONE);
                carwashTotalAmountView.setVisibility(View.GONE);
            }
            for (MppCarwashItems carwashItem : carwashDetails.getCarwashItems()) {
                View carwashItemView = getLayoutInflater().inflate(R.layout.transaction_details_carwash_item, carwashItemsContainer, false);
                MGTextView carwashCode = (MGTextView) carwashItemView.findViewById(R.id.product_carwash_code);
                MGTextView expirationDate = (MGTextView) carwashItemView.findViewById(R.id.product_expiricy_date);
                MGTextView expirationDateValue = (MGTextView) carwashItemView.findViewById(R.id.product_expiricy_date_value);
                MGTextView carwashCodeValue = (MGTextView) carwashItemView.findViewById(R.id.product_carwash_code_value);
                carwashCodeValue.setText(carwashItem.getCode());

                carwashCode.setText(T.paymentsSampusReceipt.carWashCode);
                expirationDate.setText(T.paymentsSampusReceipt.expiryDate);
                expirationDateValue.setText(carwashItem.getExpiryDate());
                carwashItemsContainer.addView(carwashItemView);
            }
        } else {
            // Without a car wash the whole section is hidden, and the non-fuel section's
            // background is cleared (resource 0 means none).
            carwashLayout.setVisibility(View.GONE);
            nonFuelItemsLayout.setBackgroundResource(0);
        }
    }

    /**
     * Subtotal and total are always shown. The extra discount and tax rows appear only for
     * positive amounts; otherwise their whole containers are hidden, so no empty label remains.
     */
    final void showReceiptSummary(String currency, String subTotal, String extraDiscount, String taxAmount, String totalAmount) {
        MGTextView summaryLabel = (MGTextView) findViewById(R.id.summary_label);
        summaryLabel.setText(T.paymentsSampusReceipt.summary);
        MGTextView subTotalLabel = (MGTextView) findViewById(R.id.receipt_subtotal_label);
        MGTextView subTotalValue = (MGTextView) findViewById(R.id.receipt_subtotal_value);
        subTotalLabel.setText(T.paymentsSampusReceipt.subtotal);
        subTotalValue.setText(currency + MppBusiness.formatAmount(subTotal));

        if (isPositiveAmount(extraDiscount)) {
            MGTextView extraDiscountLabel = (MGTextView) findViewById(R.id.receipt_extra_discount_label);
            MGTextView extraDiscountValue = (MGTextView) findViewById(R.id.receipt_extra_discount_value);
            extraDiscountLabel.setText(T.paymentsSampusReceipt.extra_discount);
            extraDiscountValue.setText(StringUtils.format(T.paymentsCommon.discountPrice, currency,
                    MppBusiness.formatAmount(extraDiscount)));
        } else {
            findViewById(R.id.receipt_extra_discount_container).setVisibility(View.GONE);
        }

        if (isPositiveAmount(taxAmount)) {
            MGTextView taxesLabel = (MGTextView) findViewById(R.id.receipt_taxes_label);
            MGTextView taxesValue = (MGTextView) findViewById(R.id.receipt_taxes_value);
            taxesLabel.setText(T.paymentsSampusReceipt.taxes);
            taxesValue.setText(currency + MppBusiness.formatAmount(taxAmount));
        } else {
            findViewById(R.id.receipt_taxes_container).setVisibility(View.GONE);
        }

        MGTextView totalTitleLabel = (MGTextView) findViewById(R.id.receipt_total_label);
        MGTextView totalValue = (MGTextView) findViewById(R.id.receipt_total_value);
        totalTitleLabel.setText(T.paymentsSampusReceipt.total);
        totalValue.setText(currency + MppBusiness.formatAmount(totalAmount));
    }

    /**
     * False for null or empty text and for values of zero or less, e.g. "0" and "" give false and
     * "1.25" gives true. A non-numeric, non-empty value throws NumberFormatException.
     */
    private static boolean isPositiveAmount(String value) {
        return !StringUtils.isEmpty(value) && Float.valueOf(value) > 0.0f;
    }

    private static void strikeThrough(TextView textView) {
        // ORs the flag into the existing paint flags so other flags survive; applying it twice has
        // no further effect.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.td_button_view:
                // The indoor analytics event is sent on every click, before the payment-flow
                // check.
                if (isIndoorFlow) {
                    GAEvent.PSInReceiptClickRBackToOverview.send();
                }
                if (isPaymentFlow) {
                    Intent intent = new Intent(this, MpMainActivity.class);
                    // NEW_TASK with CLEAR_TOP brings an existing main activity to the front and
                    // finishes the activities above it, including this receipt, so back cannot
                    // return here. The transaction id is passed on to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("transactionIdArg", transactionId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // Overlays the no-connection view on the activity's content root. onConnected removes it
        // from the same root.
        ConnectivityViews.showNoConnectionView(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoConnectionView(findViewById(android.R.id.content));
    }

}
