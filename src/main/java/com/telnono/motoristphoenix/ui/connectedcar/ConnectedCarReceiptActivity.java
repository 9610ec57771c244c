/*
 * Shows the receipt of a finished connected-car fuelling: station, date, time, fuel quantity and
 * total price. onCreateInternal binds the views and labels, then reads the transaction details
 * from the payment session. If the session has no details, it requests the user's transactions and
 * fills the views from the session when that request returns. showTransactionDetails fills the
 * views and builds siteLabel. The close button and a moving-vehicle report both pass siteLabel to
 * the thank-you screen before this screen finishes.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.model.mpp.MppProductDetails;
import com.telnono.motoristphoenix.model.mpp.MppTransactionDetails;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpTransactionDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.Currency;

public class ConnectedCarReceiptActivity extends BaseConnectedCarActivity {

    private TextView stationNameView;
    private TextView stationAddressView;
    private TextView dateView;
    private TextView timeView;
    private TextView fuelAmountView;
    private TextView priceView;

    /**
     * Station name and address joined as "name, address". It stays null until
     * showTransactionDetails runs with non-null details, so closing before that sends a null
     * address to the thank-you screen.
     */
    private String siteLabel;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConnectedCarReceiptActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // Set before the base setup runs; onVehicleMovingChanged reacts only while this flag is
        // true.
        vehicleMonitoringEnabled = true;
        super.onCreateInternal(savedInstanceState);
        AnalyticsHelper.trackScreen("ReceiptScreen", null);
        setContentView(R.layout.activity_connectedcar_new_receipt);


        stationNameView = (TextView) findViewById(R.id.station_name);
        stationAddressView = (TextView) findViewById(R.id.station_address);
        dateView = (TextView) findViewById(R.id.date);
        timeView = (TextView) findViewById(R.id.time);
        fuelAmountView = (TextView) findViewById(R.id.fuel_amount);
        priceView = (TextView) findViewById(R.id.price);

        PhoenixTextViewLoading closeButton = (PhoenixTextViewLoading) findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return to the thank you screen with the thank you message and the station's address
                ConnectedCarMessageActivity.startWithAddress(ConnectedCarReceiptActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.THANK_YOU_SCREEN, siteLabel);

                // close this screen
                finish();
            }
        });

        // Header
        TextView screenTitle = (TextView) findViewById(R.id.screen_title);
        TextView screenSubtitle = (TextView) findViewById(R.id.screen_sub_title);
        TextView dateTitle = (TextView) findViewById(R.id.date_title);
        TextView timeTitle = (TextView) findViewById(R.id.time_title);
        TextView litresTitle = (TextView) findViewById(R.id.litres_title);
        TextView priceTitle = (TextView) findViewById(R.id.price_title);
        PhoenixImageView image = (PhoenixImageView) findViewById(R.id.image);

        // image
        if (ConnectedCarUtils.getVehicleMake().equals("LandRover")) {
            image.setImageUrl(AppConfig.getConfig().getMobilePayments().getConnectedCarReceiptScreenImage(), R.drawable.receipt_placeholder_land_rover, R.drawable.receipt_placeholder_land_rover);
        } else {
            image.setImageUrl(AppConfig.getConfig().getMobilePayments().getConnectedCarReceiptScreenImage(), R.drawable.receipt_placeholder_jaguar, R.drawable.receipt_placeholder_jaguar);
        }

        screenTitle.setText(T.connectedCar.transactionDetailsReceiptTitle);
        screenSubtitle.setText(T.paymentsTransactionDetails.topSubtitle);

        closeButton.setText(T.connectedCar.receiptButtonText);
        dateTitle.setText(T.paymentsTransactionDetails.textDate);
        timeTitle.setText(T.paymentsTransactionDetails.textTime);
        litresTitle.setText(T.paymentsTransactionDetails.textQuantity);
        priceTitle.setText(T.paymentsTransactionDetails.textPrice);

        MppPaymentBusiness.refresh();
        MppTransactionDetails mppTransactionDetails = MobilePaymentSession.getInstance().getTransactionDetails();

        // When the session already holds details, they are shown at once. The transaction list is
        // still requested, but with no listener, so its result is not used here.
        if (mppTransactionDetails != null) {
            showTransactionDetails(mppTransactionDetails);
            MpRetrieveInfoManager.retrieveInfo(null, MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS);
        } else {
            // Otherwise the details appear only after the request returns a non-null list. They
            // are read again from the session, not from retrievedInfo, and showTransactionDetails
            // ignores null, so the views can stay unfilled.
            MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener() {
                                                   @Override
                                                   public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo retrievedInfo) {
                                                       MppUserTransaction[] transactionsList = retrievedInfo.getAllTransactions();

                                                       if (transactionsList != null) {
                                                           showTransactionDetails(MobilePaymentSession.getInstance().getTransactionDetails());
                                                       }

                                                   }

                                                   @Override
                                                   public void onError(int statusCodeType, Object responseData) {
                                                       // errors are ignored here
                                                   }
                                               }
                    , MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS);
        }

        // Both events are sent on every creation, whether or not the details have arrived yet.
        GAEvent.CCShowReceipt.send(ConnectedCarUtils.getVehicleMake());
        GAEvent.CCReceiptScreenReceiptShown.send(ConnectedCarUtils.getVehicleMake());
    }

    /**
     * Does nothing for null details, so it can be called directly with whatever the session
     * returns. Sets siteLabel before filling the views and sending the success analytics events.
     */
    private void showTransactionDetails(MppTransactionDetails mppTransactionDetails) {
        if (mppTransactionDetails != null) {
            GAEvent.CCReceiptScreenSuccessfulTransaction.send(mppTransactionDetails.getSiteAddress(), ConnectedCarUtils.getVehicleMake());

            // Get the station's name and address from the mpp transaction, we'll send this to the thank you screen
            siteLabel = mppTransactionDetails.getSiteName() + ", " + mppTransactionDetails.getSiteAddress();

            stationNameView.setText(mppTransactionDetails.getSiteName());
            stationAddressView.setText(mppTransactionDetails.getSiteAddress());
            dateView.setText(MppDateFormatter.formatDate(mppTransactionDetails.getTimeStamp()));
            timeView.setText(MppDateFormatter.formatTime(mppTransactionDetails.getTimeStamp()));

            AnalyticsTracker.getInstance().addEventParams("SuccessfulTransactionDetails", new java.util.HashMap<String, String>());
            GAEvent.TransDetailsFillUpGoSuccessTransDetails.send(mppTransactionDetails.getSiteAddress(), ConnectedCarUtils.getVehicleMake());

            MppProductDetails[] mppProductDetailsList = mppTransactionDetails.getProductDetailLines();

            String quantity = "";
            String productString = "";

            // Only the first product line is shown. With a null or empty array, quantity and unit
            // are both empty and the view shows a single space. Example: volume "32.5" with unit
            // "L" gives "32.5 L".
            if (mppProductDetailsList != null && mppProductDetailsList.length != 0) {
                MppProductDetails mppProductDetails = mppProductDetailsList[0];
                String productName = mppProductDetails.getProductDescription();
                quantity = mppProductDetails.getVolumeQuantity();
                productString = mppProductDetails.getUnitOfMeasure();
            }

            fuelAmountView.setText(quantity + " " + productString);

            Integer currencySymbolPosition = MotoristConfig.getConfig().getCurrencySymbolPosition();
            // The symbol comes from the transaction's ISO 4217 currency code, rendered for the
            // current market's locale. When the locale has no symbol for that currency,
            // Currency.getSymbol returns the code itself.
            Currency currency = Currency.getInstance(mppTransactionDetails.getCurrency());
            String symbolForTotal = currency.getSymbol(AppConfig.currentMarket.getLocale());

            String text;

            // Position 0 puts the symbol before the amount; any other value puts it after.
            // Example: symbol "€" and total "45.10" give "€ 45.10" for 0 and "45.10 €" otherwise.
            if (currencySymbolPosition == 0) {
                text = symbolForTotal + " " + mppTransactionDetails.getTotalAmount();
            } else {
                text = mppTransactionDetails.getTotalAmount() + " " + symbolForTotal;
            }

            priceView.setText(text);
        }
    }

    @Override
    protected final void openMobilePayment() {
        MpFillUpTransactionDetailsActivity.start(ConnectedCarReceiptActivity.this, true);
    }

    @Override
    public final void showNoInternetPopup() {
        // Intentionally left empty
    }


    /**
     * Called when a vehicle data value changes.
     *
     * @param vehicleResourceKey The vehicle data key; 2 is the "is moving" key.
     * @param vehicleData        Contains a boolean in the mapping with key 'value', whether the vehicle is moving or not.
     */
    @Override
    public final void onVehicleMovingChanged(long vehicleResourceKey, final com.bosch.myspin.serversdk.vehicledata.MySpinVehicleData vehicleData) {
        // Only a report that the vehicle has started moving triggers this; a stationary report,
        // another key or a missing value is ignored. The cast expects "value" to hold a Boolean.
        // The result is the same as pressing close: the thank-you screen with siteLabel, then
        // finish.
        if (vehicleResourceKey == 2L && vehicleMonitoringEnabled && vehicleData.containsKey("value") && (boolean) vehicleData.get("value")) {
            ConnectedCarMessageActivity.startWithAddress(ConnectedCarReceiptActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.THANK_YOU_SCREEN, siteLabel);

            // close this screen
            finish();

        }
    }
}
