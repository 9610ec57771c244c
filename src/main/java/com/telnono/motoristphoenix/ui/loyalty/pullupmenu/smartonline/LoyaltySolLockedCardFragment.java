/*
 * Static screen shown when the loyalty card is blocked. It inflates its layout and fills the title
 * and subtitle with the localised blocked-card messages, and it keeps no state and handles no
 * input.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;

public class LoyaltySolLockedCardFragment extends BaseFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the view.
        final View view = inflater.inflate(R.layout.fragment_loyalty_sol_locked_card, container, false);

        MGTextView titleMG = (MGTextView) view.findViewById(R.id.sol_locked_title);
        MGTextView subtitleMG = (MGTextView) view.findViewById(R.id.sol_locked_text);

        titleMG.setText(T.ssoLoyaltyCardBlocked.messageTitle);
        subtitleMG.setText(T.ssoLoyaltyCardBlocked.messageSubtitle);

        return view;
    }
}
