package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoConnectHelper;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoNewAccountEmailVerifiedActivity;

/**
 * Callback that opens the loyalty setup widget once the service is connected.
 */
final class SetupLoyaltyCallback implements SsoConnectHelper.ConnectCallback
{
    /**
     * The service we are opening.
     */
    private final ISsoService service;

    /**
     * The owner presenter.
     */
    private final SsoEmailVerifiedPresenter owner;

    /**
     * Create a new callback.
     *
     * @param owner   The owner presenter.
     * @param service The service.
     */
    SetupLoyaltyCallback(SsoEmailVerifiedPresenter owner, ISsoService service)
    {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public void onSuccess()
    {
        SsoNewAccountEmailVerifiedActivity activity = (SsoNewAccountEmailVerifiedActivity) SsoEmailVerifiedPresenter.getView(owner);
        // The flow opened here is always SETUP_LOYALTY with the value 4 and no extra argument.
        SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.SETUP_LOYALTY, 4, null);
    }

    @Override
    public void onError()
    {
        // A failed connect logs the service out through the presenter instead of opening the
        // widget, so no half-connected service is left.
        SsoEmailVerifiedPresenter.logoutService(owner, service);
    }
}
