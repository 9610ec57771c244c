/*
 * Forwards a click on a challenge row to the row holder's selection listener, together with the
 * challenge bound when the listener was made.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges.adapter;

import android.view.View;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengesListFragment;

final class ChallengeClickListener implements View.OnClickListener {
    final ChallengesAdapter.ChallengeViewHolder holder;
    final SoldaniaChallenge challenge;

    ChallengeClickListener(ChallengesAdapter.ChallengeViewHolder challengeviewholder, SoldaniaChallenge challenge) {
        holder = challengeviewholder;
        this.challenge = challenge;
    }

    @Override
    public final void onClick(View view) {
        // With no listener the click is ignored; a listener that is not a ChallengesListFragment
        // makes the cast throw.
        if (ChallengesAdapter.ChallengeViewHolder.getListener(holder) != null)
            ((ChallengesListFragment) ChallengesAdapter.ChallengeViewHolder.getListener(holder)).onChallengeClicked(challenge);
    }
}
