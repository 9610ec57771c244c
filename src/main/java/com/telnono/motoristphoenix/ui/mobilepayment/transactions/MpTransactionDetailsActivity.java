/*
 * Shows the details of one payment transaction whose id arrives in the launching intent. On
 * creation it asks the wallet manager for the full details and, in the meantime, sets the screen
 * title from the transaction cached in the payment session. On success fillDetails redraws every
 * row from the response. On failure it fills what the cached summary holds, hides the VAT table
 * and shows an error dialog chosen by error status and connectivity. The email button sends a
 * separate receipt request and reports the outcome in a dialog; the view fields written here are
 * not declared in this class and come from the parent activity.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.model.mpp.MppUserTransactionDetails;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

import java.math.BigDecimal;
import java.util.Currency;

public class MpTransactionDetailsActivity extends MpAbstractTransactionDetailsActivity {

    /**
     * Set in onCreateInternal from the intent extras and stays null when there are no extras,
     * which blocks the email request in onSendToEmailClicked.
     */
    String transactionId;

    /**
     * Appended after the formatted tax rate in the VAT table.
     */
    private String taxRateSuffix = "%";

    /**
     * Passes the id under the key "transaction_id", which onCreateInternal reads back; the
     * activity is started for a result with request code 201.
     */
    public static void start(BaseActivity activity, String transactionId) {
        Intent intent = new Intent(activity, MpTransactionDetailsActivity.class);
        intent.putExtra("transaction_id", transactionId);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // Parent setup runs before any request is made or any view is written.
        super.onCreateInternal(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            transactionId = extras.getString("transaction_id");
            // A null or empty id means no request is made and the screen keeps its laid-out state.
            if (!StringUtils.isEmpty(transactionId)) {
                // Local copy that the anonymous callbacks capture instead of reading the field.
                String transactionId = this.transactionId;
                log("makeTransactionDetailsRequest");
                // Every branch of both callbacks below hides the loader again.
                setLoaderVisible(true);
                MppWalletManager.getInstance().requestTransactionDetails(transactionId, new ResponseCallback() {
                    @Override
                    public final void onSuccess(Object o) {
                        // The cast requires the success payload to be an
                        // MppUserTransactionDetails.
                        MppUserTransactionDetails transactionDetails = (MppUserTransactionDetails) o;
                        log("makeTransactionDetailsRequest completed id = " + transactionDetails.getProductDescription());
                        setLoaderVisible(false);
                        // redraw the content
                        fillDetails(transactionDetails);
                    }

                    @Override
                    public final void onFailure(ServiceError serviceError) {
                        // The cast assumes every error body here is an MppErrorResponse. When the
                        // body is null, the loader is hidden and the generic error dialog is shown.
                        MppErrorResponse structuredError = (MppErrorResponse) serviceError.getErrorResponse();
                        if (structuredError != null) {
                            // Wallet errors carry an error code that selects the dialog shown
                            // after the cached fallback.
                            if (structuredError.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                int walletError = structuredError.getErrorCode();
                                log("makeTransactionDetailsRequest onError " + walletError);

                                // fall back to the cached transaction
                                MppUserTransaction userTransactionDetails;
                                // A null result skips the fallback rows; the loader is still
                                // hidden and the dialog still shown below.
                                userTransactionDetails = MobilePaymentSession.getInstance().getTransaction(transactionId);
                                if (userTransactionDetails != null) {
                                    setScreenTitles(MppDateFormatter.formatDate(userTransactionDetails.getTimestamp()),
                                            T.paymentsTransactionDetails.topSubtitle);

                                    stationName.setText(userTransactionDetails.getSiteName());
                                    stationDetails.setText(userTransactionDetails.getSiteName());

                                    log("fillModel timestamp = " + userTransactionDetails.getTimestamp());

                                    log("dateValue = " + MppDateFormatter.formatDate(userTransactionDetails.getTimestamp()));
                                    dateDetails.setText(MppDateFormatter.formatDate(userTransactionDetails.getTimestamp()));

                                    log("timeValue = " + MppDateFormatter.formatTime(userTransactionDetails.getTimestamp()));
                                    timeDetails.setText(MppDateFormatter.formatTime(userTransactionDetails.getTimestamp()));

                                    // Volume and unit are joined with a single space, for example
                                    // "40.5 L".
                                    litresDetails.setText(MppBusiness.formatValue(userTransactionDetails.getVolumeQty()) + " " +
                                            MppBusiness.formatValue(userTransactionDetails.getUnitOfMeasure()));

                                    Integer currencyPosition = MotoristConfig.getConfig().getCurrencySymbolPosition();
                                    // The symbol is looked up for the transaction's ISO currency
                                    // code in the current market locale; Currency.getInstance
                                    // throws when the code is not a known ISO 4217 code.
                                    String currency = Currency.getInstance(userTransactionDetails.getCurrency()).getSymbol(AppConfig.currentMarket.getLocale());

                                    String text;

                                    // Position 0 puts the symbol first ("€ 12.50"); any other
                                    // value puts it after the amount ("12.50 €").
                                    if(currencyPosition == 0) {
                                        text = currency + " " + MppBusiness.formatValue(userTransactionDetails.getTotalAmount());
                                    } else {
                                        text = MppBusiness.formatValue(userTransactionDetails.getTotalAmount()) + " " + currency;
                                    }

                                    // The shown price comes from formatPrice, which receives the
                                    // amount and the resolved symbol.
                                    priceDetails.setText(MppBusiness.formatPrice(userTransactionDetails.getTotalAmount(), currency));

                                    // hide the table with transaction details
                                    detailsTable.setVisibility(View.GONE);

                                }
                                // Runs whether or not a cached transaction was found.
                                setLoaderVisible(false);
                                // When connected, the dialog mapped from the wallet error code is
                                // shown and can be dismissed; when offline, the no-connection
                                // dialog is shown instead.
                                if (ConnectivityChecker.isConnected()) {
                                    GenericDialogParam error = MpFillUpErrorMapper.getWalletErrorDialog(walletError);
                                    error.setCancelable(true);
                                    DialogHelper.showDialog(MpTransactionDetailsActivity.this, error, null);
                                }else {
                                    DialogHelper.showNoConnectionDialog(MpTransactionDetailsActivity.this);
                                }
                            } else {
                                // Any other status gets the same cached fallback, then the generic
                                // error dialog regardless of connectivity.
                                log("makeTransactionDetailsRequest error " + structuredError.getStatus());
                                // fall back to the cached transaction
                                MppUserTransaction userTransactionDetails;
                                userTransactionDetails = MobilePaymentSession.getInstance().getTransaction(transactionId);
                                if (userTransactionDetails != null) {
                                    setScreenTitles(MppDateFormatter.formatDate(userTransactionDetails.getTimestamp()),
                                            T.paymentsTransactionDetails.topSubtitle);

                                    stationName.setText(userTransactionDetails.getSiteName());
                                    stationDetails.setText(userTransactionDetails.getSiteName());

                                    log("fillModel timestamp = " + userTransactionDetails.getTimestamp());

                                    log("dateValue = " + MppDateFormatter.formatDate(userTransactionDetails.getTimestamp()));
                                    dateDetails.setText(MppDateFormatter.formatDate(userTransactionDetails.getTimestamp()));

                                    log("timeValue = " + MppDateFormatter.formatTime(userTransactionDetails.getTimestamp()));
                                    timeDetails.setText(MppDateFormatter.formatTime(userTransactionDetails.getTimestamp()));

                                    litresDetails.setText(MppBusiness.formatValue(userTransactionDetails.getVolumeQty()) + " " +
                                            MppBusiness.formatValue(userTransactionDetails.getUnitOfMeasure()));

                                    Integer currencyPosition = MotoristConfig.getConfig().getCurrencySymbolPosition();
                                    String currency = Currency.getInstance(userTransactionDetails.getCurrency()).getSymbol(AppConfig.currentMarket.getLocale());

                                    String text;
                                    if(currencyPosition == 0) {
                                        text = currency + " " + MppBusiness.formatValue(userTransactionDetails.getTotalAmount());
                                    } else {
                                        text = MppBusiness.formatValue(userTransactionDetails.getTotalAmount()) + " " + currency;
                                    }

                                    priceDetails.setText(MppBusiness.formatPrice(userTransactionDetails.getTotalAmount(), currency));

                                    // hide the table with transaction details
                                    detailsTable.setVisibility(View.GONE);
                                }

                                setLoaderVisible(false);
                                DialogHelper.showDialog(MpTransactionDetailsActivity.this, MpFillUpErrorMapper.getGenericErrorDialog(), null);
                            }
                        } else {
                            setLoaderVisible(false);
                            // No structured error body: no cached fallback is tried, only the
                            // generic dialog.
                            DialogHelper.showDialog(MpTransactionDetailsActivity.this, MpFillUpErrorMapper.getGenericErrorDialog(), null);
                        }

                    }
                });
                // Sets only the title from the cached summary; the remaining rows are filled by
                // the callbacks above.
                MppUserTransaction userTransactionDetails;
                userTransactionDetails = MobilePaymentSession.getInstance().getTransaction(transactionId);
                // quick fill of the title from the cached transaction
                if (userTransactionDetails != null) {
                    setScreenTitles(MppDateFormatter.formatDate(userTransactionDetails.getTimestamp()),
                            T.paymentsTransactionDetails.topSubtitle);
                }
            }
        }
    }

    @Override
    protected final void initViews() {
        super.initViews();

        dateName.setText(T.paymentsTransactionDetails.textDate);
        timeName.setText(T.paymentsTransactionDetails.textTime);
        tableTitle.setText(T.paymentsTransactionDetails.titleVatCell);
        vatRateLabel.setText(T.paymentsTransactionDetails.textVatRate);
        exclVatLabel.setText(T.paymentsTransactionDetails.textExVat);
        vatLabel.setText(T.paymentsTransactionDetails.textVat);
        inclVatLabel.setText(T.paymentsTransactionDetails.textIncVat);
    }

    /**
     * Redraws the screen from a details response; a null argument leaves the screen unchanged.
     */
    protected final void fillDetails(MppUserTransactionDetails transactionDetails) {
        if (transactionDetails != null) {

            String timestamp;
            // getTimestamp is preferred; when it is null or empty, the value of getTimeStamp is
            // used for the title, date and time rows.
            if (StringUtils.isEmpty(transactionDetails.getTimestamp())) {
                timestamp = transactionDetails.getTimeStamp();
            } else {
                timestamp = transactionDetails.getTimestamp();
            }


            setScreenTitles(MppDateFormatter.formatDate(timestamp),
                    T.paymentsTransactionDetails.topSubtitle);

            stationName.setText(transactionDetails.getSiteName());
            // Unlike the cached fallback, the second station row shows the site address here.
            stationDetails.setText(transactionDetails.getSiteAddress());

            log("fillDetailsModel timestamp = " + timestamp);

            log("dateValue = " + MppDateFormatter.formatDate(timestamp));
            dateDetails.setText(MppDateFormatter.formatDate(timestamp));

            log("timeValue = " + MppDateFormatter.formatTime(timestamp));
            timeDetails.setText(MppDateFormatter.formatTime(timestamp));

            // The unit of measure is appended as returned, without formatting.
            litresDetails.setText(MppBusiness.formatValue(transactionDetails.getVolumeQty()) + " " +
                    transactionDetails.getUnitOfMeasure());
            // The litres label is replaced by the product description only when one is present;
            // otherwise it keeps its earlier text.
            if (!StringUtils.isEmpty(transactionDetails.getProductDescription())) {
                litresName.setText(transactionDetails.getProductDescription());
            }

            String currency = Currency.getInstance(transactionDetails.getCurrency()).getSymbol(AppConfig.currentMarket.getLocale());
            String text;

            // Type 1 shows only the plain total; other types show either the plain total or, when
            // a discount is present, a three-row discount breakdown.
            if (transactionDetails.getTransactionType() == 1) {
                priceContainer.setVisibility(View.VISIBLE);
                discountContainer.setVisibility(View.GONE);
                text = MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency);
                priceDetails.setText(text);
            } else {
                if (StringUtils.isEmpty(transactionDetails.getTotalDiscount())) {
                    priceContainer.setVisibility(View.VISIBLE);
                    discountContainer.setVisibility(View.GONE);
                    priceDetails.setText(MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency));
                    lastTransactionContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    priceContainer.setVisibility(View.GONE);
                    discountContainer.setVisibility(View.VISIBLE);
                    // An empty total is written back as "0" on the model itself, so the BigDecimal
                    // parse below succeeds and the later VAT row also reads "0".
                    if (StringUtils.isEmpty(transactionDetails.getTotalAmount())) {
                        transactionDetails.setTotalAmount("0");
                    }
                    // Pre-discount price is discount plus final total: discount "2.50" and total
                    // "47.50" give "50.00" for the first row, "2.50" for the discount row and
                    // "47.50" for the final row. BigDecimal throws NumberFormatException if either
                    // string is not numeric.
                    BigDecimal total = new BigDecimal(transactionDetails.getTotalDiscount()).add(new BigDecimal(transactionDetails.getTotalAmount()));
                    discountPriceDetails.setText(MppBusiness.formatPrice(total.toString(), currency));
                    discountDetails.setText(MppBusiness.formatPrice(transactionDetails.getTotalDiscount(), currency));
                    discountTotalPriceDetails.setText(MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency));
                    discountContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
            // The flag is true only for type 1 and is passed along with the last PAN digits.
            showPaymentMethod(transactionDetails.getTransactionType() == 1, transactionDetails.getPanLastDigits());

            // The VAT table's visibility is derived from whether the type differs from 1.
            detailsTable.setVisibility(ViewUtils.toVisibility(transactionDetails.getTransactionType() != 1));

            vatRateValue.setText(MppBusiness.formatValue(transactionDetails.getTaxRate()) + taxRateSuffix);

            vatValue.setText(MppBusiness.formatPrice(transactionDetails.getTaxAmount(), currency));
            // An empty net amount hides the excluding-VAT label and value, but the value text is
            // still set below.
            if (StringUtils.isEmpty(transactionDetails.getNetAmount())) {
                exclVatLabel.setVisibility(View.GONE);
                exclVatValue.setVisibility(View.GONE);
            }
            exclVatValue.setText(MppBusiness.formatPrice(transactionDetails.getNetAmount(), currency));

            // Shows the total amount, which may have been set to "0" above.
            inclVatValue.setText(MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency));
        }
    }

    @Override
    protected final void onSendToEmailClicked() {
        // Needs an id and a network. When checkConnectivity fails, nothing is sent.
        if (transactionId != null && checkConnectivity()) {
            // Local copy captured by the callbacks below.
            String transactionId = this.transactionId;
            // The analytics event is sent before the request is made.
            GAEvent.ReceiptDetailReceiptsMailReceipt.send();

            log("makeSendEmailRequest");
            // The animation is stopped at the start of both callbacks.
            buttonView.startLoadingAnimation();
            MppWalletManager.getInstance().requestSendReceiptEmail(transactionId, new ResponseCallback() {
                @Override
                public final void onSuccess(Object o) {
                    log("makeSendEmailRequest completed");
                    buttonView.stopLoadingAnimation();

                    // On success a dialog shows the email-sent message with an OK button.
                    GenericDialogParam error = new GenericDialogParam();
                    error.setDialogText(T.paymentsTransactionDetails.alertMessageEmailSent);
                    error.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
                    DialogHelper.showDialog(MpTransactionDetailsActivity.this, error, null);


                }

                @Override
                public final void onFailure(ServiceError serviceError) {
                    buttonView.stopLoadingAnimation();
                    MppErrorResponse structuredError = (MppErrorResponse) serviceError.getErrorResponse();
                    // When the error body is null, the animation stops and the generic error dialog is shown.
                    if (structuredError != null) {
                        // Wallet errors show the dialog mapped from their code; any other status
                        // shows the generic dialog.
                        if (structuredError.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                            int walletError = structuredError.getErrorCode();
                            log("makeSendEmailRequest onError " + walletError);

                            GenericDialogParam error = MpFillUpErrorMapper.getWalletErrorDialog(walletError);
                            DialogHelper.showDialog(MpTransactionDetailsActivity.this, error, null);
                        } else {
                            log("makeSendEmailRequest error " + structuredError.getStatus());

                            DialogHelper.showDialog(MpTransactionDetailsActivity.this, MpFillUpErrorMapper.getGenericErrorDialog(), null);
                        }
                    } else {
                        DialogHelper.showDialog(MpTransactionDetailsActivity.this, MpFillUpErrorMapper.getGenericErrorDialog(), null);
                    }

                }
            });
        }
    }
}
