package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.view.SsoNewAccountEmailVerifiedActivity;
import solsalin.SsoNavigation;

/**
 * The presenter callback
 */
final class SsoEmailVerifiedCallback implements SsoBusiness.SsoCallback
{
    /**
     * The presenter for this callback
     */
    private final SsoEmailVerifiedPresenter presenter;

    /**
     * Create a new callback
     *
     * @param presenter The presenter
     */
    SsoEmailVerifiedCallback(SsoEmailVerifiedPresenter presenter)
    {
        this.presenter = presenter;
    }

    /**
     * The view is read again for each call rather than cached, so a callback that arrives after
     * the view changes uses the presenter's current view.
     */
    @Override
    public void onSuccess(SsoAccount account)
    {
        // Both outcomes hide the loading state and show the unknown error dialog
        ((SsoNewAccountEmailVerifiedActivity) SsoEmailVerifiedPresenter.getView(presenter)).setLoadingVisible(false);
        // On success as well as on error, loading is hidden and the unknown error dialog is shown,
        // so a verified account never moves the screen forward from here.
        SsoNewAccountEmailVerifiedActivity activity = (SsoNewAccountEmailVerifiedActivity) SsoEmailVerifiedPresenter.getView(presenter);
        SsoNavigation.showUnknownErrorDialog(activity, false);
    }

    @Override
    public void onError(String error)
    {
        ((SsoNewAccountEmailVerifiedActivity) SsoEmailVerifiedPresenter.getView(presenter)).setLoadingVisible(false);
        // The error message is not shown; the user always sees the generic unknown error dialog.
        SsoNewAccountEmailVerifiedActivity activity = (SsoNewAccountEmailVerifiedActivity) SsoEmailVerifiedPresenter.getView(presenter);
        SsoNavigation.showUnknownErrorDialog(activity, false);
    }
}
