package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import app.loyalty4.SolLoyaltyService;

import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.googleanalitics.GAEvent;

/**
 * Handles the logout confirmation popup. The second button confirms logout and the first one
 * cancels it.
 */
class LoyaltySignedInFragment$2
        implements CustomFragmentClickListener {
    final AbstractLoyaltySignedInFragment fragment;

    @Override
    public void onSecondButton() {
        GAEvent.DriversClubLoyaltyLogOutPopUpLogout.send("yes");
        // Logout runs through the account refresh, and the callback gets the fragment it acts on.
        SolLoyaltyService.refreshLoyaltyAccount(
                new LogoutSuccessCallback(fragment));
    }

    @Override
    public void onFirstButton() {
        GAEvent.DriversClubLoyaltyLogOutPopUpLogout.send("no");
    }

    LoyaltySignedInFragment$2(AbstractLoyaltySignedInFragment abstract_loyaltysignedinfragment) {
        fragment = abstract_loyaltysignedinfragment;
    }
}
