package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import java.util.ArrayList;
import java.util.List;

/**
 * On each page change, updates the selected challenge, starts timing again and reports the
 * challenge id to every registered callback.
 */
final class ChallengePageChangeListener implements ViewPager.OnPageChangeListener {
    final ChallengesDetailActivity activity;
    final List challengeList;

    ChallengePageChangeListener(ChallengesDetailActivity challengesdetailactivity, List list) {
        activity = challengesdetailactivity;
        challengeList = list;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int i) {
        List list = challengeList;
        // Positions past the end of the list are ignored, so no event or id is sent for them.
        if (i < list.size()) {
            Long long1 = ((SoldaniaChallenge) list.get(i)).getId();
            // A cached challenge becomes the selection; otherwise only the title is reset and the
            // selection stays as it was.
            if (ChallengesDetailActivity.getChallengeCache(activity).containsKey(long1))
                activity.setSelectedChallenge((SoldaniaChallenge) ChallengesDetailActivity.getChallengeCache(activity).get(long1));
            else
                ChallengesDetailActivity.resetScreenTitle(activity);
            // The time event for this position is sent before the start time is reset, so it can
            // measure the time spent on the previous page.
            ChallengesDetailActivity.sendChallengeTimeEvent(activity, i);
            ChallengesDetailActivity.setStartTime(activity, System.currentTimeMillis());
            for (ChallengesDetailActivity.ChallengeIdCallback callback : (ArrayList<ChallengesDetailActivity.ChallengeIdCallback>) ChallengesDetailActivity.getCallbacks(activity))
                callback.onChallengeId(long1);
        }
    }
}
