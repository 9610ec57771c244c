/*
 * Receives the gift catalogue link for LoyaltySignedInFragment. Both outcomes first hide that
 * row's loading indicator and restore its arrow. A received link is then opened in
 * GiftCatalogueWebViewActivity.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;

final class GiftCatalogueLinkListener implements AbstractLoyaltySignedInFragment.LinkListener {

    private final LoyaltySignedInFragment owner;


    GiftCatalogueLinkListener(final LoyaltySignedInFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLinkReceived(final Link link) {
        LoyaltySignedInFragment.hideLoading(owner, LoyaltySignedInFragment.getGiftCatalogueLoading(owner), LoyaltySignedInFragment.getGiftCatalogueArrow(owner));
        final ComponentActivity activity = owner.getActivity();
        final Intent intent = new Intent(activity, GiftCatalogueWebViewActivity.class);
        intent.putExtra("LinkParam", link);
        // Started through the activity, not the fragment, using 291, the same value as the
        // fragment's REQUEST_CODE_WEB_VIEW.
        activity.startActivityForResult(intent, 291);
    }

    @Override
    public void onError() {
        // Only the indicator is reset; LinkCallback has already shown any error alert before
        // calling this.
        LoyaltySignedInFragment.hideLoading(owner, LoyaltySignedInFragment.getGiftCatalogueLoading(owner), LoyaltySignedInFragment.getGiftCatalogueArrow(owner));
    }
}
