/*
 * Lets the user type a site code and a pump number on an on-screen keypad into two rows of boxes,
 * then looks the site up among the MppBusiness stations. Key presses fill the site boxes first and
 * then the pump boxes, while clear removes pump digits before site digits. When opened through
 * startForResult, it returns the pump id and the matched station to the caller; when opened
 * through start, it opens the confirmation screen with the payment value it was given. The box
 * counts come from the configured id lengths, and the box sizes are computed once the views have
 * been laid out.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.connectedcar.adapter.ConnectedCarPinKeyboardAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardInputListener;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpSearchStationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.BoxLayout;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.helpcenter.MpHelpCenterActivity;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.TextStyles;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

/**
 * This activity will manage the enter site code and pump number manually for connected car module.
 */

public class ConnectedCarMpFillUpEnterCodeManuallyActivity extends BaseConnectedCarActionBarActivity implements View.OnClickListener, KeyboardInputListener.OnKeyPressedListener {

    private BoxLayout siteIdBox;
    private BoxLayout pumpIdBox;
    private View dividerView;
    private TextView confirmButton;
    private GridView keyboardGrid;
    private boolean initialized = false;
    /**
     * Read from "request_code_key"; it is -1 when opened through start, which sends the confirm
     * path to the confirmation screen instead of returning a result.
     */
    private int requestCode;
    private PaymentValue paymentValue;

	/**
	 * The amount is passed under "selected_amount" and is later handed on to the confirmation
	 * screen.
	 */
	public static void start(Activity originActivity, PaymentValue paymentValue) {
		Intent intent = new Intent(originActivity, ConnectedCarMpFillUpEnterCodeManuallyActivity.class);
        intent.putExtra("selected_amount", paymentValue);
        originActivity.startActivity(intent);
	}

	/**
	 * Both the extra and the activity request code are 1114, the value that onClick checks and the
	 * confirmation screen's QR_PUMP_ID_REQUEST_CODE expects.
	 */
	public static void startForResult(Activity originActivity, int requestCode) {
        Intent intent = new Intent(originActivity, ConnectedCarMpFillUpEnterCodeManuallyActivity.class);
        intent.putExtra("request_code_key", 1114);
        originActivity.startActivityForResult(intent, 1114);
    }

	@Override
    protected final int getLayoutResId() {
        return R.layout.activity_connectedcar_complete_pump_id;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
    	vehicleMonitoringEnabled = true;
        super.onCreateInternal(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentValue = (PaymentValue) extras.get("selected_amount");
            requestCode = extras.getInt("request_code_key", -1);
        }

        setScreenTitle(T.paymentsEnterCode.topTitle, T.paymentsEnterCode.topSubtitle);
        titleView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);

        siteIdBox = (BoxLayout) findViewById(R.id.mpp_site_id_layout);
        pumpIdBox = (BoxLayout) findViewById(R.id.mpp_pump_id_layout);
        dividerView = findViewById(R.id.mp_divider_view);

        // The box counts come from the configured lengths, and onClick requires entries of exactly
        // these lengths.
        final int siteIdLength = MotoristConfig.getConfig().getMobilePayments().getSiteIdLength();
        siteIdBox.setBoxCount(siteIdLength);

        final int pumpIdLength = MotoristConfig.getConfig().getMobilePayments().getPumpIdLength();
        pumpIdBox.setBoxCount(pumpIdLength);

        ((MGTextView) dividerView.findViewById(R.id.mp_box_text_item)).setText("#");

        final View linearBoxes = findViewById(R.id.linear_boxes);
        ViewUtils.runAfterLayout(linearBoxes, new Runnable() {
            @Override
            public void run() {
                // The row width is shared by all boxes plus the "#" divider: for example, 900 px
                // with 4 site boxes and 2 pump boxes gives 900 / 7 = 128 px per box.
                int boxSize = linearBoxes.getWidth() / (pumpIdBox.getBoxCount() + siteIdBox.getBoxCount() + 1);
                siteIdBox.setBoxSize(boxSize);
                pumpIdBox.setBoxSize(boxSize);
                dividerView.setLayoutParams(new FrameLayout.LayoutParams(boxSize, boxSize));
                ViewUtils.runAfterLayout(siteIdBox, new Runnable() {
                    @Override
                    public void run() {
                        // The boxes stay hidden until siteIdBox has been laid out again at its new
                        // size, so they never show at the wrong size.
                        linearBoxes.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        confirmButton = (TextView) findViewById(R.id.confirm_button);
        keyboardGrid = (GridView) findViewById(R.id.keyboard_gridview);

        confirmButton.setOnClickListener(this);
        confirmButton.setText(T.paymentsEnterCode.buttonConfirmPump);
        // The button stays disabled and grey until the pump boxes are complete.
        confirmButton.setEnabled(false);

        TextStyles.setTextColor(confirmButton, R.color.inactive_light_grey);
        confirmButton.setBackgroundResource(R.color.very_pale_grey);

        // Completing the pump boxes enables the button and styles it as active.
        pumpIdBox.setOnPinCompleteListener(new BoxLayout.OnPinCompleteListener() {
            @Override
            public void onPinComplete() {
                confirmButton.setEnabled(true);
                confirmButton.setBackgroundResource(R.color.yellow);
                TextStyles.setTextColor(confirmButton, R.color.dark_grey);
            }
        });

        // The keypad adapter is attached only after the grid has been laid out.
        ViewUtils.runAfterLayout(keyboardGrid, new Runnable() {
            @Override
            public void run() {
                ConnectedCarPinKeyboardAdapter adapter = new ConnectedCarPinKeyboardAdapter(ConnectedCarMpFillUpEnterCodeManuallyActivity.this);
                keyboardGrid.setAdapter(adapter);
                adapter.setOnKeyPressedListener(ConnectedCarMpFillUpEnterCodeManuallyActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_button:
                // When offline, a popup is shown and no validation is done.
                if (ConnectivityChecker.isConnected()) {
                    log("SiteId = " + siteIdBox.getEnteredText());
                    final int siteIdLength = MotoristConfig.getConfig().getMobilePayments().getSiteIdLength();
                    // Both entries must have exactly the configured lengths; if either falls
                    // short, control reaches the invalid-code message below.
                    if (siteIdBox.getEnteredText().length() == siteIdLength) {
                        log ("PumpId = " + pumpIdBox.getEnteredText());
                        final int pumpIdLength = MotoristConfig.getConfig().getMobilePayments().getPumpIdLength();
                        if (pumpIdBox.getEnteredText().length() == pumpIdLength){
                            String siteId = siteIdBox.getEnteredText();
                            String pumpId = pumpIdBox.getEnteredText();
                            Map<String, Object> analytics = new HashMap<>();
                            analytics.put("stage", "startTransaction");
                            analytics.put("status", "enterCodeSuccess");
                            analytics.put("stationId", siteId);
                            analytics.put("pumpId", pumpId);
                            AnalyticsTracker.getInstance().trackEvent(analytics, "MPPEvent", "enterCode");

                            PaymentValue currentPaymentValue = MppBusiness.getSelectedPaymentValue();
							// The amount-change event is sent only when MppBusiness holds a
							// selected value that is not equal to the one this screen was given.
							if ((currentPaymentValue != null) && (currentPaymentValue.getValue() != null) && (!currentPaymentValue.equals(paymentValue))) {
								GAEvent.ChangeSetAmountFillUpGoChangeSetAmount.send("ScanQR");
							}

							//Get the station selected
                            Station stationSelected = null;
                            // Linear search by MPP station id in which the first match wins; if
                            // nothing matches, the default payments error is shown.
                            for(int i = 0; i < MppBusiness.getStations().size(); i++){
                                if(MppBusiness.getStations().get(i).getMppStationId().equals(siteId)){
                                    stationSelected = MppBusiness.getStations().get(i);
                                    break;
                                }
                            }
                            
                            if(stationSelected != null){
                            	// Result mode: the caller's onActivityResult reads "pump_id_key"
                            	// and "SELECTED_STATION".
                            	if(requestCode == 1114){
                            		Intent intent = new Intent();
                                    intent.putExtra("pump_id_key", pumpId);
                                    intent.putExtra("SELECTED_STATION", stationSelected);
                    				setResult(Activity.RESULT_OK, intent);
                                    finish();
                            	}
                            	else{
                            		// Start mode: the confirmation screen opens, and this screen
                            		// stays open beneath it.
                            		ConnectedCarMpConfirmationActivity.start(this, stationSelected, pumpId, paymentValue);
                            	}
                            }else{
                                ConnectedCarMessageActivity.startWithParameter(this, ConnectedCarMessageActivity.ConnectedCarErrorType.PAYMENTS_ERROR, MpFillUpErrorMapper.getDefaultErrorParameter(this));
                            }
                            // Returning here skips the invalid-code message, which only incomplete
                            // entries reach.
                            return;
                        }
                    }
                    GAEvent.CCShowInvalidNumber.send(ConnectedCarUtils.getVehicleMake());
                    ConnectedCarMessageActivity.start(this, ConnectedCarMessageActivity.ConnectedCarErrorType.INVALID_CODE);
                } else {
                    showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
                }
                break;
            case R.id.secondaryButton:
                GAEvent.EnterCodeFillUpGoClickHelpCenter.send();
				MpHelpCenterActivity.startHelpCenter(this);
                break;
            default:
        }
    }

    /**
     * For this screen, the mobile payment entry point opens the station search.
     */
    @Override
    protected final void openMobilePayment() {
        MpSearchStationActivity.open(this);
    }

    /**
     * Function that control the right way of display the selected chars in the input box
     * @param keyboardEnum the pressed key
     */
    @Override
    public final void onKeyPressed(KeyboardEnum keyboardEnum) {
        // Clearing a digit leaves the boxes incomplete, so the button is disabled again; pump
        // digits are removed before site digits.
        if (KeyboardEnum.KEY_CLEAR.equals(keyboardEnum)) {
            confirmButton.setEnabled(false);
            TextStyles.setTextColor(confirmButton, R.color.inactive_light_grey);
            confirmButton.setBackgroundResource(R.color.very_pale_grey);
            if (!pumpIdBox.isEmpty()) {
                pumpIdBox.deleteLast();
            } else {
                siteIdBox.deleteLast();
            }
        } else if (!KeyboardEnum.KEY_EMPTY.equals(keyboardEnum)) {
            if (!siteIdBox.isFull()) {
                siteIdBox.addKey(keyboardEnum);
            } else {
                pumpIdBox.addKey(keyboardEnum);
            }
        }
    }
}
