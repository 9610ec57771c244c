package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import java.util.List;

/**
 * Navigator that holds the activity and the challenge list shared with the detail pager.
 */
final class ChallengeListCallback implements ChallengeDetailBaseFragment.ChallengeNavigator {
    final ChallengesDetailActivity activity;
    final List challengeList;

    ChallengeListCallback(ChallengesDetailActivity challengesdetailactivity, List list) {
        activity = challengesdetailactivity;
        challengeList = list;
    }

    /**
     * Stores a freshly loaded challenge in the activity cache and in the shared list, and makes it
     * the selection when its page is the one shown.
     */
    final void synchronizeListCache(SoldaniaChallenge challenge) {
        ChallengesDetailActivity.getChallengeCache(activity).put(challenge.getId(), challenge);
        int index = challengeList.indexOf(challenge);
        if (index != -1) {
            challengeList.set(index, challenge);
            if (index == ChallengesDetailActivity.getCurrentPage(activity)) {
                activity.setSelectedChallenge(challenge);
            }
        }
    }
}
