/*
 * Binds a login view to its own LoginPresenter, created in the constructor with this view, and
 * declares the request-building and input-visibility hooks used by the sign-in path.
 */
package login;

import com.cynovia.common.ui.common.BaseActionBarActivity;

import app.loyalty3.CustomerInfoParam;

import loginview.LoginView;

public abstract class PresenterLoginView extends BaseLoginView implements LoginView {
    protected LoginPresenter presenter;
    /**
     * Set by CardLoginView.buildLoginRequest to record whether the last entry was treated as an
     * e-mail.
     */
    protected boolean emailLogin = false;

    public PresenterLoginView(BaseActionBarActivity activity) {
        super(activity);
        presenter = new LoginPresenter(activity, this);
    }

    public final void enableMppSignIn() {
        presenter.enableMppSignIn();
    }

    protected abstract CustomerInfoParam buildLoginRequest();

    public abstract void showEmailInput(boolean show);

    public abstract void showCardInput(boolean show);

    public final boolean hasSession() {
        return presenter.hasSession();
    }
}
