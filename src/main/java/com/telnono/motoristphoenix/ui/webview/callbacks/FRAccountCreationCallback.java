/*
 * Creates an account from the account number and security code carried in the webview path,
 * showing a loading state on the fragment while the asynchronous service call runs. On success, if
 * the mobile payment session is logged in, the session is refreshed before the account-created
 * screen is shown; otherwise it is shown directly. A failure of either the creation or the refresh
 * goes to handleFailure. The fragment is held weakly by the base class, so every UI step first
 * checks viewIsAlive, and steps are skipped once the fragment is gone.
 */
package com.telnono.motoristphoenix.ui.webview.callbacks;

import com.telnono.motoristphoenix.business.account.FRAccountService;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;

import java.util.Map;

/**
 * Callback that creates the FR account from the account number and security code received from the webview.
 */
public class FRAccountCreationCallback extends BaseViewCallback {
    /**
     * Returns a fixed URL prefix tied to this callback; it is static, so no instance is needed to
     * read it.
     */
    public static String getSchema() {
        return "http://enablement.fr/";
    }

    @Override
    protected boolean handle(final Map<String, String> pathParameters, Map<String, String> queryParameters, String fullPath) {
        // A missing key yields null, which is passed on to createAccount unchanged.
        final String accountNumber = pathParameters.get("accountNumber");
        final String securityCode = pathParameters.get("securityCode");
        // Only the loading indicator depends on the fragment; the service request below is sent
        // even when it is gone.
        if (viewIsAlive()) {
            view().showLoading();
        }
        FRAccountService.createAccount(accountNumber, securityCode, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (MobilePaymentSession.getInstance().isLoggedIn()) {
                    // The success event and account-created screen wait for this refresh, and a
                    // refresh failure is handled exactly like a creation failure, so it also
                    // clears the session.
                    FRAccountService.refreshSession(new ResponseCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            if (viewIsAlive()) {
                                GAEvent.PSLoginAndRegisterEnablementFrResponse.send("Success");
                                view().showAccountCreated();
                            }
                        }

                        @Override
                        public void onFailure(ServiceError failure) {
                            handleFailure();
                        }
                    });
                } else {
                    if (viewIsAlive()) {
                        GAEvent.PSLoginAndRegisterEnablementFrResponse.send("Success");
                        view().showAccountCreated();
                    }
                }

            }

            @Override
            public void onFailure(ServiceError failure) {
                // Runs the base ResponseCallback failure handling before the local one.
                super.onFailure(failure);
                handleFailure();
            }
        });
        // Returns true as soon as the request is started, before either asynchronous outcome is
        // known.
        return true;
    }

    /**
     * Sends the failure event and clears the session even when the fragment is gone. Only hiding
     * the loading state and the dialog need the fragment, and either dialog button closes the
     * screen.
     */
    final void handleFailure() {
        GAEvent.PSLoginAndRegisterEnablementFrResponse.send("Failure");
        FRAccountService.clearSession();
        if (viewIsAlive()) {
            view().hideLoading();
            new AlertDialogBuilder(view().getActivity())
                    .setTitle(T.generalAlerts.titleAlertUnknownError)
                    .setMessage(T.generalAlerts.textAlertUnknownError)
                    .setFirstButtonText(T.generalAlerts.buttonDismiss)
                    .setClickListener(new CustomFragmentClickListener() {
                        @Override
                        public void onFirstButton() {
                            view().closeScreen();
                        }

                        @Override
                        public void onSecondButton() {
                            view().closeScreen();
                        }
                    }).show();
        }
    }
}
