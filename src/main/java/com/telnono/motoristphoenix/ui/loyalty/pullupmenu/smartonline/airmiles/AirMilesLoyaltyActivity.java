/*
 * Shows the loyalty screen by giving the inherited SolLoyaltyActivity one page for the signed-in
 * state and one for the signed-out state, each a localized title paired with a new fragment.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.airmiles;

import android.content.Intent;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SolLoyaltyActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;

import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.LoyaltySignedInFragment;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.LoyaltySignedOutFragment;

public class AirMilesLoyaltyActivity extends SolLoyaltyActivity {

    /**
     * Launches this screen from any BaseActivity with a plain intent that carries no extras.
     */
    public static void start(BaseActivity context){
        Intent intent = new Intent(context, AirMilesLoyaltyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each call builds a new fragment instance, so the caller gets a separate page object every
     * time it asks.
     */
    @Override
    protected final Pair<String, ? extends Fragment> getSignedInPage() {
        return new Pair<>(T.dashboard.mainButtonLoggedIn, new LoyaltySignedInFragment());
    }

    @Override
    protected final Pair<String, ? extends Fragment> getSignedOutPage() {
        return new Pair<>(T.bottomBar.titleLoyaltySignedOut, new LoyaltySignedOutFragment());
    }
}
