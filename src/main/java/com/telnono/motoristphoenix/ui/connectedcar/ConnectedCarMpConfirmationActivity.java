/*
 * Shows a connected-car mobile payment for the user to check before confirming it: the station,
 * the pump number and the fuelling amount, all passed in as intent extras by start. Tapping the
 * pump, amount or station rows opens an editing screen for a result, and onActivityResult writes
 * the returned value back into the pumpId, station or paymentValue field and its text views. The
 * confirm button either goes through a wallet PIN check or starts the authorising screen directly
 * with the current field values. Which station views are used depends on how many stations
 * MppBusiness holds and on whether QR check-in is configured, so stationNameTv, stationAddressTv
 * and stationCodeTv point at different layout views in each mode.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PinStateEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyParameter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import config.AppConfig;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GALabel;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

/**
 * This class will represent the confirmation activity that appears.
 */
public class ConnectedCarMpConfirmationActivity extends BaseConnectedCarActionBarActivity implements View.OnClickListener{

	/**
	 * Request codes tell apart the results handled in onActivityResult; QR_PUMP_ID_REQUEST_CODE
	 * must stay equal to 1114, the code that
	 * ConnectedCarMpFillUpEnterCodeManuallyActivity.startForResult starts itself with.
	 */
	private static final int PUMP_ID_REQUEST_CODE = 1111;
	private static final int FUELLING_VALUE_REQUEST_CODE = 1112;
	private static final int SINGLE_STATION_REQUEST_CODE = 1113;
	private static final int QR_PUMP_ID_REQUEST_CODE = 1114;

    /**
     * Current selections: they are first filled from the extras, then replaced by edit results,
     * and the confirm path reads them when it starts authorising.
     */
    private String pumpId;
    private Station station;
    private PaymentValue paymentValue;

    private View singleStationLayout;
    private View multipleStationLayout;
    private MGTextView stationNameTv;
    private MGTextView stationAddressTv;
    private MGTextView stationCodeTv;
    private MGTextView pumpNumberLabel;
    private MGTextView pumpNumberValue;
    private MGTextView fuellingValueName;
    private MGTextView fuellingValueValue;
    private MGTextView pumpConfirmationRequest;
    private MGTextView changeStationTv;
    private ImageView confirmButtonIcon;
    private PhoenixDoubleStateTextViewLoading confirmButton;

    /**
     * QR check-in variant of the multiple-station row, shown in place of multipleStationLayout
     * when QR check-in is configured.
     */
    private View multipleStationLayoutQr;
    private MGTextView changeStationTvQr;

    /**
     * The extra keys here must match the ones read in onCreateInternal; station and paymentValue
     * are required, because onCreateInternal dereferences both.
     */
    public static void start(Activity originActivity, Station station, String pumpId, PaymentValue paymentValue) {
        Intent intent = new Intent(originActivity, ConnectedCarMpConfirmationActivity.class);
        intent.putExtra("site_key", station);
        intent.putExtra("pump_id_key", pumpId);
        intent.putExtra("payment_value_key", paymentValue);
        originActivity.startActivity(intent);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_connectedcar_mp_confirmation;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // With no extras the three fields stay null, and the text setup below needs a non-null
        // paymentValue and station.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            pumpId = extras.getString("pump_id_key");
            station = extras.getParcelable("site_key");
            paymentValue = (PaymentValue) extras.get("payment_value_key");
        }

        pumpNumberLabel = (MGTextView) findViewById(R.id.pump_number_label);
        pumpNumberValue = (MGTextView) findViewById(R.id.pump_number_value);
        fuellingValueName = (MGTextView) findViewById(R.id.fuelling_value_name);
        fuellingValueValue = (MGTextView) findViewById(R.id.fuelling_value_value);
        pumpConfirmationRequest = (MGTextView) findViewById(R.id.pump_confirmation_request);
        confirmButtonIcon = (ImageView) findViewById(R.id.mp_confirm_button_iv);
        confirmButtonIcon.setImageResource(R.drawable.paypal_logo);
        confirmButton = (PhoenixDoubleStateTextViewLoading) findViewById(R.id.mp_confirm_button);
        // Connectivity is checked only once, when the screen is created; this class does not
        // re-enable the button later.
        confirmButton.setEnabled(ConnectivityChecker.isConnected());
        confirmButton.setText(T.paymentsGpsConfirmation.buttonConfirm);
        confirmButton.setOnClickListener(this);

        findViewById(R.id.pump_number_layout).setOnClickListener(this);
        findViewById(R.id.fuelling_value_layout).setOnClickListener(this);

        pumpNumberLabel.setText(T.connectedCar.confirmationPumpLabel);
        pumpNumberValue.setText(pumpId);
        fuellingValueName.setText(T.connectedCar.confirmationFuellingLabel);
        // For example, a currency sign "$" and a value of 30 put "$ 30" into the
        // confirmationFuellingValue template.
        fuellingValueValue.setText(StringUtils.format(T.connectedCar.confirmationFuellingValue, AppConfig.getConfig().getCurrencySign() + " " + paymentValue.getValue()));
       pumpConfirmationRequest.setText(T.connectedCar.confirmationPaymentMethodLabel);

		setScreenTitle(T.connectedCar.confirmationTitle, T.connectedCar.confirmationSubtitle);
		GAEvent.CCConfirmationScreenConfirmationScreen.send(ConnectedCarUtils.getVehicleMake(), MppBusiness.getAnalyticsLabel());
		singleStationLayout = findViewById(R.id.single_station_layout);
        multipleStationLayout = findViewById(R.id.multiple_station_layout);
        multipleStationLayoutQr = findViewById(R.id.multiple_station_layout_qr);
        changeStationTv = (MGTextView) findViewById(R.id.change_station_tv);
        changeStationTvQr = (MGTextView) findViewById(R.id.change_station_tv_qr);
        
		changeStationTv.setText(T.connectedCar.confirmationChangeStation);
		changeStationTvQr.setText(T.connectedCar.confirmationChangeStation);

		// Three layouts: with more than one station and no QR, the station code is shown and
		// tapping opens the station list; with more than one station and QR, tapping opens manual
		// code entry; otherwise the single-station layout is shown with no change option and no
		// click listener.
		if (MppBusiness.getStations().size() > 1) {
			if(!AppConfig.getConfig().getMobilePayments().isQrCheckInMethod()){
				stationNameTv = (MGTextView) findViewById(R.id.station_name_tv);
				stationAddressTv = (MGTextView) findViewById(R.id.station_address_tv);
				stationCodeTv = (MGTextView) findViewById(R.id.station_code_tv);
				singleStationLayout.setVisibility(View.GONE);
				multipleStationLayoutQr.setVisibility(View.GONE);
				changeStationTv.setVisibility(View.VISIBLE);
				changeStationTvQr.setVisibility(View.GONE);
				multipleStationLayout.setVisibility(View.VISIBLE);
				multipleStationLayout.setOnClickListener(this);
				// Only this branch assigns stationCodeTv, so the station code can only be shown or
				// updated in non-QR multiple-station mode.
				stationCodeTv.setText(station.getDoubleSiteId());
			} else {
				stationNameTv = (MGTextView) findViewById(R.id.station_name_tv_qr);
				stationAddressTv = (MGTextView) findViewById(R.id.station_address_tv_qr);
				singleStationLayout.setVisibility(View.GONE);
				multipleStationLayout.setVisibility(View.GONE);
				changeStationTvQr.setVisibility(View.VISIBLE);
				multipleStationLayoutQr.setVisibility(View.VISIBLE);
				changeStationTv.setVisibility(View.GONE);
				multipleStationLayoutQr.setOnClickListener(this);
			}
        } else {
            singleStationLayout.setVisibility(View.VISIBLE);
            multipleStationLayout.setVisibility(View.GONE);
            multipleStationLayoutQr.setVisibility(View.GONE);
            changeStationTv.setVisibility(View.GONE);
            changeStationTvQr.setVisibility(View.GONE);
            stationNameTv = (MGTextView) findViewById(R.id.single_station_name_tv);
            stationAddressTv = (MGTextView) findViewById(R.id.single_station_address_tv);
        }

        // This runs after the branch so that whichever pair of views was chosen shows the station.
        stationNameTv.setText(station.getName());
        stationAddressTv.setText(station.getAddress());
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mp_confirm_button:
                GAEvent.CCConfirmationScreenConfirmationScreenConfirm.send(MppBusiness.getAnalyticsLabel(), ConnectedCarUtils.getVehicleMake());
                AnalyticsHelper.trackScreenExit("ConfirmationScreen", null);
                AnalyticsHelper.trackScreenView("AuthorisationScreen", "ConnectedCar", GALabel.VehicleMake.format(ConnectedCarUtils.getVehicleMake()));

                // The payment method is fixed to PayPal, which matches the logo set on the confirm
                // icon; its isPinVerified flag decides whether a PIN check comes before
                // authorising. When no PIN is required, authorising starts at once with a null
                // PIN, the station's country code and MPP station id, the pump id and the amount.
                PaymentMethod paymentMethod = PaymentMethod.PAYPAL;
                MppWalletManager.getInstance();

                if(paymentMethod.isPinVerified()){
                    // If the wallet manager's cached PIN state is already enabled, the verify-PIN
                    // screen opens at once and no network request is made.
                    if(PinStateEnum.ENABLED.getState().equals(MppWalletManager.getInstance().getPinState())){
                        ConnectedCarMpVerifyPinActivity.startWithMode(this, true);
                        return;
                    }
                    else
                    {
                        // Otherwise the PIN state is asked for: an enabled state opens PIN entry,
                        // and any other state shows the blocked-account message.
                        MppWalletManager.getInstance().requestPinState(new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                if (PinStateEnum.ENABLED.getState().equals(response))
                                    ConnectedCarMpVerifyPinActivity.startWithMode(ConnectedCarMpConfirmationActivity.this, true);
                                else
                                    ConnectedCarMessageActivity.start(ConnectedCarMpConfirmationActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.BLOCKED_ACCOUNT);
                            }

                            @Override
                            public void onFailure(ServiceError serviceError) {
                                // The default key is used unless the error response is a wallet
                                // error, in which case its own error code is used; the key is
                                // mapped to the message parameters.
                                int errorKey = 9999;
                                // The cast expects the error response to be an MppErrorResponse or
                                // null.
                                MppErrorResponse mppErrorResponse = (MppErrorResponse) serviceError.getErrorResponse();
                                if (mppErrorResponse != null && mppErrorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)
                                    errorKey = mppErrorResponse.getErrorCode();
                                MpFillUpEmptyParameter param = MpFillUpErrorMapper.getErrorParameter(ConnectedCarMpConfirmationActivity.this, errorKey);
                                ConnectedCarMessageActivity.startWithParameter(ConnectedCarMpConfirmationActivity.this, ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENTS_ERROR, param);
                            }
                        });

                    }
                }
                else
                    ConnectedCarMpAuthorisingActivity.start(this, null, station.getLoc().getCcode(), station.getMppStationId(), pumpId, paymentValue);

                 break;
            case R.id.pump_number_layout:
                GAEvent.CCConfirmationScreenConfirmationScreenPumpEdit.send(MppBusiness.getAnalyticsLabel(), ConnectedCarUtils.getVehicleMake());
                // The station id is shown on the pump entry screen under the same conditions in
                // which this screen shows the station code.
                boolean showStationId = MppBusiness.getStations().size() > 1 && !AppConfig.getConfig().getMobilePayments().isQrCheckInMethod();
                ConnectedCarMpFillUpEnterPumpActivity.startForPumpId(this, pumpId, showStationId, PUMP_ID_REQUEST_CODE, station);
                break;
            case R.id.fuelling_value_layout:
                GAEvent.CCConfirmationScreenConfirmationScreenFuelValueEdit.send(MppBusiness.getAnalyticsLabel(), ConnectedCarUtils.getVehicleMake());
                ConnectedCarFuellingValueActivity.startForResult(this, FUELLING_VALUE_REQUEST_CODE);
                break;
            case R.id.multiple_station_layout:
                GAEvent.CCConfirmationScreenConfirmationScreenStationChange.send(MppBusiness.getAnalyticsLabel(), ConnectedCarUtils.getVehicleMake());
                // The station picker result is handled by updateStation, which changes only the
                // station and leaves the pump and amount as they are.
                ConnectedCarMpMultipleStationSelectionActivity.startForResult(this, SINGLE_STATION_REQUEST_CODE);
                break;
                
            case R.id.multiple_station_layout_qr:
                // Manual code entry returns both a station and a pump id, and both are applied in
                // onActivityResult.
                ConnectedCarMpFillUpEnterCodeManuallyActivity.startForResult(this, QR_PUMP_ID_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves all current selections and views unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        
        if(requestCode == PUMP_ID_REQUEST_CODE){
            pumpId = data.getStringExtra("pump_id_key");
            pumpNumberValue.setText(pumpId);
        }else if(requestCode == SINGLE_STATION_REQUEST_CODE){
        	updateStation(data);           
        }else if(requestCode == FUELLING_VALUE_REQUEST_CODE){
            // The amount comes back under "fuelling_value", a different key from the one used by
            // start.
            paymentValue = (PaymentValue) data.getSerializableExtra("fuelling_value");
            fuellingValueValue.setText(StringUtils.format(T.connectedCar.confirmationFuellingValue, AppConfig.getConfig().getCurrencySign() + " " + paymentValue.getValue()));
        }else if (requestCode == QR_PUMP_ID_REQUEST_CODE){
        	// The station is applied first and then the pump id, both taken from the same result
        	// intent.
        	updateStation(data);
        	pumpId = data.getStringExtra("pump_id_key");
            pumpNumberValue.setText(pumpId);
        }
        else if (requestCode == 1704 && resultCode == Activity.RESULT_OK && data != null) {
            // The PIN returned under "verification_code" is passed to authorising, and this screen
            // finishes, so it is no longer on the back stack behind the authorising screen.
            String pin = data.getStringExtra("verification_code");
            ConnectedCarMpAuthorisingActivity.start(this, pin, station.getLoc().getCcode(), station.getMppStationId(), pumpId, paymentValue);
            this.finish();
        }
    }

    /**
     * A missing or null station leaves the screen unchanged. The station code is updated only
     * outside QR mode, where stationCodeTv was assigned, and only when the new station has a
     * double site id; otherwise the previous code stays visible.
     */
    private void updateStation(Intent data) {
    	Station stationSelected = null;
        if (data != null) {
            stationSelected = data.getParcelableExtra("SELECTED_STATION");
        }
               
        if(stationSelected != null){
        	this.station = stationSelected;
        	stationNameTv.setText(stationSelected.getName());
        	stationAddressTv.setText(stationSelected.getAddress());
        	if (!AppConfig.getConfig().getMobilePayments().isQrCheckInMethod() && stationSelected.getDoubleSiteId() != null){
        		stationCodeTv.setText(stationSelected.getDoubleSiteId());
        	}
        }
    }
}
