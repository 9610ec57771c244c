/*
 * Shows a list of payment methods the user can attach, starts the registration screen for the
 * chosen one, and routes its result. onCreateInternal reads the "extra_proceed" flag and the
 * optional "request_code" extra, then sets the title, back icon, skip controls and list contents
 * from MobilePaymentSession or the configured compliances. onPaymentMethodSelected stores
 * selectedMethod and launches the provider screen. onActivityResult then branches on
 * originalRequestCode to open an SSO completion screen, open PIN creation, or save the method in
 * the session and return. Fields shared across these steps are originalRequestCode, selectedMethod
 * and hasNoAttachedPayment.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.MpAndroidPayActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpChasePayActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.ActivitySubscription;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethodsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.paypal.MpPaypalActionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;
import com.telnono.motoristphoenix.ui.sso.view.SsoAccountSetupCompletedActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.config.PaymentsInstrumentsCompliance;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import callback.DataCallback;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public class MpAttachPaymentActivity extends MpSecurityCheckBaseActionBarActivity implements PaymentMethodsAdapter.PaymentMethodListener {

    /**
     * Launches with "extra_proceed" set to proceed and no "request_code" extra, so the new screen
     * sees originalRequestCode 0. A false proceed adds FLAG_ACTIVITY_CLEAR_TOP and uses request
     * code 201; a true proceed uses 115.
     */
    public static void start(Activity activity, boolean proceed) {
        Intent intent = new Intent(activity, MpAttachPaymentActivity.class);
        intent.putExtra("extra_proceed", proceed);
        if (!proceed) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivityForResult(intent, proceed ? 115 : 201);
    }

    /**
     * Always writes "extra_proceed" as true. It stores requestCode both as the launch code and
     * under "request_code", so onCreateInternal can tell which flow started the screen.
     */
    public static void startWithRequestCode(Activity activity, int requestCode, boolean proceed) {
        Intent intent = new Intent(activity, MpAttachPaymentActivity.class);
        intent.putExtra("extra_proceed", true);
        intent.putExtra("request_code", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    private View loadingLayout;
    private PaymentMethodsAdapter adapter;
    /**
     * Set only in onPaymentMethodSelected when connectivity is present, and read by
     * onActivityResult once the provider screen returns.
     */
    private PaymentMethod selectedMethod;
    /**
     * Holds 0 when the screen was opened through start(), because Bundle.getInt falls back to 0
     * for a missing key.
     */
    private int originalRequestCode;

    /**
     * Filled asynchronously by the one-time message callback and false until it arrives. It is
     * passed to MpMainActivity on back and after a successful attach.
     */
    boolean hasNoAttachedPayment;
    private boolean proceedToFueling;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_attach_payment;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // getExtras() is non-null for both static starters because each puts "extra_proceed".
        originalRequestCode = getIntent().getExtras().getInt("request_code");
        if (originalRequestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT || originalRequestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED) {
            releaseSubscription();
        }

        setScreenTitles(T.paymentsSelectPayment.topTitle, null);

        proceedToFueling = getIntent().getBooleanExtra("extra_proceed", false);
        // The close icon replaces the back arrow whenever the screen is not in proceed mode or
        // runs in either new-account flow.
        if (!getIntent().getBooleanExtra("extra_proceed", false) || originalRequestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT || originalRequestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED) {
            backButton.setImageResource(R.drawable.close_tapbar);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mp_attach_payment_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PaymentMethodsAdapter(this, null, false, false, true, false);
        recyclerView.setAdapter(adapter);

        MGTextView skipTextView = (MGTextView) findViewById(R.id.mp_attach_payment_skip_text);
        // Both skip controls are hidden only in proceed mode outside the new-account flows.
        // Otherwise exactly one of them is shown, chosen by whether the Payments service is
        // enabled.
        if (getIntent().getBooleanExtra("extra_proceed", false) && originalRequestCode != ISsoService.REQUEST_CODE_NEW_ACCOUNT && originalRequestCode != ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED) {
            skipTextView.setVisibility(View.GONE);
            screenTextButton.setVisibility(View.GONE);

        } else {
            // When enabled, the toolbar text button skips straight to PIN creation. The skip
            // analytics event fires only if the service is also activated in SSO.
            if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
                skipTextView.setVisibility(View.GONE);
                screenTextButton.setVisibility(View.VISIBLE);
                screenTextButton.setText(T.paymentsSelectPayment.skip);
                screenTextButton.setVisibility(View.VISIBLE);
                screenTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso()) {
                            GAEvent.SkipSelectPaymentMethodMPP.send();
                        }
                        openCreatePin();
                    }
                });
            } else {

                // When not enabled, the "skip for now" link sends its event and behaves like back,
                // so it follows the same loyalty, main-screen or cancel routing.
                screenTextButton.setVisibility(View.GONE);
                skipTextView.setVisibility(View.VISIBLE);
                skipTextView.setText(T.paymentsSelectPayment.skipForNow);
                skipTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GAEvent.PSRegSelectPaymentSkipSelectPayment.send();
                        onBackPressed();
                    }
                });
            }
        }
        loadingLayout = findViewById(R.id.mp_attach_payment_loading_layout);
        // Consume touches so the content below can't be used while loading
        loadingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        View animationView = findViewById(R.id.mp_attach_payment_loader_view);
        animationView.setVisibility(View.VISIBLE);

        // Methods already held by the session are shown as-is. Only an empty session falls back to
        // building the list from the compliance config.
        if (MobilePaymentSession.getInstance().getPaymentMethods().size() > 0) {
            adapter.setPaymentMethods(MobilePaymentSession.getInstance().getPaymentMethods(), MobilePaymentSession.getInstance().getAvailablePaymentMethods());

        } else {
            // The overlay is shown before the config-driven list is built and hidden again at the
            // end of this branch, including after the error dialog is raised.
            this.setLoadingVisible(true);
            List<PaymentsInstrumentsCompliance> compliances = MotoristConfig.getConfig().getMobilePayments().getPaymentsInstrumentsCompliance();
            List<PaymentMethod> availablePaymentMethods;
            if (compliances.size() > 0) {
                // Example: if the compliances yield [PAYPAL, B2B, ANDROID], the filtered list is
                // [PAYPAL, ANDROID], and the adapter receives that plus the unfiltered list as the
                // available set.
                availablePaymentMethods = MppPaymentBusiness.toPaymentMethods(compliances);
                // B2B methods are not offered for attaching here
                List<PaymentMethod> filteredPaymentMethods = new ArrayList<>();
                for (int i = 0; i < availablePaymentMethods.size(); i++) {
                    if (availablePaymentMethods.get(i).getId() != PaymentMethod.B2B.getId()) {
                        filteredPaymentMethods.add(availablePaymentMethods.get(i));
                    }
                }
                // If B2B was the only configured method, there is nothing to attach, so the flow
                // moves straight to PIN creation.
                if (filteredPaymentMethods.isEmpty()) {
                    openCreatePin();
                } else {
                    adapter.setPaymentMethods(filteredPaymentMethods, availablePaymentMethods);
                }
            } else {
                // An empty compliance list shows the error mapped from code 0. Cancelling that
                // dialog runs the normal back routing.
                DialogHelper.showError(this, MpFillUpErrorMapper.getError(0), new DialogCallback() {
                    @Override
                    public void onCancel() {
                        onBackPressed();
                    }
                });
            }
            this.setLoadingVisible(false);
        }
        OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.OverlayInfoButtonInMpmainActivity, new DataCallback() {
            @Override
            public final void onData(Object result) {
                // hasNoAttachedPayment is the negation of the Boolean the message business
                // returns.
                hasNoAttachedPayment = !(Boolean) result;
            }
        });
        // The entry event is sent only when Payments is both enabled and activated in SSO.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo() && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso()) {
            GAEvent.EnterSelectPaymentMethodMPP.send();
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();

        // Rechecks the network on every resume, because disconnects while another screen was on
        // top may not have updated this header.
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

    @Override
    public final void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        // When offline nothing happens: selectedMethod keeps its previous value and no screen or
        // event is started.
        if (checkConnectivity()) {
            selectedMethod = paymentMethod;
            switch (paymentMethod) {
                case PAYPAL:
                    // Only the PayPal path resets ActivitySubscription before launching.
                    ActivitySubscription.reset();
                    MpPaypalActionActivity.start(this, MpPaypalActionActivity.PayPalAction.REGISTER);
                    break;
                case ANDROID:
                    MpAndroidPayActionActivity.start(this, MpAndroidPayActionActivity.AndroidPayAction.REGISTER);
                    break;
                case CHASE:
                    GAEvent.PSRegSelectPaymentSelectChasePay.send();
                    MpChasePayActionActivity.start(this, MpChasePayActionActivity.ChasePayAction.REGISTER);
                    break;
                // Other methods such as B2B start no screen here, but they still record the
                // selection and send the analytics events below.
                default:
                    break;
            }

            GAEvent.RegistrationPaymentAddMethod.send(paymentMethod.getAnalyticsName());
            // The second event depends on mode: registration mode reports the chosen method, and
            // proceed mode reports continuing.
            if (!getIntent().getBooleanExtra("extra_proceed", false)) {
                GAEvent.RegistrationPaymentMethodChosen.send(paymentMethod.getAnalyticsName());
            } else {
                GAEvent.EnterSelectPaymentAndContinue.send();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // A pending loyalty redirect wins over the other cases. The flag is cleared first so the
        // redirect happens once.
        if (MobilePaymentSession.isLoyaltyRedirectPending()) {
            MobilePaymentSession.setLoyaltyRedirectPending(false);
            DeepLinking deepLinkObject = new DeepLinking(DeepLinkType.LoyaltyPanel, null);
            HomeActivity.startWithDeepLink(this, deepLinkObject);
        } else if (!getIntent().getBooleanExtra("extra_proceed", false))
            MpMainActivity.start(this, hasNoAttachedPayment);
        else
            setResult(Activity.RESULT_CANCELED);
        // super.onBackPressed() runs in every branch, so this screen always closes after the
        // routing above.
        super.onBackPressed();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 80 is routed by how this screen was launched, not by which child request
        // returned.
        if (resultCode == 80) {
            if (originalRequestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT) {
                // Any selection other than ANDROID, including CHASE, is reported as
                // PAYPAL_ATTACHED.
                if (selectedMethod.equals(PaymentMethod.ANDROID)) {
                    SsoAccountSetupCompletedActivity.start(this, SsoSetupCompletedParameter.Type.ANDROID_PAY_ATTACHED, true);
                } else {
                    SsoAccountSetupCompletedActivity.start(this, SsoSetupCompletedParameter.Type.PAYPAL_ATTACHED, true);
                }
            } else if (originalRequestCode == 1203) {
                if (selectedMethod.equals(PaymentMethod.ANDROID)) {
                    SsoAccountSetupCompletedActivity.start(this, SsoSetupCompletedParameter.Type.ANDROID_PAY_ATTACHED);
                } else {
                    SsoAccountSetupCompletedActivity.start(this, SsoSetupCompletedParameter.Type.PAYPAL_ATTACHED);
                }
            } else if (originalRequestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED) {
                // Within the setup-completed flow, PIN creation follows only when the returning
                // child was started with code 201.
                if (requestCode == 201) {
                    openCreatePin();
                }
            } else {
                // The method is added and made preferred before any routing, so the next screen
                // already sees it in the session.
                MobilePaymentSession.getInstance().addPaymentMethod(selectedMethod);
                MobilePaymentSession.getInstance().setPreferredPaymentMethod(selectedMethod);
                if (MobilePaymentSession.isLoyaltyRedirectPending()) {
                    MobilePaymentSession.setLoyaltyRedirectPending(false);
                    DeepLinking deepLinkObject = new DeepLinking(DeepLinkType.LoyaltyPanel, null);
                    HomeActivity.startWithDeepLink(this, deepLinkObject);
                } else if (getIntent().getBooleanExtra("extra_proceed", false)) {
                    if (selectedMethod == PaymentMethod.B2B) {
                        GAEvent.B2BSettingsOverviewSetPreferredPayment.send("confirmationscreen", MobilePaymentSession.getInstance().getCustomerId());
                    }
                    GAEvent.SettingsOverviewSetPreferredPayment.send(selectedMethod.getAnalyticsName());
                    // In proceed mode the caller receives RESULT_OK. In registration mode the main
                    // payments screen is opened instead.
                    setResult(Activity.RESULT_OK);
                } else {
                    if (selectedMethod == PaymentMethod.B2B) {
                        GAEvent.B2BRegistrationPaymentSetPreferredPayment.send("homescreen", MobilePaymentSession.getInstance().getCustomerId());
                    }
                    GAEvent.RegistrationPaymentMethodAttached.send(selectedMethod.getAnalyticsName());
                    GAEvent.RegistrationPaymentSetPreferredPayment.send(selectedMethod.getAnalyticsName());
                    MpMainActivity.start(this, null, hasNoAttachedPayment, false, true);
                }
                // finish() closes this screen in every sub-branch of this default case, including
                // the loyalty redirect.
                finish();
            }
        } else if (resultCode == MpActivityResultHandler.RESULT_PAYMENTS_CLOSED) {
            // A payments-closed result from any child is delegated to the shared handler under
            // REQUEST_CODE_PAYMENTS.
            MpActivityResultHandler.handleResult(this, MpActivityResultHandler.REQUEST_CODE_PAYMENTS, resultCode);
        } else if (requestCode == 241) {
            if (resultCode == RESULT_OK) {
                if (originalRequestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT) {
                    openCreatePin();
                }
            }
        } else if (requestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (requestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED) {
            // For the setup-completed flow only RESULT_OK is forwarded and closes the screen.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
        // The superclass always receives the result after the branches above, whichever branch
        // ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setLoadingVisible(boolean visible) {
        loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    final void openCreatePin() {
        // Example: a screen opened via start() has originalRequestCode 0, so PIN creation is
        // started under REQUEST_CODE_NEW_ACCOUNT and its result is handled by the branch that
        // forwards it. Codes 201 and REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED are reused
        // unchanged.
        if (originalRequestCode != ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED && originalRequestCode != 201) {
            MpRegistrationCreatePinActivity.startCreatePinForResult(MpAttachPaymentActivity.this, ISsoService.REQUEST_CODE_NEW_ACCOUNT, false);
        } else {
            MpRegistrationCreatePinActivity.startCreatePinForResult(this, originalRequestCode, false);
        }
    }

}
