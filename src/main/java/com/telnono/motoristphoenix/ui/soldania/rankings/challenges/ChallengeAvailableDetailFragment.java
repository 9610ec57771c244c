/*
 * Shows the detail page of a challenge that can still be joined or followed: a countdown to its
 * start or end, its target type, its checkpoint thresholds, its prizes, and controls to set a
 * reminder, share, join and leave. newInstance stores the challenge as arguments through the base
 * class, and onChallengeBound keeps the bound challenge in challenge2. onContentInflated looks up
 * and labels the views and bindChallenge fills them, so the view fields must be set before
 * bindChallenge runs. challenge2 is the state that the join, reminder and dialog actions read, and
 * it is replaced when a reminder request returns. Joining goes from onActionClick through a terms
 * dialog to joinChallenge and the repository, and package-level static accessors give other
 * classes in the package access to private fields.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import callback.DataCallback;
import app.challenges.share.ChallengeUtils;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengePrizesPager;
import com.telnono.motoristphoenix.ui.soldania.customviews.ChallengeRemindButtonView;
import com.telnono.motoristphoenix.ui.soldania.customviews.PritaVelView;
import com.telnono.motoristphoenix.ui.soldania.customviews.CountDownView;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.CustomFragmentLinkClickListener;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import config.EnvironmentHolder;
import soldania.dialogs.ChallengeAcceptedDialog;
import soldania.dialogs.NoInternetAlert;
import app.ui.util.NetworkMonitor;
import soldania.SoldaniaChallengeRepository;
import obritix.RegionUtils;
import util.StringUtils;

import java.util.Date;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fragment for the challenge detail information
 */
public class ChallengeAvailableDetailFragment extends ChallengeDetailBaseFragment implements View.OnClickListener, ChallengeUtils.ChallengeListener {

    private MGTextView titleText;
    private MGTextView targetTypeText;
    private ImageView targetTypeIcon;
    private MGTextView countdownText;
    private CountDownView countDown;
    private View checkpointsContainer;
    private RelativeLayout distanceImage;
    private MGTextView distanceText;
    private MGTextView distancePercentage;
    private RelativeLayout journeysImage;
    private MGTextView journeysText;
    private MGTextView journeysPercentage;
    private RelativeLayout efficiencyImage;
    private MGTextView efficiencyText;
    private MGTextView efficiencyPercentage;
    private MGTextView checkpointDescription;
    private ChallengePrizesPager prizesPager;
    private ChallengeRemindButtonView remindButton;
    private PritaVelView shareView;
    private MGTextView leaveButton;
    private View leaveSeparator;

    private Listener listener;
    /**
     * Current challenge, set by onChallengeBound and replaced by challengeCallback, so it can be
     * newer than the object that was passed to bindChallenge.
     */
    private SoldaniaChallenge challenge2;
    /**
     * Share image delivered by the base class through onShareImageLoaded; it stays null until
     * then, so getShareBitmap can return null.
     */
    private Bitmap challengeImage;

    /**
     * Counter handed to the base class through getPendingImageCount; being atomic, it can be
     * updated without a lock.
     */
    private AtomicInteger pendingCount = new AtomicInteger();
    /**
     * Sponsor images handed to the base class through getSponsorImages; TreeMap is Serializable,
     * which lets showReminderDialog put it straight into the dialog's Bundle.
     */
    private TreeMap sponsors = new TreeMap();

    /**
     * The challenge and both flags go into the fragment's arguments rather than constructor
     * parameters, and arguments survive the fragment being recreated.
     */
    public static ChallengeAvailableDetailFragment newInstance(final SoldaniaChallenge newChallenge, final boolean showProgress, final boolean showReminders) {
        final ChallengeAvailableDetailFragment fragment = new ChallengeAvailableDetailFragment();
        ChallengeDetailBaseFragment.putChallengeArguments(fragment, newChallenge, showProgress, showReminders);

        return fragment;
    }

    @Override
    protected void onChallengeBound(final SoldaniaChallenge challenge) {
        // Every read of the challenge below goes through this field rather than the parameter.
        this.challenge2 = challenge;
    }

    @Override
    protected void onShareImageLoaded(Bitmap bitmap) {
        this.challengeImage = bitmap;
    }

    @Override
    protected Bitmap getShareBitmap() {
        return challengeImage;
    }

    @Override
    protected ChallengePrizesPager getPrizesPager() {
        return prizesPager;
    }

    @Override
    protected SoldaniaChallenge getChallenge() {
        return this.challenge2;
    }

    @Override
    protected PritaVelView getShareView() {
        return this.shareView;
    }

    @Override
    protected ChallengeUtils.ChallengeListener getShareCallback() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_challenge_available_detail;
    }

    @Override
    protected View inflateExtraView(final LayoutInflater inflater, final ViewGroup parent) {
        // The join button is inflated only while canJoin holds, and null means no extra view;
        // canJoin dereferences challenge2, so the challenge must already be bound when this is
        // called.
        return canJoin() ? (MGTextView) (inflater.inflate(R.layout.challenge_available_join_button, parent, false)) : null;
    }

    @Override
    protected void onActionClick() {
        // Checked again because the challenge may have been joined or may have ended since the
        // button was inflated.
        if (canJoin()) {
            final AlertDialogBuilder alert = new AlertDialogBuilder(getActivity());
            alert.setTitle(T.driveChallenge.termsAndConditionsAlertTitle);
            alert.setMessage(T.driveChallenge.termsAndConditionsAlertText);
            // Cancel is the first button and does nothing, while OK, the second, calls
            // joinChallenge.
            alert.setButtons(T.generalAlerts.buttonCancel, T.generalAlerts.alertButtonOk);
            alert.enableLinks();
            alert.setClickListener(new CustomFragmentClickListener() {
                @Override
                public void onFirstButton() {
                    //do nothing
                }

                @Override
                public void onSecondButton() {
                    joinChallenge();
                }
            });
            alert.setLinkClickListener(new CustomFragmentLinkClickListener() {
                @Override
                public boolean handleLinkClick(String url) {
                    // A link in the dialog text with this URL, matched case-insensitively, opens
                    // the full terms; any other link returns false and is not handled here.
                    if ("http://terms_conditions".equalsIgnoreCase(url)) {
                        showTermsAndConditions();
                        return true;
                    }
                    return false;
                }
            });
            alert.show();
        }
    }

    @Override
    protected void bindChallenge(final SoldaniaChallenge challenge) {
        // The base class binds first, and the steps below read challenge2 rather than the
        // parameter.
        super.bindChallenge(challenge);

        //Bind countdown
        if (new Date().before(challenge2.getEndDate())) {
            if (new Date().before(challenge2.getStartDate())) {
                countdownText.setText(T.driveChallenge.timeStartsTitle);
                countDown.startCountdown(challenge2.getStartDate().getTime());
            } else {
                countdownText.setText(T.driveChallenge.timeEndsTitle);
                countDown.startCountdown(challenge2.getEndDate().getTime());
            }
            // Set in both running cases only, so a ChallengeCountDownListener holding this
            // fragment can react when the countdown reaches zero.
            countDown.setFinishListener(new ChallengeCountDownListener(this));
        } else {
            countDown.setVisibility(View.GONE);
            countdownText.setText(T.driveChallenge.timeEndedTitle);
        }

        //Bind target type
        switch (challenge2.getTarget()) {
            case DISTANCE:
                targetTypeText.setText(T.driveChallenge.cellTargetMaximiseDistanceText);
                targetTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.distance_icon));
                break;
            case EFFICIENCY:
                targetTypeText.setText(T.driveChallenge.cellTargetMaximiseEfficiencyText);
                targetTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.efficiency_icon));
                break;
            case XP:
                targetTypeText.setText(T.driveChallenge.cellTargetMaximiseXpText);
                targetTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xp_icon));
                break;
        }

        //Bind distance
        int hiddenCheckpoints = 0;

        if (challenge2.getCheckpointDistance().floatValue() == 0.0F) {
            ++hiddenCheckpoints;
            distanceImage.setAlpha(0.3f);
            distanceText.setAlpha(0.3f);
            distancePercentage.setVisibility(View.INVISIBLE);
        } else {
            // Check region to see if we have to show it on Miles
            if (AppConfig.currentMarket != null && "US".equalsIgnoreCase(AppConfig.currentMarket.getCountryCode())) {
                distancePercentage.setText(DistanceFormatter.format((challenge2.getCheckpointDistance().floatValue() / 1609.34F)) + T.driveGeneral.distanceAbbrMi);
            } else {
                distancePercentage.setText(DistanceFormatter.format((challenge2.getCheckpointDistance().floatValue() / 1000.0F)) + T.driveGeneral.distanceAbbrKms);
            }
        }

        if (challenge2.getCheckpointJourneys().intValue() == 0) {
            ++hiddenCheckpoints;
            journeysImage.setAlpha(0.3f);
            journeysText.setAlpha(0.3f);
            journeysPercentage.setVisibility(View.INVISIBLE);
        } else {
            // Concatenating with an empty string turns the number into text, so setText gets a
            // string and not a resource id.
            journeysPercentage.setText("" + challenge2.getCheckpointJourneys());
        }

        if (challenge2.getCheckpointEfficiency().intValue() == 0) {
            ++hiddenCheckpoints;
            efficiencyImage.setAlpha(0.3f);
            efficiencyText.setAlpha(0.3f);
            efficiencyPercentage.setVisibility(View.INVISIBLE);
        } else {
            // The whole-number efficiency fills the percentage pattern; for example, 80 is
            // inserted as "80".
            efficiencyPercentage.setText(StringUtils.format(T.driveGeneral.percentage, String.valueOf(Math.round(challenge2.getCheckpointEfficiency().intValue()))));
        }

        // The bonus XP text is set even when all three checkpoints are zero and the container is
        // hidden.
        checkpointDescription.setText(StringUtils.format(T.driveChallenge.cellCheckpointDescription, challenge2.getCheckpointBonusXP()));

        //Show hide checkpoints
        if (hiddenCheckpoints == 3) {
            checkpointsContainer.setVisibility(View.GONE);
        } else {
            checkpointsContainer.setVisibility(View.VISIBLE);
        }

        //Bind reminder
        remindButton.bind(challenge);

        //Bind leave challenge button
        if (!isJoinedAndOpen()) {
            leaveButton.setVisibility(View.GONE);
            leaveSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onContentInflated(final View view) {
        // Every view field used by bindChallenge, onClick and onDestroyView is assigned here.
        titleText = (MGTextView) view.findViewById(R.id.challenge_target);
        targetTypeText = (MGTextView) view.findViewById(R.id.target_type_text);
        targetTypeIcon = (ImageView) view.findViewById(R.id.target_type_icon);
        countdownText = (MGTextView) view.findViewById(R.id.countdown_text);
        countDown = (CountDownView) view.findViewById(R.id.countdown);
        checkpointsContainer = view.findViewById(R.id.checkpoints_container);
        distanceImage = (RelativeLayout) view.findViewById(R.id.checkpoint_distance_image);
        distanceText = (MGTextView) view.findViewById(R.id.challenge_checkpoints_distance_text);
        distancePercentage = (MGTextView) view.findViewById(R.id.challenge_checkpoints_distance_percentage);
        journeysImage = (RelativeLayout) view.findViewById(R.id.checkpoint_journeys_image);
        journeysText = (MGTextView) view.findViewById(R.id.challenge_checkpoints_journeys_text);
        journeysPercentage = (MGTextView) view.findViewById(R.id.challenge_checkpoints_journeys_percentage);
        efficiencyImage = (RelativeLayout) view.findViewById(R.id.checkpoint_efficiency_image);
        efficiencyText = (MGTextView) view.findViewById(R.id.challenge_checkpoints_efficiency_text);
        efficiencyPercentage = (MGTextView) view.findViewById(R.id.challenge_checkpoints_efficiency_percentage);
        checkpointDescription = (MGTextView) view.findViewById(R.id.challenge_checkpoints_description);

        prizesPager = (ChallengePrizesPager) view.findViewById(R.id.rewards_viewpager);

        remindButton = (ChallengeRemindButtonView) view.findViewById(R.id.challenge_reminder);
        // This fragment handles the reminder, share and leave clicks and tells them apart by view
        // id in onClick.
        remindButton.setOnClickListener(this);
        shareView = (PritaVelView) view.findViewById(R.id.challenge_share);
        shareView.setOnClickListener(this);

        //Leave challenge button
        leaveButton = (MGTextView) view.findViewById(R.id.leave_challenge_button);
        leaveSeparator = view.findViewById(R.id.separator_leave_button);

        TextView checkpointTitle = (MGTextView) view.findViewById(R.id.cell_checkpoint_title);
        TextView rewardsTitle = (MGTextView) view.findViewById(R.id.rewards_description);

        this.leaveButton.setOnClickListener(this);

        //Texts
        titleText.setText(T.driveChallenge.cellTargetTitle);
        // OR keeps the existing paint flags and adds underlining.
        leaveButton.setPaintFlags(leaveButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        leaveButton.setText(T.driveChallengeDetails.abortChallengeButton);
        checkpointTitle.setText(T.driveChallenge.cellCheckpointTitle);
        rewardsTitle.setText(T.driveChallenge.rewardsDescription);
        efficiencyText.setText(T.driveChallenge.efficiencyText);
        distanceText.setText(T.driveChallenge.distanceText);
        journeysText.setText(T.driveChallenge.journeysText);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.challenge_reminder: {
                // The button's selected state picks the action: selected sets a reminder,
                // unselected clears it.
                updateReminder(remindButton.isReminderSelected());
                break;
            }
            case R.id.challenge_share: {
                onShareClicked();
                break;
            }
            case R.id.leave_challenge_button: {
                showLeaveDialog();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        //Stop countdown
        countDown.cancelCountdown();

        super.onDestroyView();
    }

    public void setListener(final Listener value) {
        this.listener = value;
    }

    @Override
    protected TreeMap getSponsorImages() {
        return sponsors;
    }

    @Override
    protected AtomicInteger getPendingImageCount() {
        return pendingCount;
    }

    /**
     * For example, a challenge not yet joined that ends next week gives true, while a joined
     * challenge or one whose end date has passed gives false.
     */
    private boolean canJoin() {
        //Join only if not joined yet and the challenge has not ended
        return !challenge2.hasUserJoined() && challenge2.getEndDate().after(new Date());
    }

    /**
     * The repository's result replaces challenge2 and rebinds the reminder button so it shows the
     * saved reminder state.
     */
    private DataCallback<SoldaniaChallenge> challengeCallback = new DataCallback<SoldaniaChallenge>() {
        @Override
        public void onData(final SoldaniaChallenge data) {
            challenge2 = data;
            remindButton.bind(data);
        }
    };

    /**
     * Update the reminder in the repository
     */
    private void updateReminder(final boolean shouldSet) {
        // Status -1 sends nothing, status 0 passes true, and any other status passes false; the
        // same values 0 and 1 pick the start or end notify text in showReminderDialog.
        if (shouldSet) {
            final int status = ChallengeUtils.getChallengeStatus(challenge2);
            if (status != -1) {
                SoldaniaChallengeRepository.setChallengeReminder(challenge2, status == 0, challengeCallback);
            }
        } else {
            SoldaniaChallengeRepository.clearChallengeReminder(challenge2, challengeCallback);
        }
    }

    /**
     * Join the current challenge
     */
    private void joinChallenge() {
        // 1- if connected
        if (NetworkMonitor.isConnected()) {
            // 2- send "join challenge"
            GAEvent.SoldaniaChallengeParticipationJoin.send(challenge2.getId());
            SoldaniaChallengeRepository.joinChallenge(challenge2.getId(), new JoinChallengeCallback(this));
        } else {
            // Otherwise if we have no connection, we will show a NO internet dialog
            final AlertDialogBuilder noConnectionAlert = new NoInternetAlert(getActivity());
            noConnectionAlert.setText(T.generalAlerts.alertNoInternet);
            noConnectionAlert.show();
        }
    }

    /**
     * Show terms and conditions
     */
    private void showTermsAndConditions() {
        // Per-challenge terms that StringUtils.isEmpty treats as empty fall back to the global
        // config's terms text.
        final String terms = StringUtils.isEmpty(challenge2.getTermsAndConditions()) ? AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText() : challenge2.getTermsAndConditions();
        LegalTermsActivity.open(getActivity(), T.driveChallenge.termsAndConditionsAlertTitle, terms);
    }

    /**
     * Show the reminder/accepted challenge dialog
     */
    private void showReminderDialog() {
        final int status = ChallengeUtils.getChallengeStatus(challenge2);
        final String text;

        // Status 0 gives the start-notify text and 1 the end-notify text; any other status leaves
        // it null, so ReminderArg can be null.
        if (status == 0) {
            text = T.driveChallenge.cellSettingsStartNotifyText;
        } else if (status == 1) {
            text = T.driveChallenge.cellSettingsEndNotifyText;
        } else {
            text = null;
        }

        //Pass the share image and the sponsor images only when they are available
        final SoldaniaChallenge challenge = challenge2;
        // The image is passed only if the header image did not fail and canShare holds, and
        // sponsors only if none failed and all images loaded; otherwise the Bundle holds null for
        // them.
        final Bitmap image = headerImageFailed || !canShare() ? null : challengeImage;
        final TreeMap sponsorImages = sponsorImageFailed || !allImagesLoaded() ? null : sponsors;

        //Display dialog
        final ChallengeAcceptedDialog dialog = new ChallengeAcceptedDialog();
        final Bundle args = new Bundle();
        args.putSerializable("ChallengeArg", challenge);
        args.putString("ReminderArg", text);
        args.putParcelable("ChallengeImageArg", image);
        args.putSerializable("ChallengeSponsorsArg", sponsorImages);
        dialog.setArguments(args);
        // Not cancelable, so it closes only through its own controls; a LoadingStateListener built
        // on this fragment and the fragment itself are attached to it.
        dialog.setCancelable(false);
        dialog.setListener(new LoadingStateListener(this));
        dialog.setCallback(this);
        // Shown only while the fragment is attached to an activity.
        if (getActivity() != null) {
            dialog.show(getFragmentManager(), "dialog");
        }
    }

    /**
     * Declares no methods; setLoading checks whether the assigned listener also implements
     * ChallengesDetailActivity.DetailFragmentListener.
     */
    public interface Listener {
    }


    /**
     * These static accessors let other classes in the package read private state without widening
     * the fields' access.
     */
    static SoldaniaChallenge challengeOf(ChallengeAvailableDetailFragment owner) {
        return owner.challenge2;
    }

    static CountDownView countDownOf(ChallengeAvailableDetailFragment owner) {
        return owner.countDown;
    }

    static MGTextView countdownTextOf(ChallengeAvailableDetailFragment owner) {
        return owner.countdownText;
    }

    static Listener listenerOf(ChallengeAvailableDetailFragment owner) {
        return owner.listener;
    }

    static PritaVelView shareViewOf(ChallengeAvailableDetailFragment owner) {
        return owner.shareView;
    }
    static void showReminderDialog(ChallengeAvailableDetailFragment owner) {
        owner.showReminderDialog();
    }

    /**
     * Shows or hides the detail screen's loading overlay while the accepted dialog works.
     */
    static void setLoading(ChallengeAvailableDetailFragment owner, boolean loading) {
        // A null listener, or one of any other type, leaves the loading overlay unchanged.
        if (owner.listener instanceof ChallengesDetailActivity.DetailFragmentListener) {
            ChallengesDetailActivity.DetailFragmentListener detailListener = (ChallengesDetailActivity.DetailFragmentListener) owner.listener;
            if (loading) {
                detailListener.showLoading();
            } else {
                detailListener.hideLoading();
            }
        }
    }

    /**
     * Rebinds the reminder button, which shows the reminder choice only for a joined challenge
     * that has not ended.
     */
    final void setReminderProviderDialogVisible() {
        // Either field can still be null before the view is inflated or a challenge is bound, so
        // the rebind is skipped then.
        if (remindButton != null && challenge2 != null) {
            remindButton.bind(challenge2);
        }
    }
}
