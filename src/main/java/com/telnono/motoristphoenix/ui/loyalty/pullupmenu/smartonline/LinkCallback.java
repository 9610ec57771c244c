/*
 * Adapts a link service response to a LinkListener. Both outcomes are dropped when the fragment
 * has no activity or that activity is no longer running. Failures show a network or unknown-error
 * alert, except expired sessions, which are only tracked.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.mgcommon.ui.activity.MGActivity;

import callback.RefreshCallback;
import error.ServiceError;
import app.loyalty4.OfferUtils;

final class LinkCallback extends RefreshCallback<Link> {

    private final AbstractLoyaltySignedInFragment fragment;
    private final AbstractLoyaltySignedInFragment.LinkListener callback;


    LinkCallback(final AbstractLoyaltySignedInFragment fragment, final AbstractLoyaltySignedInFragment.LinkListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onFailure(final ServiceError error) {
        final MGActivity activity = (MGActivity) fragment.getActivity();
        // Guards against touching dialogs or views after the screen has gone away. In that case
        // neither the alert nor the listener runs.
        if (activity != null && activity.isStateRunning()) {
            // On an expired session, no alert is shown and the listener's onError is not called.
            if (OfferUtils.isSessionExpired(error)) {
                OfferUtils.trackAutoLogout(error);
            } else {
                if (error.isNetworkError()) {
                    DialogUtils.showNoInternetAlert(fragment.getActivity());
                } else {
                    DialogUtils.showUnknownErrorAlert(fragment.getActivity());
                }
                // The listener is optional; with null, only the alert appears.
                if (null != callback) {
                    callback.onError();
                }
            }
        }
    }

    @Override
    public void onRefresh(final Link link) {
        final MGActivity activity = (MGActivity) fragment.getActivity();
        // A null listener or a stopped activity means the received link is discarded.
        if (activity != null && activity.isStateRunning() && null != callback) {
            callback.onLinkReceived(link);
        }
    }
}
