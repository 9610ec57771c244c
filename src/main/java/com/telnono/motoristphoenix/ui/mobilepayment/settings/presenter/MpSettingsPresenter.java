/*
 * Backs the payments settings screen. resume shows the locally cached wallet user and the fuelling
 * amount straight away, then replaces the user with a fresh copy from the wallet. The row methods
 * start the matching activities with this screen as context. setPrintReceipt writes the receipt
 * choice to both the account and the session user. logout signs out at the wallet and, whatever
 * the result, clears the session and returns home.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings.presenter;

import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpChangePinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpChangeUserDetailsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.view.MpSettingsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import error.ServiceError;

/**
 * For MpSettingsActivity: shows the signed-in wallet user and the chosen fuelling amount, opens the
 * screens behind each row and signs out.
 */
public class MpSettingsPresenter {

    /**
     * The concrete activity, used both as the view and as the context for starting other screens.
     */
    private final MpSettingsActivity view;

    public MpSettingsPresenter(MpSettingsActivity view) {
        this.view = view;
    }

    public void start() {
        view.initViews();
    }

    /** The user is read again from the wallet each time, as a details screen may have changed it. */
    public void resume() {
        // The amount comes from local storage, so it is shown without waiting on the network.
        view.showFuellingAmount(MppBusiness.getSelectedPaymentValue());
        MppWalletUser user = MobilePaymentSession.getInstance().getUser();
        // With no cached user the screen stays empty until the wallet answers.
        if (user != null) {
            view.showUser(user);
        }
        view.showSpinner();
        MppWalletManager.getWalletService().getUserInfo(new ResponseCallback<MppWalletUser>() {
            @Override
            public void onSuccess(MppWalletUser data) {
                view.hideSpinner();
                // A null user keeps the one already shown; on error the cached user also stays.
                if (data != null) {
                    MobilePaymentSession.getInstance().setWalletUser(data);
                    view.showUser(data);
                }
            }

            @Override
            public void onError(ServiceError error) {
                view.hideSpinner();
            }
        });
    }

    public void openPaymentSettings() {
        MpPaymentMethodsActivity.start(view);
    }

    public void openUserDetails() {
        MpChangeUserDetailsActivity.start(view);
    }

    public void openLoyalty() {
        view.openLoyaltyScreen();
    }

    public void changePin() {
        MpChangePinActivity.launch(view);
    }

    /**
     * Kept on the account's payments profile as "Y" or "N", the way it is read back, and sent to the
     * wallet with its user.
     */
    public void setPrintReceipt(boolean printReceipt) {
        // Only updated when a signed-in account with a payments profile exists.
        if (SsoBusiness.getInstance().getAccount() != null && SsoBusiness.getInstance().getAccount().getPayments() != null) {
            SsoBusiness.getInstance().getAccount().getPayments().seteReceiptYn(printReceipt ? "Y" : "N");
        }
        MppWalletUser user = MobilePaymentSession.getInstance().getUser();
        // Without a session user nothing is sent to the wallet. The update's result is ignored, so
        // a failed update leaves the local choice changed.
        if (user != null) {
            user.seteReceiptYn(printReceipt ? "Y" : "N");
            MppWalletManager.getInstance().updateUser(new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                }
            });
        }
    }

    public void openFuellingAmount() {
        // Opens the fuelling amount chooser; its choice is shown again on the next resume.
        MpFuellingValueActivity.startPaymentMethod(view, 201, true, "Settings", null, true);
    }

    public void onLogoutClicked() {
        view.confirmLogout();
    }

    /** Signs out at the wallet, forgets the session and goes back home. */
    public void logout() {
        view.showSpinner();
        // Success and failure both lead to leave, so the user is always signed out locally even
        // when the wallet cannot be reached.
        MppWalletManager.getInstance().logout(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                leave();
            }

            @Override
            public void onError(ServiceError error) {
                leave();
            }
        });
    }

    private void leave() {
        // The session is cleared before going home, so the next screen sees no wallet user.
        MppWalletManager.getInstance().clearSession();
        view.hideSpinner();
        HomeActivity.start(view);
        view.finish();
    }
}
