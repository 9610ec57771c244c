/*
 * Builds the detail screen for an ended challenge on top of ChallengeDetailBaseFragment.
 * onContentInflated looks up the views and wires their click listeners. bindChallenge then fills
 * checkpoints, aliases and counts, and starts two asynchronous loads: the top-three ranking,
 * handled by ChallengesRankingCallback, and the next challenge, handled by ChallengeLoadCallback.
 * The package-level static helpers take the fragment explicitly and read or write its private
 * fields from elsewhere in the package, covering winners, the leaderboard, the user's row and the
 * next-challenge card. The remaining overrides hand the base class the share view, the share
 * bitmap, the sponsor map and the pending-image counter it works with.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengeCheckpointStatusList;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengeCheckpointsView;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengePrizesPager;
import com.telnono.motoristphoenix.ui.soldania.customviews.PritaVelView;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengesLeaderboardItemView;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import app.challenges.share.ChallengeUtils;
import app.ui.util.NetworkMonitor;
import soldania.SoldaniaChallengeRepository;
import soldania.dialogs.ChallengeInfoDialog;
import soldania.dialogs.NoInternetAlert;
import ui.support.ActivityCallbacksAdapter;
import error.ServiceError;
import util.StringUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The implementation of the challenge detail for ended challenges
 */
public class ChallengeEndedDetailFragment extends ChallengeDetailBaseFragment implements View.OnClickListener, ChallengeCheckpointsView.CheckpointClickListener, ChallengeCheckpointStatusList.OnAliasClickListener, ChallengeUtils.ChallengeListener {

    /**
     * The challenge shown
     */
    private SoldaniaChallenge currentChallenge;

    /**
     * Ranking of the challenge
     */
    private SoldaniaChallengesRanking ranking;

    /**
     * Participation details of the current user
     */
    private SoldaniaChallengeParticipant userParticipant;

    /**
     * The next challenge for the challenge detail
     */
    private SoldaniaChallenge nextChallenge;

    /**
     * Bitmap used when sharing
     */
    private Bitmap shareBitmap;

    /**
     * Pending image count
     */
    private AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Sponsor images
     */
    private TreeMap rankCache = new TreeMap();

    /**
     * List of alias checkpoint statuses
     */
    private ChallengeCheckpointStatusList checkpointStatusList;

    /**
     * Rewards description above the checkpoints
     */
    private MGTextView checkpointText;

    /**
     * Checkpoint layout view
     */
    private ChallengeCheckpointsView checkpointsView;

    /**
     * Main view for user result title
     */
    private TextView userResultsTitle;

    /**
     * Leaderboard row of the current user
     */
    private ChallengesLeaderboardItemView userResultView;

    /**
     * Main view for leaderboard container
     */
    private LinearLayout leaderboardContainer;

    /**
     * Title of the ended challenge
     */
    private TextView endedTitleView;

    /**
     * Text to display when there are no winners for a challenge
     */
    private TextView noWinnersView;

    /**
     * Divider shown together with the no winners text
     */
    private View leaderboardDivider;

    /**
     * Competitors count text view
     */
    private MGTextView competitorsCountText;

    /**
     * Main view for next challenge container
     */
    private View nextContainer;

    /**
     * Main view for next challenge image
     */
    private PhoenixImageView nextImageView;

    /**
     * Main view for next challenge title
     */
    private TextView nextTitleView;

    /**
     * Main view for next challenge subtitle
     */
    private TextView nextSubtitleView;

    /**
     * Challenge prizes pager.
     */
    private ChallengePrizesPager prizesPager;

    /**
     * The share view for this fragment.
     */
    private PritaVelView shareView;

    /**
     * Fills the leaderboard with the given winners, or shows the no winners text when there are none
     */
    static void bindLeaderboard(final ChallengeEndedDetailFragment fragment, final ArrayList<SoldaniaChallengeParticipant> winners) {
        // Old rows are cleared first, so binding the same fragment again does not stack duplicate
        // rows.
        fragment.leaderboardContainer.removeAllViews();
        if (!winners.isEmpty()) {
            for (final SoldaniaChallengeParticipant participant : winners) {
                final ChallengesLeaderboardItemView itemView = new ChallengesLeaderboardItemView(fragment.getActivity());
                itemView.bindParticipant(fragment.currentChallenge, participant);
                // Other participants' rows get this fragment as click listener so onClick can open
                // the comparison prompt; the current user's own row stays without a listener.
                if (!participant.isCurrentUser()) {
                    itemView.setOnClickListener(fragment);
                }
                fragment.leaderboardContainer.addView(itemView);
            }
            // With winners present, the no-winners text and its divider are hidden; an empty list
            // shows them instead and leaves the container empty.
            fragment.noWinnersView.setVisibility(View.GONE);
            fragment.leaderboardDivider.setVisibility(View.GONE);
        } else {
            fragment.noWinnersView.setVisibility(View.VISIBLE);
            fragment.leaderboardDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * nextChallenge must already be set through setNextChallenge, or this dereferences null. The
     * card becomes visible and clickable only here, and the image loads without its loading
     * animation.
     */
    static void showNextChallenge(final ChallengeEndedDetailFragment fragment) {
        fragment.nextImageView.setImageUrl(fragment.nextChallenge.getImageUrl(), new PhoenixImageView.Params().loadingAnimation(false));
        fragment.nextTitleView.setText(fragment.nextChallenge.getName());
        fragment.nextSubtitleView.setText(fragment.nextChallenge.getSubtitle());
        fragment.nextContainer.setVisibility(View.VISIBLE);
        fragment.nextContainer.setOnClickListener(fragment);
    }

    /**
     * Shows the user's own result unless the user is already among the listed winners
     */
    static void bindUserResult(final ChallengeEndedDetailFragment fragment, final ArrayList<SoldaniaChallengeParticipant> winners) {
        // ranking must be set before this runs. Example: with winners present and the user at
        // position 5, the user's row is shown below the leaderboard. At position 2 with
        // checkpoints met, the user already qualifies for the top-three list, so the separate row
        // is hidden. With no winners at all, the row is always hidden.
        if (!winners.isEmpty() && (fragment.currentChallenge.getPosition() > 3 || !fragment.currentChallenge.areCheckpointsMet())) {
            final ChallengesLeaderboardItemView itemView = fragment.userResultView;
            final SoldaniaChallengeParticipant user = fragment.ranking.getUser();
            itemView.bindParticipant(fragment.currentChallenge, user);
            fragment.userResultsTitle.setVisibility(View.VISIBLE);
            fragment.userResultView.setVisibility(View.VISIBLE);
        } else {
            fragment.userResultsTitle.setVisibility(View.GONE);
            fragment.userResultView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the participants among the first three of the ranking that met the checkpoints
     */
    static ArrayList<SoldaniaChallengeParticipant> getWinners(final ChallengeEndedDetailFragment fragment) {
        final ArrayList<SoldaniaChallengeParticipant> winners = new ArrayList<>();
        // Math.min covers rankings with fewer than three entries; for example, 2 participants
        // gives count 2. Participants who missed their checkpoints are skipped, so the result can
        // hold fewer than three even when the ranking is full.
        final int count = Math.min(3, fragment.ranking.getParticipants().size());
        for (int i = 0; i < count; i++) {
            final SoldaniaChallengeParticipant participant = fragment.ranking.getParticipants().get(i);
            if (participant.areCheckpointsMet()) {
                winners.add(participant);
            }
        }
        return winners;
    }

    /**
     * Package-level access to the private ranking field.
     */
    static SoldaniaChallengesRanking getRanking(final ChallengeEndedDetailFragment fragment) {
        return fragment.ranking;
    }

    /**
     * userParticipant gates the comparison branch in onClick; until it is set, taps on leaderboard
     * rows do nothing.
     */
    static void setUserParticipant(final ChallengeEndedDetailFragment fragment, final SoldaniaChallengeParticipant participant) {
        fragment.userParticipant = participant;
    }

    /**
     * Must be called before showNextChallenge, which reads this field.
     */
    static void setNextChallenge(final ChallengeEndedDetailFragment fragment, final SoldaniaChallenge challenge) {
        fragment.nextChallenge = challenge;
    }

    /**
     * getWinners and bindUserResult both read the value stored here.
     */
    static void setRanking(final ChallengeEndedDetailFragment fragment, final SoldaniaChallengesRanking ranking) {
        fragment.ranking = ranking;
    }

    /**
     * Arguments are written by the base class's putChallengeArguments, so the fragment must be
     * created through this method.
     */
    public static ChallengeEndedDetailFragment newInstance(final SoldaniaChallenge challenge, final boolean winner, final boolean shareSoldania) {
        final ChallengeEndedDetailFragment result = new ChallengeEndedDetailFragment();
        putChallengeArguments(result, challenge, winner, shareSoldania);
        return result;
    }

    @Override
    protected final void showError(ServiceError error) {
        // The status code is checked for null before the comparison with 410 Gone, which unboxes
        // it. For 410, a non-cancelable dialog explains that the challenge is unavailable, and
        // closing it finishes the activity. Every other error goes to the base class.
        if (error.getStatusCode() != null && error.getStatusCode() == HttpURLConnection.HTTP_GONE) {
            GenericDialogParam param = new GenericDialogParam();
            param.setDialogText(T.driveChallenge.endedNotAvailable);
            param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
            param.setCancelable(false);
            DialogUtils.showDefaultDialog(getActivity(), param, new ActivityCallbacksAdapter() {
                @Override
                public final void onHide() {
                    // The activity is checked again because the fragment may have been detached by
                    // the time the dialog is hidden.
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        } else {
            super.showError(error);
        }
    }

    @Override
    protected final void bindChallenge(final SoldaniaChallenge challenge) {
        // The base bind runs first. The code below reads currentChallenge, which only
        // onChallengeBound sets, while the checkpoints view, the title and the ranking request use
        // the parameter directly.
        super.bindChallenge(challenge);
        checkpointsView.bind(challenge);
        checkpointsView.setListener(this);
        endedTitleView.setText((challenge.isWinner()) ? T.driveChallenge.endedTitleWon : T.driveChallenge.endedTitle);

        // The rewards text is hidden only when the efficiency, distance and journeys thresholds
        // are all zero. After that, the ranking for page 1 with 3 entries is requested to find the
        // user and the winners.
        if (currentChallenge.getCheckpointEfficiency() == 0 && currentChallenge.getCheckpointDistance() == 0 && currentChallenge.getCheckpointJourneys() == 0) {
            checkpointText.setVisibility(View.GONE);
        }
        /** Fetch rankings to get user and winners */
        SoldaniaChallengeRepository.getChallengesRanking(challenge.getId(), 1, 3, new ChallengesRankingCallback(this));

        // The alias list is hidden when there are no aliases, or when the only alias is at level 0
        // and the challenge has no checkpoints. In every other case the list is bound.
        if (currentChallenge.getAliases() == null || currentChallenge.getAliases().isEmpty()) {
            checkpointStatusList.setVisibility(View.GONE);
        } else {
            /** Alias without checkpoints should not be displayed */
            if (!currentChallenge.hasCheckpoints() && currentChallenge.getAliases().size() == 1 && currentChallenge.getAliases().get(0).getLevel().equals(0)) {
                checkpointStatusList.setVisibility(View.GONE);
            } else {
                checkpointStatusList.bind(currentChallenge);
            }
        }

        // The challenger count is inserted into the leaderboard-button text template as a string.
        competitorsCountText.setText(StringUtils.format(T.driveChallenge.leaderboardMoreButtonText, String.valueOf(currentChallenge.getChallengersCount())));

        /** Fetch the next challenge to display at the bottom */
        SoldaniaChallengeRepository.loadNextChallenge(new ChallengeLoadCallback(this));
    }

    /**
     * onEfficiencyClick passes 1, onDistanceClick passes 3 and onJourneysClick passes 0, under the
     * argument key "challengeType". The dialog is shown on the activity's support fragment manager
     * under tag "dialog", so the fragment must still be attached.
     */
    private void showChallengeTypeDialog(final int type) {
        ChallengeInfoDialog dialog = new ChallengeInfoDialog();
        Bundle args = new Bundle();
        args.putInt("challengeType", type);
        dialog.setArguments(args);
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    @Override
    public final void onAliasClick(SoldaniaChallengeAlias alias) {
        final String description = alias.getText();
        // The alias opens in user-action mode (fromLevelUp false) with its achieved image.
        final AliasDetailDialogFragment fragment = AliasDetailDialogFragment.newInstance(alias.getImageAchieved(), alias.getName(), description, false);

        // The pop-up is added only when no fragment with that tag exists, so repeated taps do not
        // stack copies. Adding it to android.R.id.content lays it over the whole activity content.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("aliasDetailPopUpTag") == null) {
            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, fragment, "aliasDetailPopUpTag");
            transaction.commit();
        }
    }

    @Override
    protected final void onContentInflated(final View view) {
        // bindChallenge and the static helpers dereference these fields, so this lookup has to
        // happen before any of them run.
        checkpointStatusList = (ChallengeCheckpointStatusList) view.findViewById(R.id.checkpoint_status_list);
        endedTitleView = (TextView) view.findViewById(R.id.challenge_ended_title);
        checkpointText = (MGTextView) view.findViewById(R.id.challenge_checkpoint_text_view);
        checkpointsView = (ChallengeCheckpointsView) view.findViewById(R.id.challenge_checkpoints);
        userResultsTitle = (TextView) view.findViewById(R.id.challenge_user_results_title);
        userResultView = (ChallengesLeaderboardItemView) view.findViewById(R.id.challenge_user_results);
        final TextView leaderboardResultsTitle = (TextView) view.findViewById(R.id.challenge_header_results_title);
        noWinnersView = (TextView) view.findViewById(R.id.challenge_no_winners);
        leaderboardDivider = view.findViewById(R.id.challenges_divider);
        leaderboardContainer = (LinearLayout) view.findViewById(R.id.challenge_leaderboard);
        competitorsCountText = (MGTextView) view.findViewById(R.id.leaderboard_number_competitors);
        prizesPager = (ChallengePrizesPager) view.findViewById(R.id.challenge_prizes_viewpager);
        nextContainer = view.findViewById(R.id.challenge_ended_next_container);
        nextImageView = (PhoenixImageView) view.findViewById(R.id.challenge_ended_next_image);
        nextTitleView = (TextView) view.findViewById(R.id.challenge_ended_next_title);
        nextSubtitleView = (TextView) view.findViewById(R.id.challenge_ended_next_subtitle);

        /** Configure the share */
        shareView = (PritaVelView)view.findViewById(R.id.challenge_share);
        // A tap on the share view reaches onClick, which calls the base class's shareChallenge.
        shareView.setOnClickListener(this);

        /** Bind click events */
        view.findViewById(R.id.see_full_leaderboard).setOnClickListener(this);
        // Alias taps in the status list arrive at onAliasClick.
        checkpointStatusList.setListener(this);

        userResultsTitle.setText(T.driveChallenge.endedUserResults);
        leaderboardResultsTitle.setText(T.driveChallenge.leaderboardHeaderEnded);
        checkpointText.setText(T.driveChallenge.rewardsDescription);
    }

    @Override
    public final void onClick(final View view) {
        final int id = view.getId();
        // The full leaderboard opens only when connected, with the analytics event sent first and
        // the current challenge passed as the "CurrentChallengeArg" extra. When offline, a
        // no-connection alert is shown instead.
        if (id == R.id.see_full_leaderboard) {
            if (NetworkMonitor.isConnected()) {
                GAEvent.SoldaniaChallengeFullLeaderboardClick.send(currentChallenge.getId());
                final Context activity = getActivity();
                final Intent intent = new Intent(activity, ChallengeLeaderboardActivity.class);
                intent.putExtra("CurrentChallengeArg", currentChallenge);
                activity.startActivity(intent);
            } else {
                final AlertDialogBuilder builder = new NoInternetAlert(getActivity());
                builder.setMessage(T.driveChallengesOverview.challengeDetailNoConnection);
                builder.show();
            }

        } else if (id == R.id.challenge_ended_next_container) {
            // Opens the detail screen for a one-element list holding only nextChallenge, with the
            // same offline alert as above.
            if (NetworkMonitor.isConnected()) {
                final ArrayList<SoldaniaChallenge> challenges = new ArrayList<>(1);
                challenges.add(nextChallenge);
                ChallengesDetailActivity.start(getActivity(), challenges, nextChallenge, 0, 1, null);
            } else {
                final AlertDialogBuilder builder = new NoInternetAlert(getActivity());
                builder.setMessage(T.driveChallengesOverview.challengeDetailNoConnection);
                builder.show();
            }
        } else if(id == R.id.challenge_share) {
            shareChallenge();
        }
        else if (view instanceof ChallengesLeaderboardItemView && userParticipant != null) {
            view.setEnabled(false);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, CompareUsersPromptFragment.newInstance(currentChallenge, userParticipant, ((ChallengesLeaderboardItemView) view).getParticipant()), "dialog");
            transaction.commit();
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
    }

    @Override
    public final void onEfficiencyClick() {
        showChallengeTypeDialog(1);
    }

    @Override
    public final void onDistanceClick() {
        showChallengeTypeDialog(3);
    }

    @Override
    public final void onJourneysClick() {
        showChallengeTypeDialog(0);
    }

    @Override
    protected final PritaVelView getShareView() {
        return shareView;
    }

    @Override
    protected final SoldaniaChallenge getChallenge() {
        return currentChallenge;
    }

    @Override
    protected final ChallengePrizesPager getPrizesPager() {
        return prizesPager;
    }

    /**
     * Stays null until the base class reports a loaded image through onShareImageLoaded.
     */
    @Override
    protected final Bitmap getShareBitmap() {
        return shareBitmap;
    }

    /**
     * This is the only place currentChallenge is assigned; everything that reads it depends on
     * this callback having run.
     */
    @Override
    protected final void onChallengeBound(SoldaniaChallenge challenge) {
        this.currentChallenge = challenge;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_challenge_ended_detail;
    }

    /**
     * The same map instance is returned on every call, so entries the base class stores persist
     * across calls.
     */
    @Override
    protected final TreeMap getSponsorImages() {
        return rankCache;
    }

    /**
     * Returning one shared AtomicInteger lets the base class count pending image loads across
     * calls.
     */
    @Override
    protected final AtomicInteger getPendingImageCount() {
        return requestCounter;
    }

    @Override
    protected final void onShareImageLoaded(Bitmap bitmap) {
        shareBitmap = bitmap;
    }

    /**
     * The fragment itself is the listener for share results.
     */
    @Override
    protected final ChallengeUtils.ChallengeListener getShareCallback() {
        return this;
    }
}
