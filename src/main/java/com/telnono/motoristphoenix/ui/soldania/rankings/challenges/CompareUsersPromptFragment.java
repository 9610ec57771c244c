/*
 * Shows a card comparing the current user with another challenge participant. The header shows the
 * other user's avatar, tier badge, position, checkpoint alias and experience points. Below it,
 * three rows for efficiency, distance and journeys each show both users' values and the
 * challenge's qualifying target. The challenge and both participants are passed in the arguments
 * bundle: newInstance writes them and onCreateView reads them back, so the fragment must be built
 * through newInstance. Creating the view sends an analytics event, and a click can remove the
 * fragment.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import config.AppConfig;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.challenges.share.ChallengeUtils;
import app.ui.fragment.BaseFragment;
import util.StringUtils;
import solsalin.SsoNavigation;
import obritix.RegionUtils;
import config.EnvironmentHolder;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRatingLevel;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.text.DecimalFormat;

public class CompareUsersPromptFragment extends BaseFragment implements View.OnClickListener {

    private ImageView currentUserBadge;
    private TextView currentUserType;
    private TextView compareVs;
    private ImageView otherUserBadge;
    private TextView otherUserType;
    private PhoenixImageView otherUserAvatarMain;
    private ImageView otherUserBadgeMain;
    private TextView otherUserPosition;
    private TextView otherUserName;
    private TextView otherUserStatus;
    private TextView otherUserXp;
    private TextView xpUnits;
    private PhoenixImageView currentUserAvatar;
    private PhoenixImageView otherUserAvatar;
    private TextView efficiencyCurrentUserTarget;
    private TextView efficiencyTargetName;
    private TextView efficiencyTargetToQualify;
    private TextView efficiencyOtherUserTarget;
    private TextView distanceCurrentUserTarget;
    private TextView distanceTargetName;
    private TextView distanceTargetToQualify;
    private TextView distanceOtherUserTarget;
    private TextView journeysCurrentUserTarget;
    private TextView journeysTargetName;
    private TextView journeysTargetToQualify;
    private TextView journeysOtherUserTarget;

    /**
     * Groups thousands and prints no decimals, so position 12345 shows as "#12,345", with the
     * grouping separator taken from the default locale.
     */
    private DecimalFormat numberFormat = new DecimalFormat("#,###,###,##0");

    /**
     * Stores all three objects as Serializable arguments under fixed keys that onCreateView reads
     * back by the same strings, so the keys must stay in step between the two methods.
     */
    public static CompareUsersPromptFragment newInstance(SoldaniaChallenge challenge, SoldaniaChallengeParticipant currentUser, SoldaniaChallengeParticipant otherUser) {
        CompareUsersPromptFragment fragment = new CompareUsersPromptFragment();

        Bundle args = new Bundle();

        args.putSerializable("challengeArg", challenge);
        args.putSerializable("currentUserArg", currentUser);
        args.putSerializable("otherUserArg", otherUser);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Gold and Silver get their own circles; every other level falls through to the bronze circle.
     * A null level throws a NullPointerException from the enum switch.
     */
    private static int getRatingCircleResId(SoldaniaRatingLevel soldaniaRatingLevel) {
        int resId;

        switch (soldaniaRatingLevel) {
        case Gold:
            resId = R.drawable.rating_level_gold_circle;

            break;

        case Silver:
            resId = R.drawable.rating_level_silver_circle;

            break;

        default:
            resId = R.drawable.rating_level_bronze_circle;

            break;
        }

        return resId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenges_compare_users_prompt, container, false);

        otherUserAvatarMain = (PhoenixImageView) view.findViewById(R.id.other_user_avatar_main);
        otherUserBadgeMain = (ImageView) view.findViewById(R.id.other_user_badge_main);
        otherUserPosition = (TextView) view.findViewById(R.id.other_user_position);
        otherUserName = (TextView) view.findViewById(R.id.other_user_name);
        otherUserStatus = (TextView) view.findViewById(R.id.other_user_status);
        otherUserXp = (TextView) view.findViewById(R.id.other_user_xp);
        xpUnits = (TextView) view.findViewById(R.id.xp_units);
        currentUserAvatar = (PhoenixImageView) view.findViewById(R.id.current_user_avatar);
        currentUserBadge = (ImageView) view.findViewById(R.id.current_user_badge);
        currentUserType = (TextView) view.findViewById(R.id.current_user_type);
        compareVs = (TextView) view.findViewById(R.id.compare_vs);
        otherUserAvatar = (PhoenixImageView) view.findViewById(R.id.other_user_avatar);
        otherUserBadge = (ImageView) view.findViewById(R.id.other_user_badge);
        otherUserType = (TextView) view.findViewById(R.id.other_user_type);

        // containerView is reused for each of the three rows. Lookups are scoped to it because ids
        // such as current_user_target repeat in every row.
        View containerView = view.findViewById(R.id.efficiency_target_container);
        efficiencyCurrentUserTarget = (TextView) containerView.findViewById(R.id.current_user_target);
        efficiencyTargetName = (TextView) containerView.findViewById(R.id.target_name);
        efficiencyTargetToQualify = (TextView) containerView.findViewById(R.id.target_to_qualify);
        efficiencyOtherUserTarget = (TextView) containerView.findViewById(R.id.other_user_target);

        containerView = view.findViewById(R.id.distance_target_container);
        distanceCurrentUserTarget = (TextView) containerView.findViewById(R.id.current_user_target);
        distanceTargetName = (TextView) containerView.findViewById(R.id.target_name);
        distanceTargetToQualify = (TextView) containerView.findViewById(R.id.target_to_qualify);
        distanceOtherUserTarget = (TextView) containerView.findViewById(R.id.other_user_target);

        containerView = view.findViewById(R.id.journeys_target_container);
        journeysCurrentUserTarget = (TextView) containerView.findViewById(R.id.current_user_target);
        journeysTargetName = (TextView) containerView.findViewById(R.id.target_name);
        journeysTargetToQualify = (TextView) containerView.findViewById(R.id.target_to_qualify);
        journeysOtherUserTarget = (TextView) containerView.findViewById(R.id.other_user_target);

        // The root view handles its own clicks; onClick acts only when the clicked view's id is
        // challenges_compare_users_prompt_container.
        view.setOnClickListener(this);

        //set data
        SoldaniaChallenge challenge = (SoldaniaChallenge) getArguments().getSerializable("challengeArg");
        SoldaniaChallengeParticipant currentUser = (SoldaniaChallengeParticipant) getArguments().getSerializable("currentUserArg");
        SoldaniaChallengeParticipant otherUser = (SoldaniaChallengeParticipant) getArguments().getSerializable("otherUserArg");

        //main info
        otherUserAvatarMain.setImageUrl(otherUser.getAvatar(), R.drawable.no_profile_pic_image, R.drawable.no_profile_pic_image);
        otherUserBadgeMain.setImageResource(getRatingCircleResId(otherUser.getTier()));

        String userPosition;
        // Only a participant who has met the checkpoints shows a ranked position; anyone else
        // shows "-".
        if (otherUser.areCheckpointsMet()) {
            userPosition = "#" + numberFormat.format(otherUser.getPosition());
        } else {
            userPosition = "-";
        }
        otherUserPosition.setText(userPosition);
        otherUserName.setText(otherUser.getName());

        //current level
        int currentLevel = ChallengeUtils.countCheckpoints(challenge, otherUser);
        if (challenge.getAliases() == null || challenge.getAliases().size() <= currentLevel) {
            otherUserStatus.setVisibility(View.GONE);
        } else {
            otherUserStatus.setText(challenge.getAliases().get(currentLevel).getName());
        }

        otherUserXp.setText(String.valueOf(otherUser.getExperiencePoints()));
        xpUnits.setText(T.driveGeneral.pointsAbbr);

        //current user
        currentUserBadge.setImageResource(getRatingCircleResId(currentUser.getTier()));
        // The current user's avatar is loaded through SsoNavigation, not from
        // currentUser.getAvatar(), unlike the other user's avatar, which comes from the
        // participant record.
        SsoNavigation.loadAvatar(currentUserAvatar, R.drawable.no_profile_pic_image);
        currentUserType.setText(T.driveChallengeLeaderboard.currentUser);

        //other user
        compareVs.setText(T.driveChallengeLeaderboard.compareUsersVersus);
        otherUserBadge.setImageResource(getRatingCircleResId(otherUser.getTier()));
        otherUserAvatar.setImageUrl(otherUser.getAvatar(), R.drawable.no_profile_pic_image, R.drawable.no_profile_pic_image);
        otherUserType.setText(T.driveChallengeLeaderboard.compareUsersOtherUser);

        //efficiency
        efficiencyCurrentUserTarget.setText(StringUtils.format(T.driveGeneral.percentage, currentUser.getEfficiency()));
        efficiencyTargetName.setText(T.driveChallenge.efficiencyText);
        efficiencyTargetName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.efficiency_icon_small, 0, 0, 0);
        efficiencyOtherUserTarget.setText(StringUtils.format(T.driveGeneral.percentage, otherUser.getEfficiency()));
        // A checkpoint of 0 hides the qualify line rather than showing a zero target; the same
        // rule holds for the distance and journeys rows.
        if (challenge.getCheckpointEfficiency() != 0) {
            String target = StringUtils.format(T.driveGeneral.percentage, challenge.getCheckpointEfficiency());
            String targetText = StringUtils.format(T.driveChallengeLeaderboard.compareUsersTargetToQualify, target);

            efficiencyTargetToQualify.setText(targetText);
        } else {
            efficiencyTargetToQualify.setVisibility(View.GONE);
        }

        //distance
        distanceCurrentUserTarget.setText(formatDistance(currentUser.getDistance().intValue()));
        distanceTargetName.setText(T.driveChallenge.distanceText);
        distanceTargetName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.distance_icon_small, 0, 0, 0);
        distanceOtherUserTarget.setText(formatDistance(otherUser.getDistance().intValue()));
        if (challenge.getCheckpointDistance() != 0) {
            String target = formatDistance(challenge.getCheckpointDistance());
            String targetText = StringUtils.format(T.driveChallengeLeaderboard.compareUsersTargetToQualify, target);

            distanceTargetToQualify.setText(targetText);
        } else {
            distanceTargetToQualify.setVisibility(View.GONE);
        }

        //journeys
        journeysCurrentUserTarget.setText(String.valueOf(currentUser.getJourneys()));
        journeysTargetName.setText(T.driveChallenge.journeysText);
        journeysTargetName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.journey_icon_small, 0, 0, 0);
        journeysOtherUserTarget.setText(String.valueOf(otherUser.getJourneys()));
        // The journeys target goes into the qualify text as the raw checkpoint count, not
        // pre-formatted as the efficiency and distance targets are.
        if (challenge.getCheckpointJourneys() != 0) {
            String targetText = StringUtils.format(T.driveChallengeLeaderboard.compareUsersTargetToQualify, challenge.getCheckpointJourneys());

            journeysTargetToQualify.setText(targetText);
        } else {
            journeysTargetToQualify.setVisibility(View.GONE);
        }

        // Sent each time the view is created, not once per fragment instance.
        GAEvent.SoldaniaChallengeSelectParticipant.send();

        return view;
    }

    @Override
    public final void onClick(View view) {
        // The fragment removes itself only when the click is on the prompt container and this
        // fragment manager holds a fragment tagged "dialog"; any other click is ignored.
        if (view.getId() == R.id.challenges_compare_users_prompt_container) {
            if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("dialog") != null) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();
            }
        }
    }

    // Converts metres to miles or kilometres, depending on the region's units
    private static String formatDistance(float distanceInMeters) {
        String distance;
        String abbreviation;

        // The input is metres. Imperial markets divide by 1609.34 metres per mile and others by
        // 1000, so 8046.7 m is about 5.0 mi or 8.05 km. The number is followed by the matching
        // abbreviation with no space between them.
        if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
            distance = DistanceFormatter.format(distanceInMeters / 1609.34F);
            abbreviation = T.driveGeneral.distanceAbbrMi;
        } else {
            distance = DistanceFormatter.format(distanceInMeters / 1000F);
            abbreviation = T.driveGeneral.distanceAbbrKms;
        }

        return distance + abbreviation;
    }
}
