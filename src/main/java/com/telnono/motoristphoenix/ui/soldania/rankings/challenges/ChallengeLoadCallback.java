/*
 * Receives the next challenge for an ended-challenge detail fragment. When the data is non-null
 * and the fragment still has an activity, it stores the challenge on the fragment and then
 * displays it through the fragment's static helpers.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import callback.DataCallback;

final class ChallengeLoadCallback extends DataCallback<SoldaniaChallenge> {
    final ChallengeEndedDetailFragment fragment;

    ChallengeLoadCallback(ChallengeEndedDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onData(final SoldaniaChallenge nextChallenge) {
        if (nextChallenge != null && fragment.getActivity() != null) {
            ChallengeEndedDetailFragment.setNextChallenge(fragment, nextChallenge);
            ChallengeEndedDetailFragment.showNextChallenge(fragment);
        }
    }
}
