/*
 * Lets the user type a station code and a pump number into two rows of digit boxes, then opens the
 * transaction confirmation for the matching station. Soft-keyboard input goes to a hidden
 * EditText, and its text watcher turns each change into one key press for onKeyPressed.
 * onKeyPressed fills the site boxes first and then the pump boxes, and deletes in the reverse
 * order. The confirm button is enabled only when the pump boxes are full and the device is
 * connected. On confirm, both lengths are checked against the config, analytics are sent, and the
 * station is looked up in the MppBusiness list; if none matches, an error screen opens.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardInputListener;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.BoxLayout;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpEmptyActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.helpcenter.MpHelpCenterActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpTransactionConfirmActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.LoginView;
import com.cynovia.common.ui.common.TextChangeListener;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.HashMap;
import java.util.Map;

public class MpFillUpEnterCodeManuallyActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener,GoogleApiClient.OnConnectionFailedListener,KeyboardInputListener.OnKeyPressedListener {
	/**
	 * Views bound in onCreateInternal; the divider box shows a "#" between the site and pump rows.
	 */
	protected View dividerView;
	protected View loaderView;
	protected View progressBar;
	protected View progressContainer;
	/**
	 * Amount passed in by start; on confirm it is compared with the current MppBusiness selection
	 * to report an amount change.
	 */
	private PaymentValue selectedAmount;
	private KeyboardInputListener keyboardAdapter;
    protected BoxLayout siteIdLayout;
    protected BoxLayout pumpIdLayout;
    protected LinearLayout boxesContainer;
    protected MGTextView pumpLabel;
	protected PhoenixDoubleStateTextViewLoading confirmButton;
	private EditText dummyInput;
	/**
	 * Text of the hidden input after the last change; starting at "" makes the first typed
	 * character count as an addition.
	 */
	private String previousText = "";

	/**
	 * Passes the amount under "selected_amount" and starts for a result with request code 201,
	 * which onActivityResult here does not check.
	 */
	public static void start(Activity activity,PaymentValue selectedValue) {
		Intent intent = new Intent(activity,MpFillUpEnterCodeManuallyActivity.class);
		intent.putExtra("selected_amount",selectedValue);
		activity.startActivityForResult(intent,201);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_enter_code_manually;
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState){
		super.onCreateInternal(savedInstanceState);
		pumpLabel = (MGTextView)findViewById(R.id.mpp_pump_label);
        siteIdLayout = (BoxLayout)findViewById(R.id.mpp_site_id_layout);
		dividerView = findViewById(R.id.mp_divider_view);
        pumpIdLayout = (BoxLayout)findViewById(R.id.mpp_pump_id_layout);
		confirmButton = (PhoenixDoubleStateTextViewLoading)findViewById(R.id.mpp_confirm_button);
		loaderView = findViewById(R.id.loader_view);
		progressBar = findViewById(R.id.progress_bar);
		progressContainer = findViewById(R.id.progress_container);
		dummyInput = (EditText) findViewById(R.id.dummy_view);
		boxesContainer = (LinearLayout) findViewById(R.id.mp_boxes_container);
		setScreenTitles(T.paymentsEnterCode.topTitle,T.paymentsEnterCode.topSubtitle);
		secondaryButton.setVisibility(View.VISIBLE);
		secondaryButton.setImageResource(R.drawable.help_info_icon);
		secondaryButton.setOnClickListener(this);
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			this.selectedAmount = (PaymentValue)extras.get("selected_amount");
		}
		// The divider is a box layout whose inner text view holds the separator between the site
		// and pump rows.
		MGTextView divider = (MGTextView)dividerView.findViewById(R.id.mp_box_text_item);
		divider.setText("#");
		confirmButton.setOnClickListener(this);
		confirmButton.setText(T.paymentsEnterCode.buttonConfirmPump);
		pumpLabel.setText(T.paymentsEnterCode.textEnterCode);
		// Filling the last pump box enables confirm only when connected, so a full code entered
		// offline stays unconfirmable until onConnected.
		pumpIdLayout.setOnPinCompleteListener(new BoxLayout.OnPinCompleteListener() {
			@Override
			public void onPinComplete() {
				confirmButton.setEnabled(ConnectivityChecker.isConnected());
			}
		});
		keyboardAdapter = new KeyboardInputListener(this);
		keyboardAdapter.setOnKeyPressedListener(this);
		boxesContainer.setOnClickListener(this);
		// Box counts come from the same config lengths that isSiteIdValid and isPumpIdValid check,
		// so a full row is always a valid length.
		siteIdLayout.setBoxCount(MotoristConfig.getConfig().getMobilePayments().getSiteIdLength());
		pumpIdLayout.setBoxCount(MotoristConfig.getConfig().getMobilePayments().getPumpIdLength());
		dummyInput.addTextChangedListener(new TextChangeListener(new LoginView() {
			@Override
			public void onTextChanged(CharSequence text) {
				// A longer text means one character was typed: "12" to "123" sends the key for
				// "3". Any other change, shorter or the same length, is sent as KEY_CLEAR.
				if(previousText.length()<text.length()) {
					onKeyPressed(KeyboardEnum.getKeyFromString(String.valueOf(text.charAt(text.length() - 1))));
				}else{
					onKeyPressed(KeyboardEnum.KEY_CLEAR);
				}
				previousText = text.toString();
			}
		}));
		GAEvent.EnterEnterCodeScreen.send();
	}

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
		// On resume the no-internet header is shown only if there is no network, but the button
		// state depends only on whether the pump row is full.
		showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
		confirmButton.setEnabled(pumpIdLayout.isFull());
		// The keyboard is forced open again on every resume so the hidden input keeps receiving
		// keys.
		showSoftKeyboard();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
		confirmButton.setEnabled(false);
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
		confirmButton.setEnabled(pumpIdLayout.isFull());
    }

    @Override
    public final void onKeyPressed(KeyboardEnum key) {
        // Any clear disables confirm, because removing a digit always leaves the pump row not
        // full. Deletion takes the pump row first and reaches the site row only once the pump row
        // is empty.
        if (KeyboardEnum.KEY_CLEAR.equals(key)) {
			confirmButton.setEnabled(false);
            if (!pumpIdLayout.isEmpty()) {
                pumpIdLayout.deleteLast();
            } else {
                siteIdLayout.deleteLast();
            }
        }else if(!KeyboardEnum.KEY_EMPTY.equals(key)){
            if (!siteIdLayout.isFull()) {
                siteIdLayout.addKey(key);
            } else {
                pumpIdLayout.addKey(key);
            }
        }

    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Tapping the boxes reopens the keyboard if the user dismissed it.
			case R.id.mp_boxes_container:{
				showSoftKeyboard();
			}break;
			case R.id.secondaryButton: {
				GAEvent.EnterCodeFillUpGoClickHelpCenter.send();
                MpHelpCenterActivity.startHelpCenter(this);
			} break;
			case R.id.mpp_confirm_button: {
				// Hide the keyboard at the confirmation
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(dummyInput.getWindowToken(),0);
				// When offline, confirm only hides the keyboard and shows no message.
				if (ConnectivityChecker.isConnected()) {
					// Validity here is only an exact length match for each row.
					if (isSiteIdValid() && isPumpIdValid()) {
						String stationId = siteIdLayout.getEnteredText();
						String pumpId = pumpIdLayout.getEnteredText();
						Map<String,Object> map = new HashMap<>();
						map.put("stage","startTransaction");
						map.put("status","enterCodeSuccess");
						map.put("stationId",stationId);
						map.put("pumpId",pumpId);
						AnalyticsTracker.getInstance().trackEvent(map,"MPPEvent","EnterCode");
						GAEvent.SuccessfulEnterCode.send();
						PaymentValue newPaymentValue = MppBusiness.getSelectedPaymentValue();
						// The change-amount event fires only when a non-null value is selected in
						// MppBusiness and it differs from the amount this screen was started with.
						if(newPaymentValue!=null&&
								newPaymentValue.getValue()!=null&&
								!newPaymentValue.equals(selectedAmount)){
							GAEvent.ChangeSetAmountFillUpGoChangeSetAmount.send("ScanQR");
						}
						Station station = null;
						// The first station whose MPP station id equals the typed code wins, and
						// the loop stops there.
						for(int i =0;i<MppBusiness.getStations().size();i++){
							if(MppBusiness.getStations().get(i).getMppStationId().equals(stationId)){
								station = MppBusiness.getStations().get(i);
								break;
							}
						}
						if(station!=null){
							// The payment value passed on is the current MppBusiness selection,
							// not selectedAmount.
							MpTransactionConfirmActivity.start(this,station,pumpId,MppBusiness.getSelectedPaymentValue(),"EnterCode",false);
						}else{
							MpFillUpEmptyActivity.start(this, MpFillUpErrorMapper.createParameter(this));
						}
					} else {
						//Site Id or Pump Id is invalid.
						GenericDialogParam param = new GenericDialogParam();
						param.setDialogText(T.paymentsEnterCode.alertTextInvalidCode);
						param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
						DialogHelper.showDialog(this,param,null);
					}
				}
				break;
			}
		}
	}

	/**
	 * Logs the entered pump id and returns true only if its length equals the configured pump id
	 * length.
	 */
	private boolean isPumpIdValid() {
		log("PumpId = " + pumpIdLayout.getEnteredText());
		int validPumpIdLength = MotoristConfig.getConfig().getMobilePayments().getPumpIdLength();
		if (pumpIdLayout.getEnteredText().length() == validPumpIdLength) {
			return true;
		}
		return false;
	}
	/**
	 * Same length check as isPumpIdValid, for the site row.
	 */
	private boolean isSiteIdValid() {
		log("SiteId = " + siteIdLayout.getEnteredText());
		int validSiteIdLength = MotoristConfig.getConfig().getMobilePayments().getSiteIdLength();
		if(siteIdLayout.getEnteredText().length()==validSiteIdLength){
			return true;
		}
		return false;
	}
	@Override
	public void onBackPressed() {
		Map<String,Object> map = new HashMap<>();
		map.put("stage","startTransaction");
		map.put("status","cancelledTransaction");
		// The station and pump ids are added to the cancel event only when both rows are complete.
		if (isSiteIdValid() && isPumpIdValid()) {
			map.put("stationId",siteIdLayout.getEnteredText());
			map.put("pumpId",pumpIdLayout.getEnteredText());
		}
		AnalyticsTracker.getInstance().trackEvent(map,"MPPEvent","cancelTransaction");
		super.onBackPressed();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Toast.makeText(this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Whenever any result carries a non-empty "pump_number", that value replaces the pump row,
		// one key per character: "07" clears the row, then adds "0" and "7". The site row is not
		// changed.
		if(data!=null) {
			String pumpNumber = data.getStringExtra("pump_number");
			if(!StringUtils.isNullOrEmpty(pumpNumber)){
				pumpIdLayout.clear();
				for(int i = 0;i<pumpNumber.length();i++){
					pumpIdLayout.addKey(KeyboardEnum.getKeyFromString(String.valueOf(pumpNumber.charAt(i))));
				}
			}
		}
	}
	private void showSoftKeyboard(){
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// The hidden EditText is the focus target, so its text watcher receives the typed
		// characters.
		inputMethodManager.showSoftInput(dummyInput,InputMethodManager.SHOW_FORCED);
	}
}
