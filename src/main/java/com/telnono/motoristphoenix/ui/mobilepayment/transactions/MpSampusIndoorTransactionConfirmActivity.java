/*
 * Shows the indoor pay confirmation screen: the chosen payment method, an optional marketing
 * message and a confirm button. Confirm passes a security check, a connectivity check and an
 * availability check; for Chase it then sends a Chase Pay transaction, and once that is sent it
 * opens MpIndoorPaymentActivity. For Chase, the screen first loads accounts and checks enablement
 * through ChasePayBusiness, and shows a reattach view when another customer or no customer is
 * enabled. State is shared through static TransactionsCache fields, the MobilePaymentSession
 * singleton and package-private flags that RetryDialogListener also reads and writes.
 * confirmEnabled blocks double taps: it is cleared on an accepted tap and set again when an
 * attempt ends, either in these callbacks or by the retry dialog's first button.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chase.payments.sdk.ChasePayEnablement;
import com.chase.payments.sdk.service.response.WalletResponse;
import com.telnono.motoristphoenix.business.chasepay.ChasePayBusiness;
import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.service.mpp.MppPaymentService;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.ChasePayAccountListActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpIndoorPaymentActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.SecurityCheckUtils;
import com.cynovia.common.util.SessionUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpSampusIndoorTransactionConfirmActivity extends MpSecurityCheckBaseActionBarActivity
        implements View.OnClickListener, ChaseReattachViewGroup.ReattachListener {

    /**
     * Request code passed to MpPaymentMethodsTransactionActivity; onActivityResult refreshes the
     * payment details for this code only when the result is RESULT_OK.
     */
    private static final int PAYMENT_METHOD_REQUEST_CODE = 2395;
    /**
     * Request code that onActivityResult routes to the Chase enablement's handleProvisionResult;
     * it only has to differ from PAYMENT_METHOD_REQUEST_CODE.
     */
    private static final int CHASE_REQUEST_CODE = 4444;

    private TransactionConfirmPresenter presenter;

    private MGTextView confirmTv;
    private View paymentLayout;
    private MGTextView changePaymentTv;
    private MGTextView paymentNameTv;
    private MGTextView paymentCardNumberTv;
    private PhoenixImageView paymentIcon;
    private View marketingLayout;
    private MGTextView marketingTitleTv;
    private MGTextView marketingTextTv;
    private View chaseReattachViewGroup;

    /**
     * Passed to ChasePayBusiness in both enableChasePay and retryEnableChasePay.
     */
    private String languageCode = "en";
    /**
     * Passed to ChasePayBusiness.retryEnableChasePay from the reattach continue action.
     */
    private String screenName = "mpsampusindoortransactionconfirmactivity";
    /**
     * Package-private so RetryDialogListener can set it. While false, taps on confirm are ignored,
     * so only one attempt runs at a time.
     */
    boolean confirmEnabled = true;
    /**
     * Set once refreshPaymentDetails has run. RetryDialogListener finishes the activity when its
     * first button is pressed before this is set, because no payment details were ever shown.
     */
    boolean paymentDetailsShown;
    /**
     * Set when confirm is tapped for Chase before Chase Pay is available. refreshPaymentDetails
     * then clears it and starts the session, and while it is set enableChasePay's success leaves
     * the loader visible.
     */
    boolean chaseSessionPending;
    /**
     * Remembered loader state that resumeActivity applies to loaderView, so the loader matches
     * this flag after the screen returns to the foreground.
     */
    boolean loaderVisible;
    View loaderView;

    /**
     * Plain start from an activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MpSampusIndoorTransactionConfirmActivity.class);
        context.startActivity(starter);
    }

    public static void startNewTaskClearTop(Context context) {
        Intent starter = new Intent(context, MpSampusIndoorTransactionConfirmActivity.class);
        // NEW_TASK allows a launch from a context outside an activity, and CLEAR_TOP removes
        // activities above an existing instance in the task.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_sampus_indoor_transaction_confirm;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        //updating title and subtitle
        setScreenTitles(T.paymentsSampusConfirmationIndoor.title,
                T.paymentsSampusConfirmationIndoor.subtitle);

        // The loader begins as shown and stays so on resume until a Chase check, an enablement or
        // a retry callback clears this flag.
        loaderVisible = true;

        // Chase Bind View Screen
        chaseReattachViewGroup = findViewById(R.id.chase_reattach_view_group);

        //Payment Layout
        paymentLayout = findViewById(R.id.transaction_confirmation_payment_layout);
        changePaymentTv = (MGTextView) findViewById(R.id.transaction_confirmation_payment_change_tv);
        changePaymentTv.setText(T.paymentsSampusConfirmation.changePayment);
        // Stays hidden until refreshPaymentDetails finds more than one payment option to choose
        // from.
        changePaymentTv.setVisibility(View.INVISIBLE);
        paymentNameTv = (MGTextView) findViewById(R.id.transaction_confirmation_payment_name_tv);
        paymentCardNumberTv = (MGTextView) findViewById(R.id.transaction_confirmation_payment_card_number_tv);
        paymentIcon = (PhoenixImageView) findViewById(R.id.transaction_confirmation_payment_iv);

        //Marketing Layout
        marketingLayout = findViewById(R.id.transaction_confirmation_marketing_layout);
        // Stays hidden until setMarketingMessage is called.
        marketingLayout.setVisibility(View.GONE);
        marketingTitleTv = (MGTextView) findViewById(R.id.transaction_confirmation_marketing_title);
        marketingTextTv = (MGTextView) findViewById(R.id.transaction_confirmation_marketing_text);
        marketingTitleTv.setText(T.paymentsAccessCode.marketingMessageTitle);
        marketingTextTv.setText(T.paymentsAccessCode.marketingMessageText);
        //Button
        confirmTv = (MGTextView) findViewById(R.id.transaction_confirmation_confirm_tv);
        confirmTv.setText(T.paymentsSampusConfirmationIndoor.button);
        confirmTv.setOnClickListener(this);

        loaderView = findViewById(R.id.loader_view);

        // Sends the enter-screen analytics event named after the current method, so
        // getPaymentMethod() must already be set when this screen is created.
        GAEvent.PSPayInTheShopEnterPSPayInTheShop.send(MobilePaymentSession.getInstance().getPaymentMethod().getAnalyticsName());
        // The stored id is later compared with the selected account id to report a change of
        // payment. Here it starts as the selected account id, if one is set.
        MppPaymentService.setSelectedAccountId(TransactionsCache.selectedAccount != null ? TransactionsCache.selectedAccount.getId() : null);


        // Chase needs its account and enablement checks before any details exist to show;
        // refreshPaymentDetails is then reached from enableChasePay's success. The flag stays
        // false so that first refresh does not open a session. Other methods show their details
        // right away.
        if (MobilePaymentSession.getInstance().getPaymentMethod() == PaymentMethod.CHASE) {
            checkChasePayAccounts();
            chaseSessionPending = false;
        } else {
            refreshPaymentDetails();
        }

        this.presenter = new TransactionConfirmPresenter(this);
        // The marketing message is requested only while the session is valid.
        if (SessionUtils.isSessionValid()) {
            this.presenter.loadMarketingMessage();
        }
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoConnectionView(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoConnectionView(findViewById(android.R.id.content));
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        // Reapplies the stored loader state on return, since callbacks may have changed the flag
        // while the screen was away.
        loaderView.setVisibility(loaderVisible ? View.VISIBLE : View.GONE);
    }

    private void refreshPaymentDetails() {
        paymentDetailsShown = true;
        // "Change payment" is offered when any of three lists holds more than one entry: session
        // accounts, Chase account preferences (only when loaded) or cards. For example, one card
        // and two accounts make it visible and tappable; one entry in each list hides it and
        // removes the click listener.
        if (MobilePaymentSession.getInstance().getAccountList().size() > 1
                || (TransactionsCache.chaseAccountList != null && TransactionsCache.chaseAccountList.getAccountPreferences().size() > 1)
                || MobilePaymentSession.getInstance().getCardList().size() > 1) {
            changePaymentTv.setVisibility(View.VISIBLE);
            paymentLayout.setOnClickListener(this);
        } else {
            paymentLayout.setOnClickListener(null);
            changePaymentTv.setVisibility(View.INVISIBLE);
        }
        PaymentMethod selectedPaymentType = MobilePaymentSession.getInstance().getPaymentMethod();
        // For Chase, the details come from TransactionsCache.selectedAccount, which must be
        // non-null here; the method icon is used both while the card image loads and when it
        // fails. Other methods show their name and icon and hide the card number.
        if (selectedPaymentType == PaymentMethod.CHASE) {
            //Payment
            paymentNameTv.setText(TransactionsCache.selectedAccount.getProductName(this));
            paymentCardNumberTv.setVisibility(View.VISIBLE);
            paymentCardNumberTv.setText(TransactionsCache.selectedAccount.getMask());
            paymentIcon.setImageUrl(TransactionsCache.selectedAccount.getCardImageURL(this),
                    new PhoenixImageView.Params().loadingAnimation(false).defaultResId(selectedPaymentType.getIconResId()).errorResId(selectedPaymentType.getIconResId()));
        } else {
            //Payment
            paymentNameTv.setText(selectedPaymentType.getName());
            paymentCardNumberTv.setVisibility(View.GONE);
            paymentIcon.setImageResource(selectedPaymentType.getIconResId());
        }

        // The flag is cleared before the call, so a later refresh does not start a second session.
        if (chaseSessionPending) {
            chaseSessionPending = false;
            startChasePaySession();
        }
    }

    @Override
    public void onClick(View v) {
        // Only two ids are handled: the payment layout, which has a listener only when change is
        // offered, and the confirm button.
        switch (v.getId()) {
            case R.id.transaction_confirmation_payment_layout:
                MpPaymentMethodsTransactionActivity.start(this, PAYMENT_METHOD_REQUEST_CODE);
                break;
            case R.id.transaction_confirmation_confirm_tv:
                // Disabled at once so repeated taps do nothing until a path below, a callback or a
                // dialog sets it again.
                if (confirmEnabled) {
                    confirmEnabled = false;
                    //Security Check
                    if (!SecurityCheckUtils.isSecurityCheckPassed()) {
                        DialogHelper.showSecurityCheckFailedDialog(this, new CustomFragmentClickListener() {
                            @Override
                            public void onFirstButton() {
                                confirmEnabled = true;
                            }

                            @Override
                            public void onSecondButton() {

                            }
                        });
                    } else if (backPressEnabled && ConnectivityChecker.isConnected()) {

                        final PaymentMethod method = MobilePaymentSession.getInstance().getPaymentMethod();

                        // B2B needs a complete profile. Confirm is enabled again before the error
                        // dialog, which is passed no callback.
                        if (method == PaymentMethod.B2B && !MobilePaymentSession.getInstance().isB2BRegistered()) {
                            confirmEnabled = true;
                            DialogHelper.showPaymentMethodErrorDialog(this, null);
                        } else {
                            // Availability is checked asynchronously. For Chase, a session starts
                            // at once when Chase Pay is available. Otherwise accounts are checked
                            // again, and chaseSessionPending makes refreshPaymentDetails start the
                            // session once enablement succeeds. Confirm stays disabled on the
                            // Chase paths until the transaction is sent, the error dialog's first
                            // button is pressed, or the reattach view is left.
                            MppPaymentBusiness.checkPaymentMethodAvailability(method, new MppPaymentBusiness.AvailabilityCallback() {
                                @Override
                                public void onAvailabilityChecked(boolean paymentMethodAvailable) {
                                    if (paymentMethodAvailable) {
                                        if (method == PaymentMethod.CHASE) {
                                            if (TransactionsCache.isChasePayAvailable()) {
                                                startChasePaySession();
                                            } else {
                                                checkChasePayAccounts();
                                                chaseSessionPending = true;
                                            }

                                        } else {
                                            // For an available method other than Chase, this
                                            // branch only re-enables confirm.
                                            confirmEnabled = true;
                                        }

                                    } else {
                                        // An unavailable method is reported along with whether it
                                        // is the default method, and then the error dialog is
                                        // shown.
                                        GAEvent.OrphanedPaymentMethodConfirmation.send("confirmationscreen", method.getName(),
                                                MobilePaymentSession.getInstance().getMaskedCardNumber(), MobilePaymentSession.getInstance().getDefaultPaymentMethod() == method);
                                        confirmEnabled = true;
                                        DialogHelper.showPaymentMethodErrorDialog(MpSampusIndoorTransactionConfirmActivity.this, null);
                                    }
                                }
                            });
                        }
                    } else {
                        confirmEnabled = true;
                    }
                    // Runs on every accepted tap, whatever the branch above did. Only a Chase
                    // account is selected; with none (other methods) no change is reported.
                    if (TransactionsCache.selectedAccount != null && !TransactionsCache.selectedAccount.getId().equals(MppPaymentService.getSelectedAccountId())) {
                        GAEvent.PSINConfirmPaymentScPSINConfirmPaymentChange.send();
                    }
                    // Sent on every accepted tap, before the asynchronous checks above have
                    // finished.
                    GAEvent.StartFuelingScreen.send();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PAYMENT_METHOD_REQUEST_CODE:
                // A cancelled chooser keeps the details now on screen.
                if (resultCode == RESULT_OK) {
                    refreshPaymentDetails();
                }
                break;
            case CHASE_REQUEST_CODE:
                // Hands the result to the enablement that checkChasePayAccounts stored in
                // TransactionsCache, so that enablement must already exist.
                TransactionsCache.enablement.handleProvisionResult(data);
                break;
        }
    }

    /**
     * Shows the loader and loads Chase accounts, then stores a new ChasePayEnablement in
     * TransactionsCache and branches on its status for the cached merchant user id.
     * CUSTOMER_ENABLED goes on to enableChasePay. ANOTHER_CUSTOMER_ENABLED and NO_CUSTOMER_ENABLED
     * hide the loader and show the reattach view, whose actions are handled in onContinueClicked
     * and onReattachBackClicked. A failure shows the service error dialog with a
     * RetryDialogListener.
     */
    void checkChasePayAccounts() {
        loaderView.setVisibility(View.VISIBLE);
        ChasePayBusiness.checkAccounts(this, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
            @Override
            public void onSuccess() {
                TransactionsCache.enablement = new ChasePayEnablement(MpSampusIndoorTransactionConfirmActivity.this);
                switch (TransactionsCache.enablement.getEnablementStatus(TransactionsCache.merchantUserId)) {
                    case CUSTOMER_ENABLED:
                        final String successMessage = "Chase Pay is enabled for Merchant User ID: '" + TransactionsCache.merchantUserId + "'";
                        enableChasePay();
                        break;
                    case ANOTHER_CUSTOMER_ENABLED:
                    case NO_CUSTOMER_ENABLED:
                        loaderVisible = false;
                        loaderView.setVisibility(View.GONE);
                        chaseReattachViewGroup.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onFailure() {
                loaderVisible = false;
                loaderView.setVisibility(View.GONE);
                DialogHelper.showServiceErrorDialog(MpSampusIndoorTransactionConfirmActivity.this, new RetryDialogListener(MpSampusIndoorTransactionConfirmActivity.this));
            }
        });
    }

    /**
     * Enables Chase Pay through ChasePayBusiness. On success, the pending account becomes the
     * selected account and its id becomes the baseline for change analytics, then the details are
     * refreshed. onRetry repeats the enablement status check and calls this method again when the
     * customer is enabled.
     */
    void enableChasePay() {
        ChasePayBusiness.enableChasePay(languageCode, this,
                new ChasePayAccountListActivity.ChasePayRetryCallback() {
                    @Override
                    public void onSuccess() {
                        confirmEnabled = true;
                        loaderVisible = false;
                        // The loader stays up while a session is pending, because the refresh
                        // below will start that session.
                        if (!chaseSessionPending) {
                            loaderView.setVisibility(View.GONE);
                        }
                        // pendingAccount must be non-null, since its id is read on the next line.
                        TransactionsCache.selectedAccount = TransactionsCache.pendingAccount;
                        // Resets the baseline, so the next confirm tap reports no payment change
                        // for this same account.
                        MppPaymentService.setSelectedAccountId(TransactionsCache.selectedAccount.getId());
                        refreshPaymentDetails();
                    }

                    @Override
                    public void onFailure() {
                        loaderVisible = false;
                        loaderView.setVisibility(View.GONE);
                        DialogHelper.showServiceErrorDialog(MpSampusIndoorTransactionConfirmActivity.this, new RetryDialogListener(MpSampusIndoorTransactionConfirmActivity.this));
                    }

                    @Override
                    public void onRetry() {
                        TransactionsCache.enablement = new ChasePayEnablement(MpSampusIndoorTransactionConfirmActivity.this);
                        switch (TransactionsCache.enablement.getEnablementStatus(TransactionsCache.merchantUserId)) {
                            case CUSTOMER_ENABLED:
                                final String successMessage = "Chase Pay is enabled for Merchant User ID: '" + TransactionsCache.merchantUserId + "'";
                                enableChasePay();
                                break;
                            case ANOTHER_CUSTOMER_ENABLED:
                            case NO_CUSTOMER_ENABLED:
                                loaderVisible = false;
                                loaderView.setVisibility(View.GONE);
                                chaseReattachViewGroup.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
    }

    /**
     * Reloads the Chase accounts, then creates a ChasePaySession on the application context, keeps
     * it in TransactionsCache and sends the selected account with the cached merchant reference
     * and digital session id. A sent transaction hides the loader, re-enables confirm and opens
     * MpIndoorPaymentActivity. A transaction or wallet failure shows a service error dialog whose
     * first button re-enables confirm.
     */
    void startChasePaySession() {
        ChasePayBusiness.checkAccounts(this, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
            @Override
            public void onSuccess() {
                final String selectedAccountMessage = "Selected Account ID: " + TransactionsCache.selectedAccount.getId();
                final String digitalSessionIdMessage = "Digital Session ID: " + TransactionsCache.digitalSessionId;
                final String transReferenceKeyMessage = "Transaction Reference Key: " + TransactionsCache.transactionReferenceKey;

                loaderView.setVisibility(View.VISIBLE);
                final com.chase.payments.sdk.ChasePaySession.TransactionListener transactionListener =
                        new com.chase.payments.sdk.ChasePaySession.TransactionListener() {

                            @Override
                            public void onTransactionFailure(final String message) {
                                // Confirm only proceeds while backPressEnabled is true, so this
                                // lets a later tap try again.
                                backPressEnabled = true;
                                loaderView.setVisibility(View.GONE);
                                DialogHelper.showServiceErrorDialog(MpSampusIndoorTransactionConfirmActivity.this, new RetryDialogListener(MpSampusIndoorTransactionConfirmActivity.this));
                            }

                            @Override
                            public void onTransactionSent() {
                                loaderView.setVisibility(View.GONE);
                                confirmEnabled = true;
                                MpIndoorPaymentActivity.start(MpSampusIndoorTransactionConfirmActivity.this);
                            }
                        };

                final com.chase.payments.sdk.ChasePaySession.WalletListener walletListener = new com.chase.payments.sdk.ChasePaySession.WalletListener() {
                    @Override
                    public void onWalletResponse(final WalletResponse walletResponse) {
                    }

                    @Override
                    public void onWalletFailure(final int failureCode, final String message, boolean isDisabled) {
                        backPressEnabled = true;
                        loaderView.setVisibility(View.GONE);
                        DialogHelper.showServiceErrorDialog(MpSampusIndoorTransactionConfirmActivity.this, new RetryDialogListener(MpSampusIndoorTransactionConfirmActivity.this));
                    }
                };

                TransactionsCache.chasePayTransaction =
                        new com.chase.payments.sdk.ChasePaySession(getApplicationContext(), walletListener, null, transactionListener);
                TransactionsCache.chasePayTransaction.sendTransaction(null, TransactionsCache.selectedAccount.getId(),
                        TransactionsCache.merchantReference, TransactionsCache.digitalSessionId);
            }

            @Override
            public void onFailure() {
                loaderView.setVisibility(View.GONE);
                // Reports that Chase Pay was unreachable at the account check, before any session
                // was created.
                GAEvent.PSPayInTheShopServiceDownChasePay.send();
                DialogHelper.showServiceErrorDialog(MpSampusIndoorTransactionConfirmActivity.this, new RetryDialogListener(MpSampusIndoorTransactionConfirmActivity.this));
            }
        });
    }

    /**
     * Reattach continue: releases the base class subscription, shows the loader and retries
     * enablement. On success, loaderVisible is set and enableChasePay runs, which clears it again
     * when it finishes.
     */
    @Override
    public final void onContinueClicked() {
        releaseSubscription();

        loaderView.setVisibility(View.VISIBLE);
        ChasePayBusiness.retryEnableChasePay(screenName, languageCode, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
            @Override
            public void onSuccess() {
                loaderVisible = true;
                enableChasePay();
            }

            @Override
            public void onFailure() {
                loaderVisible = false;
                loaderView.setVisibility(View.GONE);
                DialogHelper.showServiceErrorDialog(MpSampusIndoorTransactionConfirmActivity.this, new RetryDialogListener(MpSampusIndoorTransactionConfirmActivity.this));
            }
        });
    }

    /**
     * Leaving the reattach view re-enables confirm and drops the cached Chase account list, so
     * refreshPaymentDetails no longer counts its preferences.
     */
    @Override
    public final void onReattachBackClicked() {
        confirmEnabled = true;
        TransactionsCache.chaseAccountList = null;
        chaseReattachViewGroup.setVisibility(View.GONE);
    }

    /**
     * Acts only after checkChasePayAccounts has created an enablement. It re-subscribes and passes
     * the intent to the enablement. When the data URI carries chasePayCredentialAvailable=true (in
     * any letter case), it hides the reattach view and marks the loader to be shown on resume.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (TransactionsCache.enablement != null) {
            initSubscription();
            TransactionsCache.enablement.handleProvisionResult(intent);

            if (intent.getData() != null) {
                String userReturn = intent.getData().getQueryParameter("chasePayCredentialAvailable");
                final boolean isUserReturn = userReturn != null && userReturn.equalsIgnoreCase("true");
                if (isUserReturn) {
                    loaderVisible = true;
                    chaseReattachViewGroup.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the reattach view is showing, back closes that view, as onReattachBackClicked
        // does, and also hides the loader, instead of leaving the screen.
        if (chaseReattachViewGroup.getVisibility() == View.VISIBLE) {
            confirmEnabled = true;
            TransactionsCache.chaseAccountList = null;
            loaderView.setVisibility(View.GONE);
            chaseReattachViewGroup.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The only place in this file where the marketing layout becomes visible.
     */
    public final void setMarketingMessage(String title, String desc) {
        marketingLayout.setVisibility(View.VISIBLE);
        marketingTitleTv.setText(title);
        marketingTextTv.setText(desc);
    }
}
