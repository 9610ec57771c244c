/*
 * Lets the user change the loyalty account linked to the mobile-payment wallet user held in
 * MobilePaymentSession. On create it picks a loyalty-id provider from feature flags and starts a
 * LoyaltyAccountPresenter, and each resume reloads that provider. When a child screen returns
 * RESULT_OK, the provider's id is written into the session wallet user and sent with
 * MppWalletManager.updateUser. The old id is kept so a failed update can roll the session back.
 * Success or a non-null error response hides the loader.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityProtectionBaseActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.LoyaltyAccountPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.provider.LoyaltyIdProvider;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.provider.NlLoyaltyIdProvider;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.provider.SolLoyaltyIdProvider;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

/**
 * Change loyalty account activity
 */
public class MpChangeLoyaltyAccountActivity extends MpSecurityProtectionBaseActivity implements LoyaltyAccountPresenter.LoyaltyAccountView {

    /**
     * Its visibility is also read in onActivityResult: a visible loader is treated as
     * authentication still running, and the loyalty update is skipped.
     */
    private View loaderView;
    private LoyaltyAccountPresenter presenter;
    /**
     * Null when neither the SOL_NL nor the SOL feature is enabled, so every use checks for null
     * first.
     */
    private LoyaltyIdProvider loyaltyProvider;
    /**
     * Session loyalty id saved just before it is overwritten, so onFailure can restore it.
     */
    private String previousLoyaltyId;
    /**
     * True only between the write in onActivityResult and the next update callback; onFailure
     * rolls back only while it is set.
     */
    private boolean loyaltyIdPending;

    /**
     * Start this activity for a result
     * @param activity the activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MpChangeLoyaltyAccountActivity.class);
        // The result is delivered to the calling activity's onActivityResult with request code
        // 201.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        loaderView = findViewById(R.id.loader_view);
        setScreenTitles(T.paymentsSettingsLoyaltyLogin.topTitle, T.paymentsSettingsLoyaltyLogin.topSubtitle);
        presenter = new LoyaltyAccountPresenter(this, this);
        // SOL_NL is checked first, so when both flags are on the NL provider is used.
        loyaltyProvider = AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL) ? new NlLoyaltyIdProvider(this) : AppConfig.isFeatureEnabled(FeatureEnum.SOL) ? new SolLoyaltyIdProvider(this) : null;
        presenter.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_change_loyalty_card;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        if(Activity.RESULT_OK == resultCode) {
            log("syncLoyalty ID");
            boolean isAuthenticating = loaderView.getVisibility() == View.VISIBLE;
            // The update only runs when no authentication is showing and the Payments SSO service
            // is not enabled in Dynamo; otherwise an OK result changes nothing here.
            if (!isAuthenticating && !SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
                // A null provider or a null id leaves the wallet user untouched.
                String newLoyaltyId = loyaltyProvider != null ? loyaltyProvider.getLoyaltyId() : null;
                log("updateLoyaltyId newLoyaltyId = " + newLoyaltyId);
                if (newLoyaltyId != null) {
                    MppWalletUser user = MobilePaymentSession.getInstance().getWalletUser();
                    // The previous id is saved and the flag set before the new id is written, so a
                    // failure can undo exactly this change.
                    previousLoyaltyId = user.getLoyaltyId();
                    loyaltyIdPending = true;
                    user.setLoyaltyId(newLoyaltyId);
                    updateWalletUser(user, false);
                }
            }
        } else if (resultCode == MpActivityResultHandler.RESULT_PAYMENTS_CLOSED){
            // Payments-closed results are forwarded with REQUEST_CODE_PAYMENTS whatever request
            // code arrived.
            MpActivityResultHandler.handleResult(this, MpActivityResultHandler.REQUEST_CODE_PAYMENTS, resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
        if(loyaltyProvider !=  null) {
            // Reloads the loyalty id with false on every resume, so the provider is fresh when a
            // later result reads it.
            loyaltyProvider.load(false);
        }
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showOfflineHeader(findViewById(android.R.id.content));

    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideOfflineHeader(findViewById(android.R.id.content));
    }

    @Override
    public final void updateWalletUser(MppWalletUser walletUser, boolean isLoyaltyReceived) {
        log("makeUpdateUserRequest");
        MppWalletManager.getInstance().updateUser(new ResponseCallback() {
            @Override
            public void onSuccess(Object responseData) {
                log("makeUpdateUserRequest completed");
                loyaltyIdPending = false;
                GAEvent.ChangeLoyaltyAccountSettingsChangeLoyaltyAccount.send();
                // The stored id is not the one sent but solUser's long card id, falling back to
                // the short card id when the long one is null.
                MobilePaymentSession.getInstance().getWalletUser().setLoyaltyId(MotoristConfig.solUser.getCardIdLong() != null ? MotoristConfig.solUser.getCardIdLong() : MotoristConfig.solUser.getCardId());
                hideLoader(false);
            }
            @Override
            public void onFailure(ServiceError error) {
                // Rollback only applies when this activity made the change; calls that did not
                // come from onActivityResult leave the session id alone.
                if (loyaltyIdPending) {
                    MobilePaymentSession.getInstance().getWalletUser().setLoyaltyId(previousLoyaltyId);
                    loyaltyIdPending = false;
                }
                MppErrorResponse mppErrorResponse = (MppErrorResponse) error.getErrorResponse();
                // With a null error response neither branch runs and the loader keeps its current
                // visibility.
                if (mppErrorResponse != null) {
                    if (mppErrorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                        int iWalletError = mppErrorResponse.getErrorCode();
                        log("makeUpdateUserRequest onError " + iWalletError);
                        // reset loader.
                        hideLoader(false);
                    } else {
                        log("makeUpdateUserRequest error " + mppErrorResponse.getStatus());
                        hideLoader(false);
                    }
                }
            }
        });
    }

    /**
     * The presenter's load-complete callback needs no handling on this screen.
     */
    @Override
    public void onLoadComplete() {
        // do nothing
    }

    /**
     * Hide the loader
     * @param show not used, the loader is always hidden
     */
    protected final void hideLoader(boolean show) {
        log("Loader visibility: " + false);
        loaderView.setVisibility(View.GONE);
    }

}
