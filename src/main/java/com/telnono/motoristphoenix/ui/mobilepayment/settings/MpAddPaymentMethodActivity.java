/*
 * Lists the payment methods a user can add and starts the registration activity for the one
 * chosen. On creation it fills the adapter from the shared MobilePaymentSession. The adapter flag
 * passed as chaseEnabled comes from the same Payments service check that decides whether the
 * subscription is released. Selecting a method checks connectivity, resets ActivitySubscription,
 * sends an analytics event and then starts the matching action activity. A child result code of 80
 * is passed back to this screen's caller. Connectivity callbacks show or hide a no-internet header
 * over the content view.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.MpAndroidPayActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpChasePayActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethodsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.MpPaypalActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

public class MpAddPaymentMethodActivity extends MpSecurityCheckBaseActionBarActivity implements PaymentMethodsAdapter.PaymentMethodListener
{
	private PaymentMethodsAdapter paymentMethodAdapter;


	/**
	 * Written on every accepted selection before the child activity starts, so it holds the most
	 * recently picked method.
	 */
	private PaymentMethod selectedPaymentMethod;

	public static void start(Activity activity)
	{
		// The default request code 201 is the same one MpAndroidPaySettingsActivity.start uses.
		start(activity, 201);
	}


	public static void start(Activity activity, int requestCode)
	{
		Intent intent = new Intent(activity, MpAddPaymentMethodActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}


	@Override protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);

		if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo())
		{
			releaseSubscription();
		}

		setScreenTitles(T.paymentsSettingsPaymentMethods.addPaymentTitle, null);
		RecyclerView rvPaymentsList = (RecyclerView) findViewById(R.id.mp_payments_recycler_view);
		rvPaymentsList.setLayoutManager(new LinearLayoutManager(this));

		boolean chaseEnabled = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo();
		paymentMethodAdapter = new PaymentMethodsAdapter(this, null, false, chaseEnabled, false, false);
		rvPaymentsList.setAdapter(paymentMethodAdapter);

		paymentMethodAdapter.setPaymentMethods(MobilePaymentSession.getInstance().getAvailablePaymentMethods(), MobilePaymentSession.getInstance().getPaymentMethods());
	}


	@Override protected int getLayoutId()
	{
		return R.layout.activity_mp_settings_payments;
	}

	@Override
	protected void resumeActivity()
	{
		super.resumeActivity();
		showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
	}

	@Override
	public void onDisconnected()
	{
		super.onDisconnected();
		ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected()
	{
		super.onConnected();
		ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 80 from any child started here is passed on unchanged through setResult, and
		// this screen finishes so the caller receives the same code. Any other code leaves the
		// screen open.
		if (resultCode == 80)
		{
			setResult(80);
			finish();
		}

	}

	@Override public final void onPaymentMethodSelected(PaymentMethod paymentMethod)
	{
		// When offline it returns before anything else, so selectedPaymentMethod, the subscription
		// state and analytics all stay untouched.
		if (!checkConnectivity())
		{
			return;
		}

		// The reset runs before the child activity is started, so it applies to the flow launched
		// below.
		ActivitySubscription.reset();

		selectedPaymentMethod = paymentMethod;

		GAEvent.SettingsPaymentAddMethod.send(paymentMethod.getAnalyticsName());
		// A method other than PAYPAL, ANDROID or CHASE matches no case, so only the analytics
		// event is sent and no activity starts.
		switch (paymentMethod)
		{
			case PAYPAL:
				MpPaypalActionActivity.start(this, MpPaypalActionActivity.PayPalAction.REGISTER);
				break;
			case ANDROID:
				MpAndroidPayActionActivity.start(this, MpAndroidPayActionActivity.AndroidPayAction.REGISTER);
				break;
			case CHASE:
				MpChasePayActionActivity.start(this, MpChasePayActionActivity.ChasePayAction.REGISTER);
				break;
		}
	}
}
