/*
 * Hosts the loyalty card screen. On creation it paints the top bar white and turns the secondary
 * button into a help icon whose clicks open the FAQ screen. It supplies the base activity with a
 * signed-in page and a signed-out page, each a title paired with a fragment. It also supplies the
 * signed-in check, which asks LionLoyaltyBusiness whether lion loyalty is available.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.LoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import loyalty.lion2.LionLoyaltyBusiness;
import sso.access.SsoServiceAccessFragment;

public class GoPlusCardLoyaltyActivity extends LoyaltyActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Runs the base setup first, then restyles topBar and secondaryButton. The button gets this
     * activity as its click listener, and onClick filters clicks by view id.
     */
    @Override
    protected final void onCreateInternal(Bundle bundle)
    {
        super.onCreateInternal(bundle);
        this.topBar.setBackgroundResource(R.color.white);
        this.secondaryButton.setImageResource(R.drawable.help_info_icon);
        this.secondaryButton.setVisibility(View.VISIBLE);
        this.secondaryButton.setClickable(true);
        this.secondaryButton.setOnClickListener(this);
    }

    @Override
    protected final Pair<String, ? extends Fragment> getSignedInPage()
    {
        // When isLionEligibleForCurrentAccount returns false, the card fragment is shown under the
        // digital card title. When it returns true, the Loyalty SSO access fragment is shown with
        // a null title, the same page getSignedOutPage returns.
        return !LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount() ? new Pair<String, Fragment>(T.loyaltyLionDigitalCard.screenTitle, new LionLoyaltyCardFragment()) : new Pair<String, Fragment>(null, SsoServiceAccessFragment.newInstance(SsoBusiness.ServiceType.Loyalty, false, false, null));
    }

    @Override
    protected final Pair<String, ? extends Fragment> getSignedOutPage()
    {
        return new Pair<String, Fragment>(null, SsoServiceAccessFragment.newInstance(SsoBusiness.ServiceType.Loyalty, false, false, null));
    }

    @Override
    protected final boolean isSignedIn()
    {
        return LionLoyaltyBusiness.getInstance().isLionLoyaltyAvailable() ;
    }

    @Override
    public final boolean isAllowed()
    {
        // Reports false unconditionally.
        return false;
    }

    @Override
    public void onClick(View view)
    {
        // Only the secondary button opens the FAQ screen; clicks from any other view do nothing.
        if(view.getId() == R.id.secondaryButton) {
            LionFAQActivity.start(this);
        }
    }
}
