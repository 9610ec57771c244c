/*
 * Receives the personal-details link for LoyaltySignedInFragment. Both outcomes hide that row's
 * loading indicator and restore its arrow, and a received link then opens
 * PersonalDetailsWebViewActivity from the fragment's activity.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.PersonalDetailsWebViewActivity;

final class PersonalDetailsLinkListener implements AbstractLoyaltySignedInFragment.LinkListener {

    private final LoyaltySignedInFragment owner;

    PersonalDetailsLinkListener(final LoyaltySignedInFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLinkReceived(final Link link) {
        // The indicator is reset before the web view starts, so it is already cleared when the
        // user returns.
        LoyaltySignedInFragment.hideLoading(owner, LoyaltySignedInFragment.getPersonalizeLoading(owner), LoyaltySignedInFragment.getPersonalizeArrow(owner));
        PersonalDetailsWebViewActivity.start(owner.getActivity(), link);
    }

    @Override
    public void onError() {
        LoyaltySignedInFragment.hideLoading(owner, LoyaltySignedInFragment.getPersonalizeLoading(owner), LoyaltySignedInFragment.getPersonalizeArrow(owner));
    }
}
