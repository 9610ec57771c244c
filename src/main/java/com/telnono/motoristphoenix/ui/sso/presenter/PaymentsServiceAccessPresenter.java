/*
 * Supplies the payments service access screen's texts, card image URL and fallback drawable as
 * overrides of SsoConnectFlow. The button text is the only value that depends on state: it is
 * chosen from the loyalty login state each time it is asked for.
 */
package com.telnono.motoristphoenix.ui.sso.presenter;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SsoApp;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

import app.sso.ui.SsoConnectFlow;
import config.AppConfig;
import loyalty.lion2.LoginState;
import sso.access.SsoServiceAccessFragment;

/**
 * Service access screen of the payments service: its texts and card image, and the sign-in flow
 * that connects payments to the SSO account.
 */
public class PaymentsServiceAccessPresenter extends SsoConnectFlow {

    public PaymentsServiceAccessPresenter(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType serviceType) {
        super(activity, screen, serviceType);
    }

    @Override
    protected String getHeaderText() {
        return T.ssoServiceAccess.paymentsTextSubtitle;
    }

    @Override
    protected String getLabel() {
        return T.ssoServiceAccess.paymentsTextTitle;
    }

    /**
     * Returns the card image URL from the app config, not a title text, and null when the config
     * has no SSO app section.
     */
    @Override
    protected String getTitle() {
        SsoApp ssoApp = AppConfig.getConfig().getSsoApp();
        return ssoApp != null ? ssoApp.getPaymentsServiceAccessCardImageUrl() : null;
    }

    @Override
    protected int getTitleResId() {
        return R.drawable.serviceaccess_loyalty;
    }

    @Override
    protected String getDescription() {
        return T.ssoServiceAccess.paymentsTextDescription;
    }

    /**
     * Read on every call, so the text follows LoginState at that moment: logged in gives
     * paymentsButtonLoggedIn, otherwise paymentsButtonLoggedOut.
     */
    @Override
    protected String getSubtitle() {
        return LoginState.isLoggedIn() ? T.ssoServiceAccess.paymentsButtonLoggedIn : T.ssoServiceAccess.paymentsButtonLoggedOut;
    }

    @Override
    protected boolean isLoginFlow() {
        return true;
    }

    @Override
    protected boolean shouldShowWhatsNew() {
        return false;
    }
}
