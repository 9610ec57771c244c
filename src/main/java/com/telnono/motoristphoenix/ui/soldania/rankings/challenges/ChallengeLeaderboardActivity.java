/*
 * Shows one challenge's ranking as a paged, endlessly scrolling list with a sticky header and a
 * back-to-top button. onCreateInternal reads the challenge from the intent extras, shows the
 * loading view and requests the first page of the ranking. The static accessors and setupList let
 * other classes in the package, such as the callback objects handed to the repository, read and
 * change the activity's private fields and build the list. onLoadMore shows the adapter's loader
 * and pauses the scroll listener while a further page is fetched. Tapping another participant
 * opens a comparison prompt over the screen.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;
import com.telnono.motoristphoenix.ui.soldania.customviews.BackToTopButton;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengesLeaderboardItemView;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import app.soldania.challenges.ChallengeLeaderboardAdapter;
import config.AppConfig;
import decorations.StickyHeaderDecoration;
import ui.support.EndlessScrollListener;
import soldania.SoldaniaChallengeRepository;

import java.util.List;

/**
 * Activity that shows the leaderboard of a challenge
 *
 */
public class ChallengeLeaderboardActivity extends BaseActionBarActivity implements View.OnClickListener, EndlessScrollListener.OnLoadMoreListener, ChallengeLeaderboardAdapter.ParticipantClickListener {

    public static final int DEFAULT_INDEX = 0;
    private ChallengesLeaderboardItemView header;
    private RecyclerView list;
    private RelativeLayout loadingView;
    private BackToTopButton backToTopButton;
    private SoldaniaChallenge challenge;
    private ChallengeLeaderboardAdapter adapter;
    private EndlessScrollListener scrollListener;
    private int page = 1;
    private SoldaniaChallengesRanking ranking;
    /**
     * Uses the configured user count only when it is positive; a configured 0 or -5 gives 30.
     * Being final, it is read once per activity instance.
     */
    private final int pageSize = AppConfig.getConfig().getSoldania().getShowXUsers() > 0
        ? AppConfig.getConfig().getSoldania().getShowXUsers()
        : 30;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_challenge_leaderboard;
    }

    /**
     * Builds the adapter from the challenge and participants, with the activity as its participant
     * click listener. It then adds the divider and sticky-header decorations and two scroll
     * listeners, so it needs list and challenge already set by onCreateInternal.
     */
    static void setupList(ChallengeLeaderboardActivity challengeLeaderboardActivity, List<SoldaniaChallengeParticipant> participants) {
        challengeLeaderboardActivity.adapter = new ChallengeLeaderboardAdapter(challengeLeaderboardActivity.challenge, participants, challengeLeaderboardActivity);
        challengeLeaderboardActivity.list.setAdapter(challengeLeaderboardActivity.adapter);
        challengeLeaderboardActivity.list.addItemDecoration(new RecyclerDividerItemDecoration(challengeLeaderboardActivity));
        challengeLeaderboardActivity.list.addItemDecoration(new StickyHeaderDecoration(challengeLeaderboardActivity.adapter));
        // The load-more threshold is a third of the page size by integer division: 30 gives 10,
        // and 31 also gives 10.
        challengeLeaderboardActivity.scrollListener = new EndlessScrollListener(challengeLeaderboardActivity, challengeLeaderboardActivity.pageSize / 3);
        challengeLeaderboardActivity.list.addOnScrollListener(challengeLeaderboardActivity.scrollListener);
        challengeLeaderboardActivity.list.addOnScrollListener(new LeaderboardScrollListener(challengeLeaderboardActivity));
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        this.header = (ChallengesLeaderboardItemView) findViewById(R.id.challenges_leaderboard_header);
        this.list = (RecyclerView) findViewById(R.id.challenges_leaderboard_list);
        this.loadingView = (RelativeLayout) findViewById(R.id.loading_view);
        this.backToTopButton = (BackToTopButton) findViewById(R.id.back_to_top_button);
        // The intent must carry extras with a serializable "CurrentChallengeArg"; otherwise
        // challenge stays null and the title call below throws.
        this.challenge = (SoldaniaChallenge) getIntent().getExtras().getSerializable("CurrentChallengeArg");

        setScreenTitles(T.driveChallengeLeaderboard.leaderboardTitle, challenge.getName().toUpperCase());
        backToTopButton.setOnClickListener(this);
        loadingView.setVisibility(View.VISIBLE);
        // The first request uses page 1 and pageSize, and its result goes to
        // LeaderboardRankingCallback while the loading view is visible.
        SoldaniaChallengeRepository.getChallengesRanking(challenge.getId(), page, pageSize, new LeaderboardRankingCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_to_top_button) {
            list.smoothScrollToPosition(DEFAULT_INDEX);
        }
    }

    @Override
    public final void onLoadMore() {
        // Fetches more only when no ranking is stored yet or fewer participants are loaded than
        // the total. For example, 60 of 75 loaded asks for more, and 75 of 75 does nothing.
        if (ranking == null || ranking.getParticipants().size() < ranking.getTotalCount()) {
            adapter.showLoader();
            // The listener is paused while this request is outstanding. The page sent is whatever
            // setPage last stored; it is not advanced here.
            scrollListener.setPaused(true);
            SoldaniaChallengeRepository.getChallengesRanking(challenge.getId(), page, pageSize, new LeaderboardParticipantsCallback(this));
        }
    }

    @Override
    public final void onParticipantClick(SoldaniaChallengeParticipant participant) {
        // The user's own row does nothing. Any other row adds a prompt fragment tagged "dialog"
        // over android.R.id.content, and ranking must already be set because its user is passed
        // along.
        if (!participant.isCurrentUser()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(android.R.id.content, CompareUsersPromptFragment.newInstance(challenge, ranking.getUser(), participant), "dialog");
            fragmentTransaction.commit();
        }
    }

    /**
     * Package-level static accessors give other classes in this package access to the activity's
     * private fields.
     */
    static ChallengeLeaderboardAdapter getAdapter(ChallengeLeaderboardActivity owner) {
        return owner.adapter;
    }

    static SoldaniaChallenge getChallenge(ChallengeLeaderboardActivity owner) {
        return owner.challenge;
    }

    static ChallengesLeaderboardItemView getHeader(ChallengeLeaderboardActivity owner) {
        return owner.header;
    }

    static RecyclerView getList(ChallengeLeaderboardActivity owner) {
        return owner.list;
    }

    static RelativeLayout getLoadingView(ChallengeLeaderboardActivity owner) {
        return owner.loadingView;
    }

    static int getPage(ChallengeLeaderboardActivity owner) {
        return owner.page;
    }

    static int getPageSize(ChallengeLeaderboardActivity owner) {
        return owner.pageSize;
    }

    static SoldaniaChallengesRanking getRanking(ChallengeLeaderboardActivity owner) {
        return owner.ranking;
    }

    static EndlessScrollListener getScrollListener(ChallengeLeaderboardActivity owner) {
        return owner.scrollListener;
    }

    static void setRanking(ChallengeLeaderboardActivity owner, SoldaniaChallengesRanking value) {
        owner.ranking = value;
    }
    static void setPage(ChallengeLeaderboardActivity owner, int value) {
        owner.page = value;
    }

    static BackToTopButton getScrollIndicator(ChallengeLeaderboardActivity owner) {
        return owner.backToTopButton;
    }
}
