/*
 * Explains the three drive tiers, bronze, silver and gold, with each tier's efficiency score range
 * and minimum distance taken from the Soldania config, then highlights the user's current tier.
 * The user info passed in the intent decides the rating badge, and the text of the other two tiers
 * is greyed out. Distances are shown in miles for markets that use imperial units and in
 * kilometres elsewhere. On every resume the drive-inactive check runs and the profile avatar is
 * reloaded; the avatar's container opens the profile screen on tap.
 */
package com.telnono.motoristphoenix.ui.soldania.tutorial;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.customviews.PhoenixCircleImageView;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SoldaNia;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import config.EnvironmentHolder;
import soldania.SoldaniaRepository;
import solsalin.SsoNavigation;
import obritix.RegionUtils;
import util.StringUtils;

public class SoldaniaTierExplanationActivity extends BaseActionBarActivity implements View.OnClickListener {

    protected View tierContainer;
    protected PhoenixCircleImageView profileImage;
    protected ImageView ratingImage;
    protected MGTextView bronzeStatus;
    protected MGTextView bronzeEfficiency;
    protected MGTextView bronzeMinDistance;
    protected MGTextView silverStatus;
    protected MGTextView silverEfficiency;
    protected MGTextView silverMinDistance;
    protected MGTextView goldStatus;
    protected MGTextView goldEfficiency;
    protected MGTextView goldMinDistance;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        tierContainer = findViewById(R.id.main_tier_explanation_container);
        profileImage = (PhoenixCircleImageView) findViewById(R.id.driver_profile_image);
        ratingImage = (ImageView) findViewById(R.id.driver_rating_image);
        bronzeStatus = (MGTextView) findViewById(R.id.bronze_status);
        bronzeEfficiency = (MGTextView) findViewById(R.id.bronze_efficiency_score);
        bronzeMinDistance = (MGTextView) findViewById(R.id.bronze_min_distance);

        silverStatus = (MGTextView) findViewById(R.id.silver_status);
        silverEfficiency = (MGTextView) findViewById(R.id.silver_efficiency_score);
        silverMinDistance = (MGTextView) findViewById(R.id.silver_min_distance);

        goldStatus = (MGTextView) findViewById(R.id.gold_status);
        goldEfficiency = (MGTextView) findViewById(R.id.gold_efficiency_score);
        goldMinDistance = (MGTextView) findViewById(R.id.gold_min_distance);

        findViewById(R.id.driver_profile_image_container).setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with a SoldaniaUserInfo under "USER_INFO_KEY"; a value of
        // another type fails the cast.
        SoldaniaUserInfo userInfo = (SoldaniaUserInfo) bundle.get("USER_INFO_KEY");

        setScreenTitles(T.drivePerformanceTierExplanation.tierExplanationHeaderText, null);
        SoldaNia config = AppConfig.getConfig().getSoldania();
        // Without a Soldania config the tier texts keep their layout defaults, but the badge and
        // greying below are still applied.
        if(config != null) {
            String minDistanceText;
            String minDistanceBronze;
            String minDistanceSilver;
            // In the imperial branch each value is divided by 1609.34. The two tier movement
            // values are first scaled by 1000, so a tier movement of 5 gives 5 * 1000 / 1609.34 ≈
            // 3.11 before formatting, while the route minimum is divided as it stands. The metric
            // branch formats all three values unchanged.
            if(RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
                minDistanceText = DistanceFormatter.formatDistance(config.getMinimumDistanceToSaveRoute() /
                        1609.34F) + " " + T.driveGeneral.distanceAbbrMi;

                // Bronze multiplies before dividing and silver divides before multiplying; both
                // give the same value up to float rounding.
                minDistanceBronze = DistanceFormatter.formatDistance(config.getTierMovementWithinBronze() * 1000 /
                        1609.34F) + " " + T.driveGeneral.distanceAbbrMi;

                minDistanceSilver = DistanceFormatter.formatDistance(config.getTierMovementWithinSilver() /
                        1609.34F * 1000) + " " + T.driveGeneral.distanceAbbrMi;
            } else {
                minDistanceText = DistanceFormatter.formatDistance(config.getMinimumDistanceToSaveRoute()) + " " + T.driveGeneral.distanceAbbrKms;
                minDistanceBronze = DistanceFormatter.formatDistance(config.getTierMovementWithinBronze()) + " " + T.driveGeneral.distanceAbbrKms;
                minDistanceSilver = DistanceFormatter.formatDistance(config.getTierMovementWithinSilver()) + " " + T.driveGeneral.distanceAbbrKms;
            }

            // Each row is filled from shared format strings: tier name, score range and a
            // distance. The bronze row shows the minimum route distance, the silver row the
            // within-bronze movement distance, and the gold row the within-silver distance.
            bronzeStatus.setText(StringUtils.format(T.drivePerformanceTierExplanation.tierStatusText, T.driveGeneral.bronzeText));
            // Bronze's range runs from the bronze limit to the silver limit, each rounded to the
            // nearest integer.
            bronzeEfficiency.setText(StringUtils.format(T.drivePerformanceTierExplanation.efficiencyDriveRankingText,
                    Math.round(config.getBronzeLimit()), Math.round(config.getSilverLimit())));
            bronzeMinDistance.setText(StringUtils.format(T.drivePerformanceTierExplanation.minDistanceDriveRankingText, minDistanceText));

            silverStatus.setText(StringUtils.format(T.drivePerformanceTierExplanation.tierStatusText, T.driveGeneral.silverText));
            // Adding 1 before rounding starts silver just above the silver limit: a silver limit
            // of 60.4 gives round(61.4) = 61, with the upper end at the rounded gold limit.
            silverEfficiency.setText(StringUtils.format(T.drivePerformanceTierExplanation.efficiencyDriveRankingText,
                    Math.round(config.getSilverLimit() + 1), Math.round(config.getGoldLimit())));
            silverMinDistance.setText(StringUtils.format(T.drivePerformanceTierExplanation.minDistanceDriveRankingText, minDistanceBronze));

            goldStatus.setText(StringUtils.format(T.drivePerformanceTierExplanation.tierStatusText, T.driveGeneral.goldText));
            // Gold's range starts one above the gold limit and always ends at 100.
            goldEfficiency.setText(StringUtils.format(T.drivePerformanceTierExplanation.efficiencyDriveRankingText,
                    Math.round(config.getGoldLimit() + 1), 100));
            goldMinDistance.setText(StringUtils.format(T.drivePerformanceTierExplanation.minDistanceDriveRankingText, minDistanceSilver));
        }

        // Only the user's tier keeps its normal colour, and the three text views of each other
        // tier turn medium grey. Gold and Silver are matched explicitly; any other level falls to
        // the default branch and shows the bronze badge.
        switch (SoldaniaRepository.computeRatingLevel(userInfo)) {
            case Gold:
                ratingImage.setImageResource(R.drawable.rating_level_gold_circle);
                TextViewColors.setTextColorRes(bronzeStatus, R.color.medium_grey);
                TextViewColors.setTextColorRes(bronzeEfficiency, R.color.medium_grey);
                TextViewColors.setTextColorRes(bronzeMinDistance, R.color.medium_grey);
                TextViewColors.setTextColorRes(silverStatus, R.color.medium_grey);
                TextViewColors.setTextColorRes(silverEfficiency, R.color.medium_grey);
                TextViewColors.setTextColorRes(silverMinDistance, R.color.medium_grey);
                break;
            case Silver:
                ratingImage.setImageResource(R.drawable.rating_level_silver_circle);
                TextViewColors.setTextColorRes(bronzeStatus, R.color.medium_grey);
                TextViewColors.setTextColorRes(bronzeEfficiency, R.color.medium_grey);
                TextViewColors.setTextColorRes(bronzeMinDistance, R.color.medium_grey);
                TextViewColors.setTextColorRes(goldStatus, R.color.medium_grey);
                TextViewColors.setTextColorRes(goldEfficiency, R.color.medium_grey);
                TextViewColors.setTextColorRes(goldMinDistance, R.color.medium_grey);
                break;
            default:
                ratingImage.setImageResource(R.drawable.rating_level_bronze_circle);
                TextViewColors.setTextColorRes(silverStatus, R.color.medium_grey);
                TextViewColors.setTextColorRes(silverEfficiency, R.color.medium_grey);
                TextViewColors.setTextColorRes(silverMinDistance, R.color.medium_grey);
                TextViewColors.setTextColorRes(goldStatus, R.color.medium_grey);
                TextViewColors.setTextColorRes(goldEfficiency, R.color.medium_grey);
                TextViewColors.setTextColorRes(goldMinDistance, R.color.medium_grey);
                break;
        }
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        SsoNavigation.finishIfDriveInactive(this);
        // The avatar is loaded on each resume rather than once in onCreateInternal, after the
        // drive-inactive check, with no_profile_pic_image as the drawable argument.
        SsoNavigation.loadAvatar(profileImage, R.drawable.no_profile_pic_image);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_soldania_tier_explanation;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The profile image container, not the image itself, is the registered click target.
        if(id == R.id.driver_profile_image_container) {
            SsoNavigation.openProfile(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
