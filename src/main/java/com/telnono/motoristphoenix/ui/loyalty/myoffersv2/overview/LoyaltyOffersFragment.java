/*
 * Loyalty tab of the offers overview, built on the shared offers list fragment and wired to a
 * LoyaltyOffersPresenter that it creates and keeps. It adjusts the shared empty state and exposes
 * two dialogs the presenter calls: a generic error and a sign-in prompt. The sign-in button picks
 * one of four destinations depending on connectivity, whether the loyalty service is enabled, and
 * login state. Every dialog entry point and the sign-in click bail out when the activity is no
 * longer running.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoNoInternetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;

import loyalty.lion2.LoginState;
import app.ui.util.NetworkMonitor;

public class LoyaltyOffersFragment extends OffersBaseFragment {
    private LoyaltyOffersPresenter presenter;

    /**
     * Keeps the base behaviour (spinner and list hidden, empty container shown), then hides the
     * title and replaces the body text with the no-offers message.
     */
    @Override
    public void showEmptyState() {
        super.showEmptyState();
        noOffersTitle.setVisibility(View.GONE);
        noOffersText.setText(T.myOffersList.noOffersAvailable);
    }

    @Override
    public OffersPresenter createPresenter() {
        this.presenter = new LoyaltyOffersPresenter(this);
        return presenter;
    }

    public void showUnknownError() {
        // The guard avoids building a dialog against a missing or finishing activity.
        if (!isActivityRunning()) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setMessage(T.generalAlerts.textAlertUnknownError);
        builder.setButton(T.generalAlerts.alertButtonOk);
        builder.show();
    }

    /**
     * Two buttons: the first (cancel) does nothing, the second starts the sign-in route.
     */
    public void showSignInAlert() {
        if (!isActivityRunning()) {
            return;
        }

        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setMessage(T.myOffersList.alertTitleSignIn);
        builder.setButtons(T.myOffersList.alertButtonCancel, T.myOffersList.alertButtonSignIn);
        builder.setClickListener(new CustomFragmentClickListener() {
            @Override
            public void onFirstButton() {
                //Nothing to do here
            }

            @Override
            public void onSecondButton() {
                // The guard is repeated inside the click handler because the activity may have
                // gone away while the dialog was open.
                if (!isActivityRunning()) {
                    return;
                }

                // The no-internet screen takes precedence over every other route.
                if (!NetworkMonitor.isConnected()) {
                    Intent intent = new Intent(getActivity(), SsoNoInternetActivity.class);
                    getActivity().startActivity(intent);
                } else if (!
                        SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
                    Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                    getActivity().startActivityForResult(intent, 85);
                } else {
                    // With the service enabled, a logged-in user goes to service access with a
                    // null flow argument, and a logged-out user goes to the HTML widget in
                    // registration/login mode.
                    if (LoginState.isLoggedIn()) {
                        SsoServiceAccessActivity.startWithFlow(
                                getActivity(),
                                SsoBusiness.ServiceType.Loyalty,
                                null
                        );
                    } else {
                        SsoHtmlWidgetActivity.start(LoyaltyOffersFragment.this.getActivity(),
                                SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
                    }
                }
            }
        });
        builder.show();
    }

    @Override
    public void refresh() {
        // Calls refreshOffers, which only reports sign-in or error states, rather than the
        // presenter's refresh, which reloads the list.
        this.presenter.refreshOffers();
    }
}
