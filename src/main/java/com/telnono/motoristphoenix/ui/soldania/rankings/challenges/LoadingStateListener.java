/*
 * Passes each loading-state change from a ChallengeAcceptedDialog straight to the owning
 * ChallengeAvailableDetailFragment through its static setLoading accessor.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import soldania.dialogs.ChallengeAcceptedDialog;

final class LoadingStateListener implements ChallengeAcceptedDialog.Listener {

    final ChallengeAvailableDetailFragment fragment;

    LoadingStateListener(ChallengeAvailableDetailFragment challengeavailabledetailfragment) {
        super();
        fragment = challengeavailabledetailfragment;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        ChallengeAvailableDetailFragment.setLoading(fragment, loading);
    }
}
