/*
 * Lists the user's saved payment methods in a RecyclerView through PaymentMethodsAdapter, opening
 * a settings screen for the tapped method or the add-method screen. Startup picks a path from the
 * session: with payment method details already present it forces a backend refresh, otherwise it
 * fetches the methods first and then refreshes from memory. loadPaymentMethods either fills the
 * adapter from MobilePaymentSession or registers a callback with MppPaymentBusiness and requests a
 * reload; RefreshCallback then checks for changes and calls refresh(false) again to render.
 * Results with request 201 and result 80 from the per-method screens trigger a reload, and a
 * touch-consuming loading overlay covers the list while requests run.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.B2BPaymentCardInfoActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethodsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpB2bOnlyErrorActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

/**
 * Activity to represent all the payments methods saved.
 */
public class MpPaymentMethodsActivity extends MpSecurityCheckBaseActionBarActivity implements PaymentMethodsAdapter.PaymentMethodListener, PaymentMethodsAdapter.PaymentMethodSelectionListener {

	/**
	 * The adapter reference
	 */
	protected PaymentMethodsAdapter adapter;
	/**
	 * Overlay shown by setLoadingVisible while a load is in progress.
	 */
	private View loadingLayout;
	protected RelativeLayout bottomMessageLayout;
	protected MGTextView bottomMessageText;

	/**
	 * Starts the activity
	 *
	 * @param activity the calling activity
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, MpPaymentMethodsActivity.class);
		activity.startActivityForResult(intent, 201);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		bottomMessageLayout = (RelativeLayout) findViewById(R.id.bottom_message_layout);
		bottomMessageText = (MGTextView) findViewById(R.id.bottom_message_tv);

		//We release the subscription
		if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
			releaseSubscription();
		}

		if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
			// Payments-enabled SSO users get a separate title and no subtitle.
			setScreenTitles(T.paymentsSettingsPaymentMethods.topSsoTitle, null);
		} else {
			setScreenTitles(T.paymentsSettingsPaymentMethods.topTitle, T.paymentsSettings.topSubtitle);
		}
		setupRecyclerView();
		loadingLayout = findViewById(R.id.mp_payments_loading_layout);
		// Consume touches while loading
		loadingLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch, so the list underneath cannot be tapped
				// while the overlay is visible.
				return true;
			}
		});
		findViewById(R.id.mp_payments_loader_view).setVisibility(View.VISIBLE);

		// Details already in the session mean a forced backend refresh; with none, the initial
		// fetch runs first and the list is then drawn from memory with refresh(false).
		if (!MobilePaymentSession.getInstance().getPaymentMethodDetails().isEmpty()) {
			refresh(true);
		} else {
			setLoadingVisible(true);
			MppPaymentBusiness.fetchPaymentMethods(false, new ResponseCallback() {
				@Override
				public void onSuccess(Object result) {
					setLoadingVisible(false);
					refresh(false);
				}
			});
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Unregister.
		MppPaymentBusiness.clearLoadCallback();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_settings_payments;
	}

	protected void setupRecyclerView() {
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mp_payments_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		SsoBusiness ssoBusiness = SsoBusiness.getInstance();
		boolean topTitleVisible = false;
		// The top title is shown only when the SSOApp feature is on and Payments is not enabled in
		// Dynamo; in every other case it stays hidden.
		if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
			if (!ssoBusiness.getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
				topTitleVisible = true;
			}
		}
		adapter = new PaymentMethodsAdapter(this, this, false, false, topTitleVisible, false);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void resumeActivity() {
		super.resumeActivity();
		showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
	}

	@Override
	public void onDisconnected() {
		super.onDisconnected();
		ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
	}

	@Override
	public void onConnected() {
		super.onConnected();
		ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
	}

	/**
	 * Loads the payment methods, from memory when they are already loaded and no reload is forced.
	 *
	 * @param force    force the reload from backend or get it from memory
	 * @param callback the listener of the callback
	 */
	protected final void loadPaymentMethods(boolean force, MppPaymentBusiness.PaymentLoadCallback callback) {
		MobilePaymentSession mobilePaymentSession = MobilePaymentSession.getInstance();
		// The in-memory branch runs only when the session reports the methods loaded and no reload
		// is forced; any other call goes to the backend.
		if (mobilePaymentSession.isPaymentMethodsLoaded() && !force) {
			//SSO users without linked payment methods do not see the list
			if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo() && (mobilePaymentSession.getPaymentMethods() == null || mobilePaymentSession.getPaymentMethods().isEmpty())) {
				if (MobilePaymentSession.getInstance().isB2bOnlyCustomer()) {
					//B2B-only customer with no card linked
					MpB2bOnlyErrorActivity.start(this);
				} else {
					addPaymentMethod();
				}
			} else {
				List<PaymentMethod> attachablePaymentMethods = mobilePaymentSession.getSavedAttachablePaymentMethods();
				// The attach icon is enabled only when more methods are available than are saved
				// and attachable, e.g. 3 available and 2 saved gives true, 2 and 2 gives false.
				boolean isAttachIconEnabled = mobilePaymentSession.getAvailablePaymentMethods().size() > attachablePaymentMethods.size();
				adapter.setAttachIconEnabled(isAttachIconEnabled);
				adapter.setPaymentMethods(MobilePaymentSession.getInstance().getPaymentMethods(), MobilePaymentSession.getInstance().getPaymentMethodDetails(), MobilePaymentSession.getInstance().getDefaultPaymentMethod());

			}
		} else {
			setLoadingVisible(true);
			// The callback must be registered before the refresh starts so the load result reaches
			// it; destroy() clears it again.
			MppPaymentBusiness.setLoadCallback(callback);
			MppPaymentBusiness.refreshPaymentMethods(force);
		}
	}

	/**
	 * Refresh the payment methods.
	 *
	 * @param force TRUE if we want to access the backend, FALSE otherwise
	 */
	protected final void refresh(boolean force) {
		loadPaymentMethods(force, new RefreshCallback());
	}

	/**
	 * The class that will handle the refresh load
	 */
	private class RefreshCallback implements MppPaymentBusiness.PaymentLoadCallback {
		/**
		 * Every outcome of the change check ends in onFinished, so subclasses change the final
		 * step only by overriding that method.
		 */
		@Override
		public void onSuccess() {
			//Checks whether the payment methods changed
			MppPaymentBusiness.checkPaymentMethodChanges(new MppPaymentBusiness.PaymentMethodListener() {
				@Override
				public void onSelectionChanged(PaymentMethod paymentMethodSelected) {
					onFinished();
				}

				@Override
				public void onSelectionKept(PaymentMethod paymentMethodSelected) {
					onFinished();
				}

				@Override
				public void onPaymentMethodRemoved(PaymentMethod paymentMethodRemoved, boolean isSelected) {
					onFinished();
				}

				@Override
				public void onUnchanged() {
					onFinished();
				}
			});
		}

		protected void onFinished() {
			//On success we refresh and do it again
			refresh(false);
			setLoadingVisible(false);
		}

		@Override
		public void onError(int walletError) {
			// Error dialog first, then the overlay is hidden; closing the dialog finishes the
			// screen.
			showWalletError(walletError);
			setLoadingVisible(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 80 under request 201 comes from a per-method settings screen, such as the Chase
		// screen after a disconnect.
		if (requestCode == 201 && resultCode == 80) {
			// With no payment value selected, the adapter selection is cleared, the list is
			// reloaded and the user is sent to pick a fuelling value with request 1029.
			if (MppBusiness.getSelectedPaymentValue() == null) {
				if (adapter != null) {
					adapter.setSelectedPaymentMethod(null);
				}
				refresh(true);
				MpFuellingValueActivity.startPaymentMethod(this, 1029, true, "", "SetPaymentValue", true);
			} else {
				// Otherwise a forced reload runs and FinishOnRefreshCallback closes this screen
				// once the change check is done.
				loadPaymentMethods(true, new FinishOnRefreshCallback());
			}
		} else if (requestCode == 201 && resultCode == RESULT_CANCELED) {
			// A canceled child screen, with Payments enabled for SSO and still no saved methods,
			// closes this screen instead of leaving an empty list.
			if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo() && (MobilePaymentSession.getInstance().getPaymentMethods() == null || MobilePaymentSession.getInstance().getPaymentMethods().isEmpty())) {
				finish();
			}
		}
		// Called after the checks above, so the base class also sees every result, including the
		// ones handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Class to finish after the refresh load
	 */
	private class FinishOnRefreshCallback extends RefreshCallback {
		@Override
		protected void onFinished() {
			// Replaces the refresh-and-hide step with finish(); an error still goes through the
			// inherited onError.
			finish();
		}
	}


	@Override
	public void onPaymentMethodSelected(PaymentMethod paymentMethod) {
		// The analytics event is sent before the connectivity check, so it is logged even when the
		// tap is then ignored.
		GAEvent.PSSettingsPaymentClickPayment.send(paymentMethod.getAnalyticsName());
		if (checkConnectivity()) {
			// Any payment method not listed in these cases does nothing on tap.
			switch (paymentMethod) {
				case PAYPAL:
					MpPaypalSettingsActivity.start(this);
					break;
				case ANDROID:
					MpAndroidPaySettingsActivity.start(this);
					break;
				case CHASE:
					MpChasePaySettingsActivity.start(MpPaymentMethodsActivity.this);
					break;
				case B2B:
					B2BPaymentCardInfoActivity.launch(this, true);
					break;
			}
		}
	}

	@Override
	public void addPaymentMethod() {
		MpAddPaymentMethodActivity.start(this);
	}


	/**
	 * Shows the wallet error when a request, any is performed
	 *
	 * @param walletError the wallet error code
	 */
	protected final void showWalletError(int walletError) {
		DialogHelper.showDialog(this, MpFillUpErrorMapper.getErrorMessage(walletError), new DialogCallback() {
			@Override
			public void onClose() {
				finish();
			}
		});
	}

	/**
	 * Change the loading visibility status
	 *
	 * @param visible TRUE if we make it visible, FALSE otherwise
	 */
	protected final void setLoadingVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden overlay takes no space and no longer gets the
		// touches it would otherwise consume.
		loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
