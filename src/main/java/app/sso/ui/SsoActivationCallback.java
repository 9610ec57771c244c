package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoAccountStore;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import callback.DataCallback;
import error.ServiceError;

/**
 * Callback for SSO connect that stores the account and then opens the service
 */
final class SsoActivationCallback implements SsoBusiness.SsoCallback
{
    /**
     * The SSO connect flow
     */
    private final SsoConnectFlow owner;

    /**
     * Create a new callback
     *
     * @param owner The flow for this callback
     */
    SsoActivationCallback(SsoConnectFlow owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(SsoAccount account)
    {
        // The account is set first and then read back from SsoBusiness, so what gets saved is the
        // stored account.
        SsoBusiness.getInstance().setAccount(account);
        SsoAccountStore.saveAccountAsync(SsoBusiness.getInstance().getAccount(), new DataCallback()
        {
            @Override
            public void onData(Object data)
            {
                // The service opens only after the save succeeds; a failed save or login goes
                // through logoutOrDismiss.
                owner.service.openService(owner.activity);
            }

            @Override
            public void onFailure(ServiceError exception)
            {
                SsoConnectFlow.logoutOrDismiss(owner);
            }
        });
    }

    @Override
    public void onError(String message)
    {
        SsoConnectFlow.logoutOrDismiss(owner);
    }
}
