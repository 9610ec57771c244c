/*
 * Reacts to the user selecting a page in the challenge detail pager. When the selected index lies
 * inside the shared challenge list, it shows the cached challenge for that id, or resets the
 * screen title when none is cached yet. It then sends a timing event for the page, stores the
 * current time as the new start time, and passes the id to every registered ChallengeIdCallback.
 * Scroll and scroll-state events are ignored.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;

import java.util.ArrayList;
import java.util.List;

final class ChallengePageChangeListener implements ViewPager.OnPageChangeListener {
    final ChallengesDetailActivity activity;
    final List challengeList;

    ChallengePageChangeListener(ChallengesDetailActivity challengesdetailactivity, List list) {
        activity = challengesdetailactivity;
        challengeList = list;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        List list = challengeList;
        // Positions at or past the end of the list do nothing at all.
        if (position < list.size()) {
            Long challengeId = ((SoldaniaChallenge) list.get(position)).getId();
            if (ChallengesDetailActivity.getChallengeCache(activity).containsKey(challengeId))
                activity.setSelectedChallenge(ChallengesDetailActivity.getChallengeCache(activity).get(challengeId));
            else
                ChallengesDetailActivity.resetScreenTitle(activity);
            ChallengesDetailActivity.sendChallengeTimeEvent(activity, position);
            ChallengesDetailActivity.setStartTime(activity, System.currentTimeMillis());
            // Callbacks get the id even when the challenge is not cached yet.
            for (ChallengesDetailActivity.ChallengeIdCallback callback : ChallengesDetailActivity.getCallbacks(activity))
                callback.onChallengeId(challengeId);
        }
    }
}
