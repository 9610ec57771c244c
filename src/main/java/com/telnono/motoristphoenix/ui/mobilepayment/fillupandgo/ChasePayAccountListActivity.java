/*
 * Lets the user pick which Chase Pay account pays for the current transaction and returns that
 * account to the caller. When TransactionsCache already holds accounts, the list is shown at once.
 * Otherwise the Chase Pay enablement status for TransactionsCache.merchantUserId is checked: an
 * enabled customer goes on to enableChasePay, while no customer or a different one brings up the
 * reattach view. The reattach path continues through onContinueClicked and the provisioning result
 * that arrives in onNewIntent. The flags awaitingEnablement and credentialAvailable, with the
 * inherited backPressEnabled, decide whether the loading view shows and whether back closes the
 * screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chase.payments.sdk.ChasePayEnablement;
import com.chase.payments.sdk.domain.Account;
import com.telnono.motoristphoenix.business.chasepay.ChasePayBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.adapter.AccountListAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.ChaseReattachViewGroup;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.TransactionsCache;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public class ChasePayAccountListActivity extends BaseActionBarActivity implements AccountListAdapter.AccountSelectionListener, ChaseReattachViewGroup.ReattachListener {

    private View loadingView;
    private RecyclerView accountRecyclerView;
    private MGTextView bottomMessageView;
    /**
     * Reattach prompt; while it is visible, back only hides it instead of closing the screen.
     */
    View reattachView;
    /**
     * True while enablement is in progress; it keeps the loading view up on resume and stops
     * resumeActivity from re-enabling back.
     */
    boolean awaitingEnablement;
    /**
     * Set when a successful retry or the provisioning result reports a usable credential; it also
     * keeps the loading view up on resume.
     */
    boolean credentialAvailable;

    private AccountListAdapter accountAdapter;
    private String selectedAccountId;
    /**
     * Passed to ChasePayBusiness.retryEnableChasePay as the screen identifier.
     */
    private String screenName = "chasepayaccountlistactivity";
    /**
     * Language sent with both the enable and the retry requests.
     */
    private String languageCode = "en";

    /**
     * Opens the screen for a result; on selection the caller receives RESULT_OK with the chosen
     * Account under "account_selected".
     */
    public static void start(Activity activity, int requestCode){
        Intent intent = new Intent(activity, ChasePayAccountListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // TransactionsCache.selectedAccount must already be non-null on entry, since its id is
        // read right away.
        selectedAccountId = TransactionsCache.selectedAccount.getId();

        ((ImageView)findViewById(R.id.backButton)).setImageResource(R.drawable.close_tapbar);
        //updating screen title
        setScreenTitles(T.paymentsPreferredPaymentMethod.topTitle, T.paymentsSampusConfirmation.subtitle);

        //reattach
        reattachView = findViewById(R.id.chase_reattach_view_group);
        loadingView = findViewById(R.id.loading_view);
        accountRecyclerView = (RecyclerView)findViewById(R.id.mp_attach_payment_recycler_view);
        accountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list until accounts are known; showAccountList replaces this
        // adapter.
        accountAdapter = new AccountListAdapter(this, new ArrayList<Account>(), this);
        accountRecyclerView.setAdapter(accountAdapter);
        bottomMessageView = (MGTextView)findViewById(R.id.bottom_message_tv);
        bottomMessageView.setText(T.paymentsTransactionMessages.changePaymentCurrentTransaction);
        awaitingEnablement=true;
        // The loading view stays until the list, the reattach view or an error dialog takes over.
        loadingView.setVisibility(View.VISIBLE);//while to get the accounts
        //No cached accounts: check the Chase Pay enablement first
        if(!TransactionsCache.hasCachedAccounts()) {
            awaitingEnablement = true;
            // Back stays blocked until one of the callbacks below re-enables it.
            backPressEnabled = false;
            ChasePayBusiness.checkAccounts(ChasePayAccountListActivity.this, new ChasePayEnablementCallback() {
                @Override
                public void onSuccess() {
                    TransactionsCache.chasePayEnablement =
                    new ChasePayEnablement(ChasePayAccountListActivity.this);
                    // Only the two named status groups change the UI; any other status leaves the
                    // loading view up and back disabled.
                    switch (TransactionsCache.chasePayEnablement.getEnablementStatus(TransactionsCache.merchantUserId)) {
                        case CUSTOMER_ENABLED:
                            //Chase Pay is enabled for the current customer
                            enableChasePay();
                            break;
                        case NO_CUSTOMER_ENABLED:
                        case ANOTHER_CUSTOMER_ENABLED:
                            //No customer or another Merchant User ID is enabled: ask to reattach
                            credentialAvailable = false;
                            setLoadingVisible(false);
                            reattachView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                @Override
                public void onFailure() {
                    setLoadingVisible(false);
                    backPressEnabled = true;
                    awaitingEnablement = false;
                    DialogHelper.showErrorDialog(ChasePayAccountListActivity.this, (CustomFragmentClickListener) null);
                }
            });
        }
        else{
            showAccountList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_chase_pay_account_list;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The loading view stays while enablement is pending or a credential has been reported;
        // back is re-enabled here only once nothing is pending.
        setLoadingVisible(credentialAvailable || awaitingEnablement);
        if(!awaitingEnablement){
            backPressEnabled = true;
        }
    }

    public final void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the account preferences from TransactionsCache.accountCache and binds a fresh adapter;
     * the bottom message needs two or more accounts, e.g. 2 shows it, 1 or 0 hides it.
     */
    private void showAccountList(){
        loadingView.setVisibility(View.GONE);
        awaitingEnablement = false;
        List<Account> accountList = TransactionsCache.accountCache.getAccountPreferences();
        accountAdapter = new AccountListAdapter(ChasePayAccountListActivity.this, accountList, ChasePayAccountListActivity.this);
        accountRecyclerView.setAdapter(accountAdapter);
        if(accountList.size() > 1){
            bottomMessageView.setVisibility(View.VISIBLE);
        }
        else{
            bottomMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * On success the list is shown, and on failure an error shows and back is unblocked. onRetry
     * re-reads the enablement status and either calls this method again or shows the reattach
     * view. Retries therefore repeat while the status stays CUSTOMER_ENABLED and onRetry keeps
     * firing.
     */
    final void enableChasePay(){
        ChasePayBusiness.enableChasePay(languageCode, ChasePayAccountListActivity.this, new ChasePayRetryCallback() {
            @Override
            public void onSuccess() {
                credentialAvailable = false;
                setLoadingVisible(false);
                backPressEnabled = true;
                awaitingEnablement = false;
                showAccountList();
            }

            @Override
            public void onRetry() {
                TransactionsCache.chasePayEnablement =
                        new ChasePayEnablement(ChasePayAccountListActivity.this);
                switch (TransactionsCache.chasePayEnablement.getEnablementStatus(TransactionsCache.merchantUserId)) {
                    case CUSTOMER_ENABLED:
                        //Chase Pay is enabled for the current customer
                        enableChasePay();
                        break;
                    case NO_CUSTOMER_ENABLED:
                    case ANOTHER_CUSTOMER_ENABLED:
                        //No customer or another Merchant User ID is enabled: ask to reattach
                        credentialAvailable = false;
                        setLoadingVisible(false);
                        reattachView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure() {
                credentialAvailable = false;
                setLoadingVisible(false);
                backPressEnabled = true;
                awaitingEnablement = false;
                DialogHelper.showErrorDialog(ChasePayAccountListActivity.this, (CustomFragmentClickListener) null);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Hands the provisioning result to the cached enablement object, which a status check must
        // have created earlier.
        TransactionsCache.chasePayEnablement.handleProvisionResult(intent);
        awaitingEnablement = false;
        backPressEnabled = true;
        if(intent.getData() != null){
            // Example: a return URI carrying chasePayCredentialAvailable=TRUE matches
            // case-insensitively, marks the credential available and hides the reattach prompt;
            // any other value or a missing parameter leaves both unchanged.
            String isValid = intent.getData().getQueryParameter("chasePayCredentialAvailable");
            if(isValid != null && isValid.equalsIgnoreCase("true")){
                credentialAvailable = true;
                reattachView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the reattach prompt and unblocks back, so a second press finishes
        // the screen.
        if(reattachView.getVisibility() == View.VISIBLE){
            reattachView.setVisibility(View.GONE);
            backPressEnabled = true;
        }
        else if(backPressEnabled) {
            finish();
        }
    }

    @Override
    public final void onContinueClicked() {
        // Invoked from the reattach view; a successful retry records a credential and runs the
        // full enablement again.
        ChasePayBusiness.retryEnableChasePay(screenName, languageCode, new ChasePayEnablementCallback() {
            @Override
            public void onSuccess() {
                credentialAvailable = true;
                enableChasePay();
            }

            @Override
            public void onFailure() {
                credentialAvailable = false;
                setLoadingVisible(false);
                backPressEnabled = true;
                awaitingEnablement = false;
                DialogHelper.showErrorDialog(ChasePayAccountListActivity.this, (CustomFragmentClickListener) null);
            }
        });
        // Cleared once the retry request has been issued, without waiting for its callback.
        awaitingEnablement = false;
    }

    @Override
    public final void onReattachBackClicked() {
        reattachView.setVisibility(View.GONE);
        backPressEnabled = true;
    }

    /**
     * Records CHASE as the session payment method and stores the account in TransactionsCache
     * before handing it back to the caller.
     */
    @Override
    public final void onAccountSelected(Account account) {
        MobilePaymentSession.getInstance().setPaymentMethod(PaymentMethod.CHASE);
        TransactionsCache.selectedAccount = account;

        Intent data = new Intent();
        data.putExtra("account_selected", account);
        setResult(Activity.RESULT_OK, data);
        MobilePaymentSession.getInstance().setPaymentMethod(PaymentMethod.CHASE);
        finish();
    }

    /**
     * Result callback for the check and retry requests in ChasePayBusiness.
     */
    public interface ChasePayEnablementCallback{
        void onSuccess();
        void onFailure();
    }

    /**
     * Adds onRetry, which enableChasePay uses to re-check the enablement status.
     */
    public interface ChasePayRetryCallback extends ChasePayEnablementCallback {
        void onRetry();
    }
}
