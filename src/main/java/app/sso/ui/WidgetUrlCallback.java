/*
 * Receives the outcome of building a widget URL for openFlow and openWidget. A ready URL is loaded
 * into the widget activity. A shared-id auth error logs out and reopens registration/login through
 * logoutAndRefresh, and any other error ends the flow.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;

/**
 * Callback for the widget url listener, open the view or show an error
 */
final class WidgetUrlCallback implements SsoHtmlWidgetFlow.WidgetFlowListener {
    final SsoWidgetPresenter presenter;

    @Override
    public final void onUrlReady(String url) {
        SsoWidgetPresenter.getActivity(this.presenter).loadUrl(url);
    }

    @Override
    public final void onError(boolean isSharedIdAuthError) {
        SsoWidgetPresenter presenter = this.presenter;
        if (isSharedIdAuthError) {
            SsoWidgetPresenter.logoutAndRefresh(presenter);
        } else {
            SsoWidgetPresenter.getActivity(presenter).onFlowComplete();
        }
    }

    WidgetUrlCallback(SsoWidgetPresenter to) {
        this.presenter = to;
    }
}
