/*
 * Reuses the payment methods list to switch the method of the transaction in progress, with rows
 * selectable and not editable. Picking ANDROID stores it in MobilePaymentSession, clears
 * TransactionsCache and returns RESULT_OK; picking CHASE opens the account list under request code
 * 2395, and a result carrying data under that code is handed back to the caller. Adding a method
 * goes out under request code 5566; on return the methods are reloaded and the default one is
 * selected, and if it is CHASE the account list opens next. Other request codes go to the
 * superclass.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethodsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.ChasePayAccountListActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpAddPaymentMethodActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

/**
 * Payment methods activity used to change the payment method of the current transaction
 */
public class MpPaymentMethodsTransactionActivity extends MpPaymentMethodsActivity implements PaymentMethodsAdapter.PaymentMethodSelectionListener, PaymentMethodsAdapter.PaymentMethodListener {
    /**
     * Opens this screen for a result
     *
     * @param activity The activity from which the screen is opened
     */
    public static void start(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, MpPaymentMethodsTransactionActivity.class);
        // The caller receives the result in its onActivityResult under request code 2395.
        activity.startActivityForResult(intent, 2395);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.paymentsPreferredPaymentMethod.topTitle, T.paymentsSampusConfirmation.subtitle);
        // send analytics event
        GAEvent.PSINConfirmPaymentScPSINConfirmPaymentChange.send();
    }

    @Override
    public final void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        // With no connectivity the selection is ignored and the screen stays open.
        if (checkConnectivity()) {
            switch (paymentMethod) {
                case ANDROID:
                    MobilePaymentSession.getInstance().setSelectedPaymentMethod(paymentMethod);
                    // clear the cached data
                    TransactionsCache.cachedTransactions = null;
                    setResult(RESULT_OK);
                    finish();
                    break;

                case CHASE:
                    // Uses 2395, so the account list's result with data is forwarded by
                    // onActivityResult and this screen closes.
                    ChasePayAccountListActivity.start(this, 2395);
                    break;

                // Any other method leaves the session unchanged and keeps the screen open.
                default:
                    // do nothing
                    break;
            }
        }
    }

    @Override
    protected final void setupRecyclerView() {
        // Find RecyclerView
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mp_payments_recycler_view);
        // Choose the layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Set the adapter
        adapter = new PaymentMethodsAdapter(this, this, true, false, false, false);
        // Selection on and editing off, so tapping a row reports it through
        // onPaymentMethodSelected instead of opening edit controls.
        adapter.setEditable(false);
        adapter.setSelectable(true);
        recyclerView.setAdapter(adapter);

        // Only show the bottom message when more than one payment method is available
        if (MobilePaymentSession.getInstance().getPaymentMethods().size() > 1) {
            bottomMessageLayout.setVisibility(View.VISIBLE);
            bottomMessageText.setText(T.paymentsTransactionMessages.changePaymentCurrentTransaction);
        } else {
            bottomMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void addPaymentMethod() {
        // 5566 marks this result so onActivityResult reloads the methods when it returns.
        MpAddPaymentMethodActivity.start(this, 5566);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A 2395 result without data is not 5566 either, so it goes to the superclass and this
        // screen stays open.
        if (requestCode == 2395 && data != null) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 5566) {
            if (resultCode == RESULT_CANCELED) {
                // A cancelled add leaves the list and the selection as they were.
                return;
            }
            // need to load payment methods and select them
            loadPaymentMethods(true, new MppPaymentBusiness.PaymentLoadCallback() {
                @Override
                public void onSuccess() {
                    // select the default payment method
                    MobilePaymentSession.getInstance().setSelectedPaymentMethod(MobilePaymentSession.getInstance().getDefaultPaymentMethod());
                    // open the Chase account list when Chase is the default method
                    if (MobilePaymentSession.getInstance().getDefaultPaymentMethod() == PaymentMethod.CHASE) {
                        // The account list result comes back under 2395 and is forwarded to the
                        // caller from the first branch.
                        ChasePayAccountListActivity.start(MpPaymentMethodsTransactionActivity.this, 2395);
                    }
                    refresh(false);
                    // Both callbacks hide the loading state, so it clears on success and on
                    // failure alike.
                    setLoadingVisible(false);
                }

                @Override
                public void onError(int errorCode) {
                    showWalletError(errorCode);
                    setLoadingVisible(false);
                }
            });
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
