package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import java.util.List;

/**
 * Navigator that holds the activity and the challenge list shared with the detail pager.
 */
final class ChallengeListCallback implements ChallengeDetailPager.ChallengeNavigator {
    final ChallengesDetailActivity activity;
    final List challengeList;

    ChallengeListCallback(ChallengesDetailActivity challengesdetailactivity, List list) {
        activity = challengesdetailactivity;
        challengeList = list;
    }
}
