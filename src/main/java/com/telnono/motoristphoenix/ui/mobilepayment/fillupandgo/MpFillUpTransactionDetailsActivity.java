/*
 * Shows the receipt of a finished fill-up payment from the transaction details held in
 * MobilePaymentSession, and at creation runs post-payment work: completing the payment flow,
 * analytics, the rate dialog, cancelling pending CRM pushes and refreshing geofences. Each resume
 * shows the details at once if the session holds them; otherwise it requests user transactions and
 * shows the details once they arrive. Back navigation depends on whether the screen came from the
 * connected-car flow. Otherwise a marketing consent dialog may come first, and its result reruns
 * onBackPressed, which then closes the screen with result 34. Pause saves a RECEIPT connected-car
 * state unless send-to-email has marked the payment completed.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.model.mpp.MppProductDetails;
import com.telnono.motoristphoenix.model.mpp.MppTransactionDetails;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.marketing.MarketingConsentDialog;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpAbstractTransactionDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MarketingConsentHelper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.geofence.GeofenceBusiness;
import app.rateme.RateMeManager;
import util.StringUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import app.location.LocationProvider;
import com.cynovia.common.util.tagging.TagTracker;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * The fill up and go transaction details screen.
 */
public class MpFillUpTransactionDetailsActivity extends MpAbstractTransactionDetailsActivity implements MarketingConsentDialog.Listener {

    /**
     * Read from the "comming_from_connected_car" extra, whose key must match the one written in
     * start; it stays false when there are no extras.
     */
    private boolean comingFromConnectedCar;

    /**
     * Start the activity
     *
     * @param comingFromConnectedCar true if the screen was opened from the connected car flow.
     */
    public static void start(Activity activity, boolean comingFromConnectedCar) {
        Intent intent = new Intent(activity, MpFillUpTransactionDetailsActivity.class);
        // Same key that onCreateInternal reads back.
        intent.putExtra("comming_from_connected_car", comingFromConnectedCar);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Set only in onSendToEmailClicked; once true, pause no longer saves the RECEIPT state.
     */
    private boolean paymentCompleted = false;


    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            comingFromConnectedCar = extras.getBoolean("comming_from_connected_car");
        }

        setScreenTitles(T.paymentsTransactionDetails.topTitle, T.paymentsTransactionDetails.topSubtitle);
        backButton.setVisibility(View.GONE);
        // Sends the payment method's analytics name, or "Unknown" when the session holds no
        // method.
        GAEvent.TransactionDetailsSuccessfulTransactionPay.send(MobilePaymentSession.getInstance().getPaymentMethod() != null ? MobilePaymentSession.getInstance().getPaymentMethod().getAnalyticsName() : "Unknown");
        MppPaymentBusiness.completePaymentFlow();

        //Googe Analytics
        if (MobilePaymentSession.getInstance().getTransactionDetails() != null) {

            // The loyalty row is made visible only when the wallet user has a non-empty loyalty
            // id.
            if (StringUtils.isEmpty(MobilePaymentSession.getInstance().getWalletUser().getLoyaltyId())) {
                GAEvent.TransDetailsFillUpGoToOverviewDetailed.send("WithoutLoyalty", ConnectedCarUtils.getAnalyticsLabel());
            } else {
                GAEvent.TransDetailsFillUpGoToOverviewDetailed.send("WithLoyalty", ConnectedCarUtils.getAnalyticsLabel());
                loyaltyContainer.setVisibility(View.VISIBLE);
            }
        }

        //Ask for rateme
        RateMeManager.showRateMeDialog(this);

        //refresh crm issues
        CrmPushBusiness.getInstance().cancelPendingPushes();

        //refresh geofence
        GeofenceBusiness.getInstance().refreshGeofences(LocationProvider.getInstance().getLastLocation(), null);

        MppTransactionDetails transactionDetails = MobilePaymentSession.getInstance().getTransactionDetails();

        if(transactionDetails != null)
        {

            String firstStationName = "";
            // The station name in the completed-transaction data comes from the first entry of
            // MppBusiness's station list, or an empty string when the list is empty.
            if (MppBusiness.getStations().size() > 0) {
                firstStationName = MppBusiness.getStations().get(0).getName();
            }

            AdobeAnalyticsHelper.ContextDataMap contextDataMap = AdobeAnalyticsHelper.createContextDataMap();
            contextDataMap.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
            contextDataMap.addContextDataItem(AdobeCustomContextKey.StationName,firstStationName);
            contextDataMap.addContextDataItem(AdobeCustomContextKey.PaymentsShellAppPurchase, AdobeCustomContextValue.PaymentsShellAppPurchaseValue);
            contextDataMap.addContextDataItem(AdobeCustomContextKey.PaymentsShellAppPurchaseId,transactionDetails.getTransactionId());
            contextDataMap.addContextDataItem(AdobeCustomContextKey.CurrencyCode,transactionDetails.getCurrency());

            AdobeAnalyticsState.PaymentsCompletedTransaction.send(contextDataMap);

        }

    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        MppTransactionDetails transactionDetails = MobilePaymentSession.getInstance().getTransactionDetails();
        if (transactionDetails != null) {
            showTransactionDetails(transactionDetails);
            // With details already present they are shown right away, and user transactions are
            // still refreshed without a listener.
            MpRetrieveInfoManager.retrieveInfo(null, MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS);
        } else {
            // Without details, the listener shows them after retrieval once transactions are
            // returned; showTransactionDetails reads the session again and does nothing if it is
            // still null.
            MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                @Override
                public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrivedInfo) {
                    MppUserTransaction[] userTransactions = retrivedInfo.getAllTransactions();
                    if (userTransactions != null) {
                        showTransactionDetails(MobilePaymentSession.getInstance().getTransactionDetails());
                    }
                }

                @Override
                public void onError(int walletError, Object exception) {

                }
            }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS);
        }
        // Connected-car payment preferences are cleared on every resume.
        ConnectedCarPaymentsConnectionHelper.clearPreferences(this);
    }

    @Override
    protected void pause() {
        super.pause();
        // Leaving the screen without completing the email step records RECEIPT as the last
        // connected-car payments state.
        if (!paymentCompleted)
            ConnectedCarPaymentsConnectionHelper.saveLastPaymentsState(this, ConnectedCarPaymentsConnectionHelper.DisconnectionState.RECEIPT);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // The details table is hidden; the receipt uses the individual rows set up below.
        detailsTable.setVisibility(View.GONE);

        dateName.setText(T.paymentsTransactionDetails.textDate);
        timeName.setText(T.paymentsTransactionDetails.textTime);

        loyaltyName.setText(T.paymentsTransactionDetails.titleLoyaltyCell);
        loyaltyDetails.setText(T.paymentsTransactionDetails.subtitleLoyaltyCell);
        buttonView.setText(T.paymentsTransactionDetails.buttonBackToOverview);
   }

    /**
     * Fills the receipt views from the given details; a null argument leaves the screen unchanged.
     */
    private void showTransactionDetails(MppTransactionDetails transactionDetails) {
        if (transactionDetails != null) {
            stationName.setText(transactionDetails.getSiteName());
            stationDetails.setText(transactionDetails.getSiteAddress());

            //GA TAG
            TagTracker.trackTag("SuccessfulTransactionDetails");

            GAEvent.TransDetailsFillUpGoSuccessTransDetails.send(transactionDetails.getSiteAddress(), ConnectedCarUtils.getAnalyticsLabel());

            String dateValue;
            log("fillModel timestamp = " + transactionDetails.getTimeStamp());

            log("dateValue = " + MppDateFormatter.formatDate(transactionDetails.getTimeStamp()));
            dateValue = MppDateFormatter.formatDate(transactionDetails.getTimeStamp());
            dateDetails.setText(dateValue);

            String timeValue;
            log("timeValue = " + MppDateFormatter.formatTime(transactionDetails.getTimeStamp()));

            timeValue = MppDateFormatter.formatTime(transactionDetails.getTimeStamp());
            timeDetails.setText(timeValue);

            String litresName = "";
            String litresValue = "";
            String litresUnitOfMeasure = "";

            // Only the first product line is shown; with no lines, the volume text becomes a
            // single space and the product name keeps its existing text.
            MppProductDetails[] products = transactionDetails.getProductDetailLines();
            if (products != null && products.length != 0) {
                MppProductDetails productDetailLine = products[0];
                litresName = productDetailLine.getProductDescription();
                litresValue = MppBusiness.formatVolume(productDetailLine.getVolumeQuantity());
                litresUnitOfMeasure = productDetailLine.getUnitOfMeasure();
            }

            // Transaction type 1 is passed as the flag to showPaymentMethod together with the last
            // card digits.
            showPaymentMethod(transactionDetails.getTransactionType() == 1, transactionDetails.getPanLastDigits());

            litresDetails.setText(litresValue + " " + litresUnitOfMeasure);

            if (!StringUtils.isEmpty(litresName))
                this.litresName.setText(litresName);

            // The ISO currency code from the transaction is turned into a symbol localised for the
            // current market's locale.
            String currency = Currency.getInstance(transactionDetails.getCurrency()).getSymbol(AppConfig.currentMarket.getLocale());

            // Type 1 always shows the plain price; other types show the discount block only when a
            // total discount string is present.
            if (transactionDetails.getTransactionType() == 1) {
                priceContainer.setVisibility(View.VISIBLE);
                discountContainer.setVisibility(View.GONE);
                String amount = MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency);
                priceDetails.setText(amount);
            } else {

                if (StringUtils.isEmpty(transactionDetails.getTotalDiscount())) {
                    priceContainer.setVisibility(View.VISIBLE);
                    discountContainer.setVisibility(View.GONE);
                    String amount = MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency);
                priceDetails.setText(amount);
                } else {
                    priceContainer.setVisibility(View.GONE);
                    discountContainer.setVisibility(View.VISIBLE);

                    // Price before discount is discount plus paid amount, e.g. discount "2.50" and
                    // amount "47.50" give 50.00.
                    BigDecimal priceBeforeDiscount = new BigDecimal(transactionDetails.getTotalDiscount()).add(new BigDecimal(transactionDetails.getTotalAmount()));

                    discountDetails.setText(MppBusiness.formatPrice(transactionDetails.getTotalDiscount(), currency));
                    discountTotalPriceDetails.setText(MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency));
                    discountPriceDetails.setText(MppBusiness.formatPrice(priceBeforeDiscount.toString(), currency));
                }
            }

            priceDetails.setText(MppBusiness.formatPrice(transactionDetails.getTotalAmount(), currency));
        }
    }

    @Override
    protected final void onSendToEmailClicked() {
        // The tag is sent one second later through a new main-thread handler, after the main
        // payments screen is started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TagTracker.trackTag("PaymentSuccesfulTransaction");
            }
        }, 1000);
        MpMainActivity.start(this, null, false, true);
        // Marks the flow finished so the following pause does not save the RECEIPT state.
        paymentCompleted = true;
    }

    @Override
    public void onBackPressed() {
        // When backPressEnabled is false, back does nothing on this screen.
        if (backPressEnabled) {
            if (comingFromConnectedCar) {
                // From the connected-car flow, back opens home and the payments main screen, then
                // closes this one.
                HomeActivity.start(this);
                MpMainActivity.start(this);
                finish();
            } else {
                boolean isMarketingDialog = false;
                // Looking the dialog up by its tag keeps a second consent dialog from being shown
                // while one is attached.
                Fragment dialog = getSupportFragmentManager().findFragmentByTag("marketingdialog");
                if (dialog != null) {
                    isMarketingDialog = true;
                }

                if (MarketingConsentHelper.shouldShowMarketingDialog() && !isMarketingDialog) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    MarketingConsentDialog marketingDialog = MarketingConsentDialog.newInstance(this);
                    marketingDialog.show(transaction, "marketingdialog");
                } else {
                    // Result 34 is returned to the caller before finishing.
                    setResult(34);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onMarketingConsentResult(boolean marketing, boolean dontShowAgain) {
        // The dontShowAgain choice is saved together with the consent.
        MarketingConsentHelper.saveMarketingConsent(marketing, dontShowAgain);
        // Rerunning back handling closes the screen with result 34 once the dialog is still found
        // by its tag or the helper no longer asks for it.
        onBackPressed();
    }
}
