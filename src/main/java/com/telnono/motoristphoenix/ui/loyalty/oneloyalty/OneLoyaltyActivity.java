/*
 * Reuses the parent's signed-in page but replaces its fragment with a new
 * OneLoyaltyOverviewFragment, keeping the string paired with it.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SolLoyaltyActivity;

public class OneLoyaltyActivity extends SolLoyaltyActivity {
    @Override
    protected final Pair<String, ? extends Fragment> getSignedInPage() {
        Pair<String, ? extends Fragment> item = super.getSignedInPage();
        return new Pair(item.first, new OneLoyaltyOverviewFragment());
    }
}
