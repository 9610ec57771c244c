/*
 * Shows the detail page of a challenge the user has joined: alias progress, checkpoint targets, a
 * countdown to the end date, a spider graph of average against best scores, prizes, and a list of
 * nearby competitors. onContentInflated looks up every view and must run before bindChallenge,
 * which fills them from the challenge field that onChallengeBound sets. Competitors load
 * asynchronously, and showLeaderboard rebuilds the list and records the current user's entry,
 * which leaderboard taps need before they open a comparison. The level-up alias pop-up needs both
 * a flagged challenge and a matching id from onChallengeId, so whichever of bindChallenge and
 * onChallengeId runs second shows it. Reminder taps go through the repository, and
 * challengeCallback rebinds the button with the challenge it returns.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.telnono.motoristphoenix.model.soldania.SoldaNiaSpiderGraph;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengeCheckpointStatusList;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengeCheckpointsView;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengePrizesPager;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengeRemindButtonView;
import com.telnono.motoristphoenix.ui.soldania.customviews.PritaVelView;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengesLeaderboardItemView;
import com.telnono.motoristphoenix.ui.soldania.customviews.CountDownView;
import com.telnono.motoristphoenix.ui.soldania.customviews.SpiderGraphView;
import com.cynovia.common.T;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import app.ui.util.NetworkMonitor;
import app.challenges.share.ChallengeUtils;
import callback.DataCallback;
import soldania.SoldaniaChallengeRepository;
import soldania.dialogs.ChallengeInfoDialog;
import soldania.dialogs.NoInternetAlert;
import util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Detail page of an active challenge.
 */
public class ActiveChallengeDetailFragment extends ChallengeDetailBaseFragment implements ChallengeCheckpointsView.CheckpointClickListener, View.OnClickListener, ChallengeUtils.ChallengeListener, ChallengeCheckpointStatusList.OnAliasClickListener, ChallengesDetailActivity.ChallengeIdCallback {
    private ChallengeCheckpointStatusList mCheckpointStatusList;
    private MGTextView mCheckpointsCompletedText;
    private ChallengeCheckpointsView mChallengeCheckpointsView;
    private MGTextView mLeaderboardCompetitorsNumber;
    private SpiderGraphView mSpiderGraphView;
    private ChallengePrizesPager mRewardsViewPager;
    private LinearLayout mCompetitorsListLayout;
    private Bitmap shareImage;
    private MGTextView mTitleCountDown;
    private CountDownView mCountdownView;
    private MGTextView mTitleCompetitors;
    private MGTextView mTitleYourPerformance;
    private PritaVelView mPritaVelView;
    private MGTextView mLeaveChallengeButton;
    private View mLeaveButtonDivider;
    private SoldaniaChallenge challenge;
    /**
     * Alias-to-bitmap map handed out through getSponsorImages. A TreeMap with no comparator orders
     * keys by their natural order, so SoldaniaChallengeAlias must be Comparable or every put
     * fails.
     */
    private TreeMap<SoldaniaChallengeAlias, Bitmap> aliasLevels = new TreeMap<>();
    /**
     * Pending image count handed out through getPendingImageCount; an AtomicInteger keeps the
     * count correct when it is updated from several threads.
     */
    private AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Challenge id passed in through onChallengeId. The level-up pop-up is shown only when this
     * equals the bound challenge's id.
     */
    private Long pendingAliasChallengeId;
    /**
     * The current user's leaderboard entry, set by showLeaderboard. It stays null until the
     * participants arrive, and taps on leaderboard rows are ignored until then.
     */
    private SoldaniaChallengeParticipant myParticipant;
    /**
     * Receives the challenge after a reminder is set or cleared. It replaces the field so later
     * taps use the stored state, and it rebinds the button so the button matches that state.
     */
    private DataCallback<SoldaniaChallenge> challengeCallback = new DataCallback<SoldaniaChallenge>() {
        @Override
        public void onData(final SoldaniaChallenge data) {
            challenge = data;
            mChallengeReminderButton.bind(data);
        }
    };
    private ChallengeRemindButtonView mChallengeReminderButton;

    /**
     * Puts the challenge and the hasMore and hasLess flags into the fragment's arguments through
     * the base-class helper instead of passing them to a constructor.
     */
    public static ActiveChallengeDetailFragment newInstance(final SoldaniaChallenge challenge, boolean hasMore, boolean hasLess) {
        ActiveChallengeDetailFragment fragment = new ActiveChallengeDetailFragment();
        putChallengeArguments(fragment, challenge, hasMore, hasLess);
        return fragment;
    }

    @Override
    protected void bindChallenge(final SoldaniaChallenge boundChallenge) {
        super.bindChallenge(boundChallenge);

        // The alias list is hidden when there are no aliases. It is also hidden when the challenge
        // has no checkpoints and its single alias is level 0; for example, one alias at level 0
        // and no checkpoints gives GONE, while two aliases always bind the list.
        if (challenge.getAliases() == null || challenge.getAliases().isEmpty()) {
            mCheckpointStatusList.setVisibility(View.GONE);
        } else if (challenge.hasCheckpoints() || challenge.getAliases().size() != 1 || !challenge.getAliases().get(0).getLevel().equals(0)) {
            mCheckpointStatusList.bind(challenge);
        } else {
            mCheckpointStatusList.setVisibility(View.GONE);
        }

        // Puts the challengers count into the localized leaderboard button template.
        mLeaderboardCompetitorsNumber.setText(StringUtils.format(T.driveChallenge.leaderboardMoreButtonText, String.valueOf(challenge.getChallengersCount())));

        // Before the end date, the countdown runs to the end time in milliseconds, and its finish
        // handler holds this fragment so it can reach the title and view through getCountdownTitle
        // and getCountdownView. After the end date, the countdown is hidden and the ended title is
        // shown.
        if (new Date().before(challenge.getEndDate())) {
            mTitleCountDown.setText(T.driveChallenge.timeEndsTitle);
            mCountdownView.startCountdown(challenge.getEndDate().getTime());
            mCountdownView.setFinishListener(new CountDownFinishHandler(this));
        } else {
            mCountdownView.setVisibility(View.GONE);
            mTitleCountDown.setText(T.driveChallenge.timeEndedTitle);
        }

        mChallengeCheckpointsView.bind(challenge);
        mChallengeCheckpointsView.setListener(this);
        // The checkpoints text is hidden only when all three checkpoint targets are zero; one
        // non-zero target keeps it.
        if (challenge.getCheckpointEfficiency() == 0 && challenge.getCheckpointDistance() == 0 && challenge.getCheckpointJourneys() == 0) {
            mCheckpointsCompletedText.setVisibility(View.GONE);
        }

        // The average graph is red and the best graph is medium blue, matching the legend badges
        // set in onContentInflated. Both take their values in the order braking, efficiency,
        // acceleration, smoothness, which must match the label order given to setLabels.
        final SoldaNiaSpiderGraph challengeGraph = new SoldaNiaSpiderGraph(
                challenge.getBraking(),
                challenge.getEfficiency(),
                challenge.getAcceleration(),
                challenge.getSmoothness(),
                ContextCompat.getColor(getContext(), R.color.red), 0.75f);
        final SoldaNiaSpiderGraph challengeBestGraph = new SoldaNiaSpiderGraph(
                challenge.getBestBraking(),
                challenge.getBestEfficiency(),
                challenge.getBestAcceleration(),
                challenge.getBestSmoothness(),
                ContextCompat.getColor(getContext(), R.color.medium_blue), 0.5f);
        mSpiderGraphView.setGraphs(challengeGraph, challengeBestGraph);

        mChallengeReminderButton.bind(boundChallenge);

        // This code only ever hides the leave button and its divider, and it never shows them
        // again.
        if (!isJoinedAndOpen()) {
            mLeaveChallengeButton.setVisibility(View.GONE);
            mLeaveButtonDivider.setVisibility(View.GONE);
        }


        // Participants arrive later through ParticipantsLoadedCallback, which holds this fragment.
        SoldaniaChallengeRepository.getChallengeParticipants(boundChallenge.getId(), new ParticipantsLoadedCallback(this));
        // Shows the level-up pop-up only if the challenge is flagged and onChallengeId has already
        // delivered a matching id; otherwise onChallengeId shows it when the id arrives. The alias
        // is taken from the list at the stored alias position.
        if (challenge.isShowLevelUpPopUp() && pendingAliasChallengeId != null && pendingAliasChallengeId.equals(challenge.getId())) {
            showAliasPopUp(boundChallenge.getAliases().get(challenge.getCurrentAliasLevelListPosition()), true);
        }
    }

    /**
     * Static so that callbacks holding the fragment can call it. The list is cleared, then each
     * participant gets a row followed by a divider, so an empty list leaves the layout empty. The
     * current user's row gets no click listener and is stored in myParticipant, and if several
     * rows are flagged the last one wins. Every other row opens a comparison through onClick.
     */
    static void showLeaderboard(final ActiveChallengeDetailFragment fragment, final List<SoldaniaChallengeParticipant> participants) {
        fragment.mCompetitorsListLayout.removeAllViews();
        for (SoldaniaChallengeParticipant p : participants) {
            ChallengesLeaderboardItemView competitor = new ChallengesLeaderboardItemView(fragment.getActivity());
            competitor.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            competitor.bindParticipant(fragment.challenge, p);
            if (p.isCurrentUser()) {
                fragment.myParticipant = p;
            } else {
                competitor.setOnClickListener(fragment);
            }
            fragment.mCompetitorsListLayout.addView(competitor);

            View divider = new View(fragment.getActivity());
            divider.setBackgroundResource(R.drawable.divider_lighter_grey);
            fragment.mCompetitorsListLayout.addView(divider);
        }
    }

    /**
     * Looks up views, sets the fixed texts and registers the listeners. Every field used in
     * bindChallenge and onClick is assigned here.
     */
    @Override
    protected void onContentInflated(final View parent) {
        mCheckpointStatusList = parent.findViewById(R.id.checkpoint_status_list);
        mCheckpointsCompletedText = parent.findViewById(R.id.challenge_checkpoint_text_view);
        mChallengeCheckpointsView = parent.findViewById(R.id.challenge_checkpoints);
        mLeaderboardCompetitorsNumber = parent.findViewById(R.id.leaderboard_number_competitors);
        mSpiderGraphView = parent.findViewById(R.id.spider_graph_view);
        mRewardsViewPager = parent.findViewById(R.id.rewards_viewpager);
        mCompetitorsListLayout = parent.findViewById(R.id.direct_competitors_list);
        mTitleCountDown = parent.findViewById(R.id.countdown_text);
        mCountdownView = parent.findViewById(R.id.countdown);
        mTitleCompetitors = parent.findViewById(R.id.your_direct_competitors_text);
        mTitleYourPerformance = parent.findViewById(R.id.your_performance_text);
        mPritaVelView = parent.findViewById(R.id.challenge_share);
        mLeaveChallengeButton = parent.findViewById(R.id.leave_challenge_button);
        mLeaveButtonDivider = parent.findViewById(R.id.separator_leave_button);


        mPritaVelView.setOnClickListener(this);
        mLeaveChallengeButton.setOnClickListener(this);
        mTitleCompetitors.setText(T.driveChallenge.leaderboardHeaderActive);
        mTitleYourPerformance.setText(T.driveChallenge.yourPerformance);
        // ORs in the underline flag so the paint flags already set are kept.
        mLeaveChallengeButton.setPaintFlags(mLeaveChallengeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLeaveChallengeButton.setText(T.driveChallengeDetails.abortChallengeButton);
        mCheckpointsCompletedText.setText(T.driveChallenge.rewardsDescription);

        // The legend texts live inside the spider graph view. Left is the red average badge and
        // right is the blue best badge, matching the graph colors in bindChallenge.
        final MGTextView leftLegend = mSpiderGraphView.findViewById(R.id.spidergraph_left_explanation_text);
        final MGTextView rightLegend = mSpiderGraphView.findViewById(R.id.spidergraph_right_explanation_text);
        leftLegend.setText(T.driveChallenge.spiderAverageText);
        leftLegend.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.drive_badge_red), null, null, null);
        rightLegend.setText(T.driveChallenge.spiderBestText);
        rightLegend.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.drive_badge_blue), null, null, null);
        mSpiderGraphView.setLabels(
                T.driveChallenge.spiderBrakingText,
                T.driveChallenge.spiderEfficiencyText,
                T.driveChallenge.spiderAccelerationText,
                T.driveChallenge.spiderSmoothText
        );
        mSpiderGraphView.hideBottomDivider();

        parent.findViewById(R.id.see_full_leaderboard).setOnClickListener(this);
        // challengeCallback uses this button, so reminder results need this lookup to have run.
        mChallengeReminderButton = parent.findViewById(R.id.challenge_reminder);
        mChallengeReminderButton.setOnClickListener(this);
        mCheckpointStatusList.setListener(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_challenge_active_detail;
    }

    @Override
    protected SoldaniaChallenge getChallenge() {
        return this.challenge;
    }

    @Override
    protected Bitmap getShareBitmap() {
        return this.shareImage;
    }

    @Override
    protected TreeMap<SoldaniaChallengeAlias, Bitmap> getSponsorImages() {
        return this.aliasLevels;
    }

    @Override
    protected AtomicInteger getPendingImageCount() {
        return this.requestCounter;
    }

    @Override
    protected void onShareImageLoaded(final Bitmap img) {
        this.shareImage = img;
    }

    @Override
    protected ChallengePrizesPager getPrizesPager() {
        return this.mRewardsViewPager;
    }

    @Override
    protected PritaVelView getShareView() {
        return this.mPritaVelView;
    }

    @Override
    protected ChallengeUtils.ChallengeListener getShareCallback() {
        return this;
    }

    /**
     * Static package-level access to the countdown title and view, which CountDownFinishHandler
     * can reach while holding only the fragment.
     */
    static MGTextView getCountdownTitle(final ActiveChallengeDetailFragment fragment) {
        return fragment.mTitleCountDown;
    }

    static CountDownView getCountdownView(final ActiveChallengeDetailFragment fragment) {
        return fragment.mCountdownView;
    }

    /**
     * Dispatches on the clicked view's id. Leaderboard rows are recognized by their type instead.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.see_full_leaderboard) {
            // The full leaderboard opens only while connected and receives the challenge as the
            // "CurrentChallengeArg" extra; offline, a no-connection alert is shown instead.
            if (NetworkMonitor.isConnected()) {
                GAEvent.SoldaniaChallengeFullLeaderboardClick.send(challenge.getId());
                Context activity = getActivity();
                Intent intent = new Intent(activity, ChallengeLeaderboardActivity.class);
                intent.putExtra("CurrentChallengeArg", challenge);
                activity.startActivity(intent);
            } else {
                AlertDialogBuilder alert = new NoInternetAlert(getActivity());
                alert.setMessage(T.driveChallengesOverview.challengeDetailNoConnection);
                alert.show();
            }
        } else if (v.getId() == R.id.challenge_share) {
            onShareClicked();
        } else if (v.getId() == R.id.challenge_reminder) {
            // A selected reminder is stored and an unselected one is cleared. A status of -1 sends
            // nothing; otherwise the second argument is whether the status equals 0.
            if (mChallengeReminderButton.isReminderSelected()) {
                final int challengeStatus = ChallengeUtils.getChallengeStatus(challenge);
                if (challengeStatus != -1) {
                    SoldaniaChallengeRepository.setChallengeReminder(challenge, challengeStatus == 0, challengeCallback);
                }
            } else {
                SoldaniaChallengeRepository.clearChallengeReminder(challenge, challengeCallback);
            }
        } else if (v.getId() == R.id.leave_challenge_button) {
            showLeaveDialog();
        } else if (v instanceof ChallengesLeaderboardItemView) {
            // The row is disabled while the comparison prompt is added and is enabled again by
            // EnableViewTask after 500 ms, so a quick double tap adds only one prompt.
            if (myParticipant != null) {
                v.setEnabled(false);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(android.R.id.content, CompareUsersPromptFragment.newInstance(challenge, myParticipant, ((ChallengesLeaderboardItemView)v).getParticipant()), "dialog");
                ft.commit();
                v.postDelayed(new EnableViewTask(v), 500);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views are torn down, so it no longer updates a view that
        // is being destroyed.
        mCountdownView.cancelCountdown();
        super.onDestroyView();
    }

    /**
     * Checkpoint taps map to type ids: efficiency 1, distance 3, journeys 0.
     */
    @Override
    public void onEfficiencyClick() {
        showChallengeTypeDialog(1);
    }

    @Override
    public void onDistanceClick() {
        showChallengeTypeDialog(3);
    }

    @Override
    public void onAliasClick(final SoldaniaChallengeAlias alias) {
        showAliasPopUp(alias, false);
    }

    @Override
    public void onJourneysClick() {
        showChallengeTypeDialog(0);
    }

    /**
     * A level-up uses the congratulation text, and other taps use the plain text. The dialog is
     * added only if a fragment manager exists and no pop-up with the tag is present, so calls from
     * both bindChallenge and onChallengeId do not stack. After a level-up, the flag is cleared and
     * the saved position is set to the checkpoint count, even if no dialog was added; that
     * position is the index used to pick the alias next time.
     */
    private void showAliasPopUp(final SoldaniaChallengeAlias alias, boolean levelUp) {
        final String aliasText = levelUp ? alias.getTextCongratulate() : alias.getText();
        AliasDetailDialogFragment dialogFragment = AliasDetailDialogFragment.newInstance(alias.getImageAchieved(), alias.getName(), aliasText, levelUp);
        if ((getFragmentManager() != null) && (getFragmentManager().findFragmentByTag("aliasDetailPopUpTag") == null)) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(android.R.id.content, dialogFragment, "aliasDetailPopUpTag");
            ft.commit();
        }
        if (levelUp) {
            challenge.setShowLevelUpPopUp(false);
            challenge.setCurrentAliasLevelListPosition(ChallengeUtils.countCheckpoints(challenge, null));
            SoldaniaChallengeRepository.saveChallenge(challenge);
        }
    }

    /**
     * Passes the type id to the info dialog as the "challengeType" argument.
     */
    private void showChallengeTypeDialog(final int checkPointTypeId) {
        ChallengeInfoDialog challengeTypeDialog = new ChallengeInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("challengeType", checkPointTypeId);
        challengeTypeDialog.setArguments(bundle);
        challengeTypeDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Sets the field that bindChallenge, onClick and the pop-up code read.
     */
    @Override
    protected void onChallengeBound(final SoldaniaChallenge soldaniaChallenge) {
        challenge = soldaniaChallenge;
    }

    /**
     * Stores the id first so a later bindChallenge can match it, then shows the pop-up at once if
     * a flagged challenge with this id is already bound.
     */
    @Override
    public void onChallengeId(final Long challengeId) {
        this.pendingAliasChallengeId = challengeId;
        if (challenge != null && challenge.isShowLevelUpPopUp() && pendingAliasChallengeId.equals(challenge.getId())) {
            showAliasPopUp(challenge.getAliases().get(challenge.getCurrentAliasLevelListPosition()), true);
        }
    }
}
