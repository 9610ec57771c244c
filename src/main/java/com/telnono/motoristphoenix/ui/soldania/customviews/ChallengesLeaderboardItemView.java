/*
 * Renders one leaderboard row from a challenge and one of its participants. Every constructor runs
 * initView, which inflates the layout, finds the child views and sets the number formatter's
 * grouping symbol from the app config. bindParticipant then fills the whole row in one pass: the
 * rank and its text size, the avatar, the tier badge, the name and its font, the level alias
 * picked by checkpoint count, and the challenge's target value with its icon. The bound
 * participant is kept and returned by getParticipant.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import mapper.ErrorMapper;

import app.challenges.share.ChallengeUtils;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.ui.customviews.PhoenixCircleImageView;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import config.EnvironmentHolder;
import obritix.RegionUtils;
import solsalin.SsoNavigation;
import util.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * represents a single user in a challenge leaderboard
 */
public class ChallengesLeaderboardItemView extends RelativeLayout {
    private MGTextView positionView;
    private PhoenixCircleImageView pictureView;
    private ImageView ratingLevelView;
    private MGTextView nameView;
    private MGTextView levelView;
    private MGTextView targetValueView;
    private ImageView targetImageView;

    private SoldaniaChallengeParticipant participant;

    /**
     * Groups digits in threes and shows no decimals, so 1234567 becomes "1,234,567" with the
     * default symbol. initView may swap in a different grouping character.
     */
    private DecimalFormat numberFormat = new DecimalFormat("#,###,###,##0");

    public ChallengesLeaderboardItemView(final Context context) {
        super(context);
        initView(context);
    }

    public ChallengesLeaderboardItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChallengesLeaderboardItemView(final Context context, final AttributeSet attrs, final int defa) {
        super(context, attrs, defa);
        initView(context);
    }

    /**
     * bindParticipant uses these child views and numberFormat without checks, so every constructor
     * must reach this method.
     */
    private void initView(final Context context) {
        inflate(context, R.layout.view_challenges_leaderboard_item, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        positionView = findViewById(R.id.challenges_leaderboard_item_position);
        pictureView = findViewById(R.id.challenges_leaderboard_item_picture);
        ratingLevelView = findViewById(R.id.challenges_leaderboard_item_picture_rating_level);
        nameView = findViewById(R.id.challenges_leaderboard_item_name);
        levelView = findViewById(R.id.challenges_leaderboard_item_level);
        targetValueView = findViewById(R.id.challenges_leaderboard_item_target_value);
        targetImageView = findViewById(R.id.challenges_leaderboard_item_target_image);

        // Only the first character of the configured separator is used. When it is empty, the
        // default grouping symbol of a new DecimalFormatSymbols stays in effect.
        DecimalFormatSymbols separatorSymbol = new DecimalFormatSymbols();
        if (!StringUtils.isEmpty(AppConfig.getConfig().getThousandSeparator())) {
            separatorSymbol.setGroupingSeparator(AppConfig.getConfig().getThousandSeparator().charAt(0));
        }
        numberFormat.setDecimalFormatSymbols(separatorSymbol);
    }

    public final SoldaniaChallengeParticipant getParticipant() {
        return participant;
    }

    /**
     * Both arguments are dereferenced, so neither may be null. Each call overwrites what an
     * earlier bind set, except the text size when the position is 9999 or less.
     */
    public final void bindParticipant(SoldaniaChallenge challenge, final SoldaniaChallengeParticipant partic) {
        participant = partic;

        // A participant who has not met the checkpoints shows "-" instead of a rank. The text size
        // below is still chosen from the raw position.
        String positionStr = "-";
        if (participant.areCheckpointsMet()) {
            positionStr = numberFormat.format(participant.getPosition());
        }
        positionView.setText(positionStr);
        int position = this.participant.getPosition();
        // For example, position 12345 (five digits) gets 12sp and 1234567 (seven digits) gets
        // 11sp. Positions up to 9999 keep whatever size the view already has.
        if (position > 9999 && position < 1000000) {
            // 5 - 6 digits
            positionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (position > 999999) {
            positionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }

        // The current user's avatar comes from SsoNavigation.loadAvatar. Every other participant's
        // avatar is loaded from a URL, with the same placeholder drawable used while loading and
        // on error.
        if (this.participant.isCurrentUser()) {
            SsoNavigation.loadAvatar(pictureView, R.drawable.no_profile_pic_image);
        } else {
            String avatarURL = this.participant.getAvatar();
            // An empty avatar falls back to the configured default; a non-empty one is passed
            // through ErrorMapper.avatarUrl before loading.
            if (StringUtils.isEmpty(avatarURL)) {
                avatarURL = AppConfig.getConfig().getDefaultProfileAvatar();
            } else {
                avatarURL = ErrorMapper.avatarUrl(avatarURL);
            }
            pictureView.setImageUrl(
                    avatarURL, R.drawable.no_profile_pic_image, R.drawable.no_profile_pic_image);
        }

        // Bronze is the fallback for any tier that is neither Gold nor Silver.
        int ratingLevelDrawable = R.drawable.rating_level_bronze_circle;
        switch (this.participant.getTier()) {
            case Gold:
                ratingLevelDrawable = R.drawable.rating_level_gold_circle;
                break;

            case Silver:
                ratingLevelDrawable = R.drawable.rating_level_silver_circle;
                break;
        }
        ratingLevelView.setImageResource(ratingLevelDrawable);

        // Both branches set the font explicitly, so a row rebound from the current user to someone
        // else does not keep the bold face.
        if (this.participant.isCurrentUser()) {
            nameView.setText(T.driveChallengeLeaderboard.currentUser);
            PhoenixTypefaceUtils.setFont(nameView, PhoenixTypefaceUtils.PhoenixFont.Bold);
        } else {
            nameView.setText(this.participant.getName());
            PhoenixTypefaceUtils.setFont(nameView, PhoenixTypefaceUtils.PhoenixFont.Book);
        }

        // The checkpoint count is used as an index into the challenge aliases. With 2 checkpoints
        // the alias at index 2 names the level. If there are no aliases, or none at that index,
        // the level line is set to GONE.
        int checkpointCount = ChallengeUtils.countCheckpoints(challenge, participant);

        if (challenge.getAliases() != null && challenge.getAliases().size() > checkpointCount) {
            SoldaniaChallengeAlias aliasItem = challenge.getAliases().get(checkpointCount);
            levelView.setText(aliasItem.getName());
            levelView.setVisibility(View.VISIBLE);
        } else {
            levelView.setVisibility(View.GONE);
        }

        SoldaniaChallenge.Target target = challenge.getTarget();
        // A target outside these three cases leaves the value and icon from any earlier bind.
        switch (target) {
            case DISTANCE:
                // The distance is treated as meters. Imperial markets divide by 1609.34 for miles
                // and others divide by 1000 for kilometers, so 5000 is formatted from about 3.11
                // mi or from 5.0 km.
                String distanceStr = RegionUtils.usesImperialUnits(AppConfig.currentMarket)
                        ? DistanceFormatter.format((float) this.participant.getDistance() / 1609.34f) + T.driveGeneral.distanceAbbrMi
                        : DistanceFormatter.format(this.participant.getDistance() / 1000f) + T.driveGeneral.distanceAbbrKms;
                targetValueView.setText(distanceStr);
                targetImageView.setImageResource(R.drawable.distance_icon_small);
                break;

            case EFFICIENCY:
                targetValueView.setText(StringUtils.format(T.driveGeneral.percentage, this.participant.getEfficiency()));
                targetImageView.setImageResource(R.drawable.efficiency_icon_small);
                break;

            case XP:
                // XP is shown as a plain number, without the grouping separator that numberFormat
                // applies to the rank.
                targetValueView.setText(String.valueOf(this.participant.getExperiencePoints()));
                targetImageView.setImageResource(R.drawable.xp_icon_no_lines);
                break;
        }
    }
}
