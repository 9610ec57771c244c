/*
 * Binds the performance header row: avatar, overall rating and tier, progress toward the next
 * tier, total distance, time, points, journey count, and a spider graph comparing best-route
 * scores with overall values. The constructor looks up each child view once and prepares the
 * points formatter. bindUserInfo then fills every view, and it can run many times as the row is
 * rebound. Tier limits, units and the thousand separator come from the app config and the current
 * market. A null info or zero journeys produces the empty state with zero values.
 */
package app.soldania.routes;

import com.cynovia.common.model.market.Market;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaNiaSpiderGraph;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRatingLevel;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.customviews.RatingProgressBarView;
import com.telnono.motoristphoenix.ui.soldania.customviews.SpiderGraphView;
import com.telnono.motoristphoenix.ui.soldania.tutorial.SoldaniaTierExplanationActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import config.EnvironmentHolder;
import soldania.SoldaniaRepository;
import solsalin.SsoNavigation;
import obritix.RegionUtils;
import util.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class PerformanceHeaderViewHolder extends RecyclerView.ViewHolder {

    private View userInfoContainer;
    private ImageView ratingLevelBadge;
    private PhoenixImageView userPicture;
    private TextView ratingText;
    private TextView nextTierText;
    private RatingProgressBarView ratingProgressBar;
    private TextView totalXpText;
    private TextView distanceText;
    private TextView timeText;
    private TextView historyOverviewLabel;
    private MGTextView totalXpLabel;
    private MGTextView totalXpSuperscript;
    private MGTextView bronzeLabel;
    private MGTextView silverLabel;
    private MGTextView goldLabel;
    private TextView distanceLabel;
    private TextView timeLabel;
    private SpiderGraphView spiderGraphView;
    /**
     * The pattern groups digits in threes, so 1234567 formats as 1,234,567 with the default
     * separator; the constructor may replace that separator with the configured one.
     */
    private DecimalFormat pointsFormat = new DecimalFormat("#,###,###,##0");

    public PerformanceHeaderViewHolder(View itemView) {
        super(itemView);
        this.userInfoContainer = itemView.findViewById(R.id.performance_user_info_container);
        this.ratingLevelBadge = (ImageView) itemView.findViewById(R.id.user_picture_rating_level_foreground);
        this.userPicture = (PhoenixImageView) itemView.findViewById(R.id.user_picture);
        this.ratingText = (TextView) itemView.findViewById(R.id.user_rating_text);
        this.nextTierText = (TextView) itemView.findViewById(R.id.user_next_tier_text);
        this.totalXpLabel = (MGTextView) itemView.findViewById(R.id.total_xp_label);
        this.totalXpText = (TextView) itemView.findViewById(R.id.total_xp);
        this.totalXpSuperscript = (MGTextView) itemView.findViewById(R.id.total_xp_superscript);
        this.distanceText = (TextView) itemView.findViewById(R.id.distance_text);
        this.distanceLabel = (TextView) itemView.findViewById(R.id.distance_label);
        this.timeText = (TextView) itemView.findViewById(R.id.time_text);
        this.timeLabel = (TextView) itemView.findViewById(R.id.time_label);
        this.historyOverviewLabel = (TextView) itemView.findViewById(R.id.history_overview_label);
        this.spiderGraphView = (SpiderGraphView) itemView.findViewById(R.id.spider_graph_view);
        this.ratingProgressBar = (RatingProgressBarView) itemView.findViewById(R.id.rating_progress_bar);
        this.bronzeLabel = (MGTextView) itemView.findViewById(R.id.rating_bronze_label);
        this.silverLabel = (MGTextView) itemView.findViewById(R.id.rating_silver_label);
        this.goldLabel = (MGTextView) itemView.findViewById(R.id.rating_gold_label);
        // Starts from the default locale's symbols and overrides only the grouping separator,
        // using just the first character of the configured string and only when one is set.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        if (!StringUtils.isEmpty(AppConfig.getConfig().getThousandSeparator())) {
            symbols.setGroupingSeparator(AppConfig.getConfig().getThousandSeparator().charAt(0));
        }
        this.pointsFormat.setDecimalFormatSymbols(symbols);
    }

    /**
     * All values default to zero when the info is null, which also forces the zero-journey branch
     * below. Both click listeners are attached again on each call, so they capture the info from
     * the latest bind.
     */
    public final void bindUserInfo(SoldaniaUserInfo userInfo) {
        float rating = 0;
        float totalDistance = 0;
        int numberOfJourneys = 0;
        long totalTime = 0;
        if (userInfo != null) {
            rating = userInfo.getTotalRating();
            totalDistance = userInfo.getTotalDistance();
            totalTime = userInfo.getTotalTime();
            numberOfJourneys = userInfo.getNumberOfJourneys();
        }

        // Profile picture
        SsoNavigation.loadAvatar(this.userPicture, R.drawable.soldania_add_profile_pic_image);

        // Set header text labels
        this.totalXpLabel.setText(T.drivePerformanceOverview.yourOverallXp);
        // Every label is a localized string from T and is set again on each bind together with the
        // values.
        this.totalXpSuperscript.setText(T.driveGeneral.pointsAbbr);
        this.distanceLabel.setText(T.drivePerformanceOverview.totalDistanceText);
        this.timeLabel.setText(T.drivePerformanceOverview.totalTimeText);

        // Set bar labels
        this.bronzeLabel.setText(T.driveGeneral.bronzeText);
        this.silverLabel.setText(T.driveGeneral.silverText);
        this.goldLabel.setText(T.driveGeneral.goldText);

        // Set up spider graph
        MGTextView rightExplanationText = (MGTextView)this.spiderGraphView.findViewById(R.id.spidergraph_right_explanation_text);
        // Both explanation texts sit inside the spider graph view, so they are found through it
        // rather than through the item view.
        MGTextView leftExplanationText = (MGTextView)this.spiderGraphView.findViewById(R.id.spidergraph_left_explanation_text);
        rightExplanationText.setText(T.drivePerformanceOverview.spiderBestText);
        leftExplanationText.setText(T.drivePerformanceOverview.spiderAverageText);
        this.spiderGraphView.setLabels(T.drivePerformanceOverview.spiderBrakingText,
                T.drivePerformanceOverview.spiderPerformanceText,
                T.drivePerformanceOverview.spiderAccelerationText,
                T.drivePerformanceOverview.spiderSmoothText);

        // Set rating
        ratingText.setText(StringUtils.format(T.drivePerformanceOverview.efficiencyText, Math.round(rating)));

        // Set progress bar
        this.ratingProgressBar.setTicks(AppConfig.getConfig().getSoldania().getSilverLimit() / 100.0F, AppConfig.getConfig().getSoldania().getGoldLimit() / 100.0F);

        // Total distance
        Market regionId = AppConfig.currentMarket;
        // The distance is divided by 1609.34 for miles or 1000 for kilometres and truncated by the
        // int cast before grouping, so 16093 becomes 10 mi and 12345 becomes 12 km.
        String totalDistanceText;
        if (RegionUtils.usesImperialUnits(regionId)) {
            totalDistanceText = StringUtils.format("%s%s", this.pointsFormat.format((int)(totalDistance / 1609.34f)), T.driveGeneral.distanceAbbrMi);
        } else {
            totalDistanceText = StringUtils.format("%s%s", this.pointsFormat.format((int)(totalDistance / 1000.0f)), T.driveGeneral.distanceAbbrKms);
        }
        this.distanceText.setText(totalDistanceText);

        // The r-prefixed values feed the best-route graph and the others feed the overall graph;
        // all eight stay zero when there are no journeys.
        int smooth, braking, acc, rat;
        int rSmooth, rBraking, rAcc, rRat;
        // numberOfJourneys is zero both for a null info and for a user with no journeys, so the
        // else branch only runs with a non-null userInfo.
        if (numberOfJourneys == 0) {
            // Rating
            nextTierText.setText(T.drivePerformanceOverview.noStatusText);
            // In the empty state the progress bar sits at zero, only the bronze label is darkened,
            // and time shows zero hours and zero minutes built from the localized abbreviations.
            ratingProgressBar.setProgress(0);

            // Journey count
            historyOverviewLabel.setText(T.drivePerformanceOverview.noJourneysText);

            // Bars
            TextViewColors.setTextColorRes(this.bronzeLabel, R.color.dark_grey);

            // Time
            timeText.setText(StringUtils.format("0%s 00%s", T.driveGeneral.hoursAbbr, T.driveGeneral.minutesAbbr));

            // Total XP
            totalXpText.setText("0");

            rSmooth = rBraking = rAcc = rRat = 0;
            smooth = braking = acc = rat = 0;
        } else {
            // Calc next tier text
            StringBuilder nextTierStringBuilder = new StringBuilder();
            // The text is built from the tier status sentence, then a period and a space, then a
            // hint of what the next tier needs.
            if (userInfo != null) {
                // The level picks both the tier label and which hint case follows; any level other
                // than Gold or Silver is treated as bronze.
                SoldaniaRatingLevel level = SoldaniaRepository.computeRatingLevel(userInfo);
                String levelText = level == SoldaniaRatingLevel.Gold
                        ? T.driveGeneral.goldText
                        : (level == SoldaniaRatingLevel.Silver
                        ? T.driveGeneral.silverText
                        : T.driveGeneral.bronzeText);
                nextTierStringBuilder.append(StringUtils.format(T.drivePerformanceOverview.tierStatusText, levelText));
                nextTierStringBuilder.append(". ");
                float userRating = userInfo.getTotalRating();

                String restOfText = "";
                // For Gold the hint shows the points left to 100. For example, a rating of 93.6
                // gives round(6.4) = 6, shown as a plus percentage before the perfection text.
                // Above 99.5 the rounded remainder is 0 or less, and only the perfection-reached
                // text is shown.
                if (level == SoldaniaRatingLevel.Gold) {
                    int remaining = Math.round(100f - userRating);
                    if (remaining <= 0) {
                        restOfText = T.drivePerformanceOverview.perfectionReachedText;
                    } else {
                        restOfText = "+" + StringUtils.format(T.driveGeneral.percentage, remaining) + " " + T.drivePerformanceOverview.perfectionText;
                    }
                } else if (level == SoldaniaRatingLevel.Silver) {
                    float intoGold = AppConfig.getConfig().getSoldania().getGoldLimit();
                    // A silver level whose rating is already above the gold limit gets a distance
                    // hint instead of a percentage hint.
                    if (userRating > intoGold) {
                        // Distance still to drive within silver to reach gold
                        float movement = AppConfig.getConfig().getSoldania().getTierMovementWithinSilver() * 1000;
                        movement -= userInfo.getDistanceInSilver();
                        String movementStr;
                        if (RegionUtils.usesImperialUnits(regionId)) {
                            movementStr = DistanceFormatter.format(movement / 1609.34f) + T.driveGeneral.distanceAbbrMi;
                        } else {
                            movementStr = DistanceFormatter.format(movement / 1000) + T.driveGeneral.distanceAbbrKms;
                        }
                        restOfText = "+" + movementStr + " " + StringUtils.format(T.drivePerformanceOverview.withinText, T.driveGeneral.silverText) + " " + StringUtils.format(T.drivePerformanceOverview.toEarnText, T.driveGeneral.goldText);
                    } else {
                        // These are the percentage points needed to pass the gold limit: with a
                        // limit of 80 and a rating of 75.4, round(80 + 1 - 75.4) = round(5.6) = 6.
                        int remaining = Math.round(intoGold + 1 - userRating);
                        restOfText = "+" + StringUtils.format(T.driveGeneral.percentage, remaining) + " " + StringUtils.format(T.drivePerformanceOverview.toEarnText, T.driveGeneral.goldText);
                    }
                } else {
                    float intoSilver = AppConfig.getConfig().getSoldania().getSilverLimit();
                    // Bronze follows the same two cases as silver, measured against the silver
                    // limit and the distance driven within bronze.
                    if (userRating > intoSilver) {
                        // Distance still to drive within bronze to reach silver
                        float movement = AppConfig.getConfig().getSoldania().getTierMovementWithinBronze() * 1000;
                        movement -= userInfo.getDistanceInBronze();
                        String movementStr;
                        if (RegionUtils.usesImperialUnits(regionId)) {
                            movementStr = DistanceFormatter.format(movement / 1609.34f) + T.driveGeneral.distanceAbbrMi;
                        } else {
                            movementStr = DistanceFormatter.format(movement / 1000) + T.driveGeneral.distanceAbbrKms;
                        }
                        restOfText = "+" + movementStr + " " + StringUtils.format(T.drivePerformanceOverview.withinText, T.driveGeneral.bronzeText) + " " + StringUtils.format(T.drivePerformanceOverview.toEarnText, T.driveGeneral.silverText);
                    } else {
                        // For example, a silver limit of 60 and a rating of 58.2 give round(2.8) =
                        // 3.
                        int remaining = Math.round(intoSilver + 1 - userRating);
                        restOfText = "+" + StringUtils.format(T.driveGeneral.percentage, remaining) + " " + StringUtils.format(T.drivePerformanceOverview.toEarnText, T.driveGeneral.silverText);
                    }
                }

                nextTierStringBuilder.append(restOfText);
            }

            // Set next tier text
            nextTierText.setText(nextTierStringBuilder.toString());

            // Rating
            SoldaniaRatingLevel ratingLevel = SoldaniaRepository.computeRatingLevel(userInfo);
            if (ratingLevel == SoldaniaRatingLevel.Gold) {
                ratingLevelBadge.setImageResource(R.drawable.rating_level_gold_circle);
            } else if (ratingLevel == SoldaniaRatingLevel.Silver) {
                ratingLevelBadge.setImageResource(R.drawable.rating_level_silver_circle);
            } else if (ratingLevel == SoldaniaRatingLevel.Bronze) {
                ratingLevelBadge.setImageResource(R.drawable.rating_level_bronze_circle);
            }
            this.ratingProgressBar.setLevel(ratingLevel);
            float progress;
            // Progress is the rating as a fraction of 100, capped at the next tier's tick for
            // Silver and Bronze. The ticks set above use limit / 100, so a silver limit of 60 sits
            // at 0.6. For example, silver with a gold limit of 80 and a rating of 85 gives
            // min(0.8, 0.85) = 0.8. Gold, and any other level through default, uses the raw
            // fraction.
            switch (ratingLevel) {
                default:
                case Gold:
                    progress = rating / 100;
                    break;
                case Silver:
                    progress = Math.min(AppConfig.getConfig().getSoldania().getGoldLimit() / 100.0F, rating / 100);
                    break;
                case Bronze:
                    progress = Math.min(AppConfig.getConfig().getSoldania().getSilverLimit() / 100.0F, rating / 100);
                    break;
            }
            this.ratingProgressBar.setProgress(progress);

            // Bars
            TextViewColors.setTextColorRes(this.bronzeLabel, ratingLevel == SoldaniaRatingLevel.Bronze ? R.color.dark_grey : R.color.light_grey);
            // Only the label of the current level is dark grey; the other two labels are light
            // grey.
            TextViewColors.setTextColorRes(this.silverLabel, ratingLevel == SoldaniaRatingLevel.Silver ? R.color.dark_grey : R.color.light_grey);
            TextViewColors.setTextColorRes(this.goldLabel, ratingLevel == SoldaniaRatingLevel.Gold ? R.color.dark_grey : R.color.light_grey);

            // Time
            timeText.setText(SoldaniaRepository.formatDuration(false, totalTime));

            // Total XP
            totalXpText.setText(this.pointsFormat.format(userInfo.getTotalPoints()));

            // Journey count
            historyOverviewLabel.setText(StringUtils.format(T.drivePerformanceOverview.journeyHistoryHeaderText, numberOfJourneys));

            // These are the rounded best-route scores; the overall values below come from the
            // totals and averages of the same info.
            rSmooth = Math.round(userInfo.getBestRouteAcceleration());
            rBraking = Math.round(userInfo.getBestRouteBraking());
            rAcc = Math.round(userInfo.getBestRouteRating());
            rRat = Math.round(userInfo.getBestRouteSmoothScore());
            smooth = Math.round(userInfo.getOverallHarshAcc());
            braking = Math.round(userInfo.getOverallHarshBraking());
            acc = Math.round(userInfo.getTotalRating());
            rat = Math.round(userInfo.getAverageSmoothScore());
        }

        // Update spider graphs
        spiderGraphView.setVisibility(View.VISIBLE);

        // Best-route values build the dark blue graph and overall values build the red one. Each
        // explanation label gets a badge drawable in the matching colour on its left.
        SoldaNiaSpiderGraph primaryGraph = new SoldaNiaSpiderGraph(rBraking, rAcc, rSmooth, rRat, ContextCompat.getColor(this.itemView.getContext(), R.color.dark_blue), 0.75f);
        TextView secondaryTextView = rightExplanationText;
        TextView view = secondaryTextView;
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(spiderGraphView.getContext(), R.drawable.drive_badge_blue), null, null, null);

        SoldaNiaSpiderGraph secondaryGraph = new SoldaNiaSpiderGraph(braking, acc, smooth, rat, ContextCompat.getColor(itemView.getContext(), R.color.red), 0.5f);
        TextView mTextView = leftExplanationText;
        TextView textView = mTextView;
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(spiderGraphView.getContext(), R.drawable.drive_badge_red), null, null, null);

        // The overall graph is passed first and the best-route graph second.
        spiderGraphView.setGraphs(secondaryGraph, primaryGraph);
        // Tapping the avatar logs an analytics event and opens the profile; the item view's
        // context must be an Activity for the cast to succeed.
        userPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GAEvent.SoldaniaOpenSoldaniaSettingsFromPerformance.send();
                SsoNavigation.openProfile((Activity) itemView.getContext());
            }
        });
        // Tapping the user info area logs an event and opens the tier explanation screen, passing
        // the info from this bind under "USER_INFO_KEY".
        userInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GAEvent.SoldaniaRatingExplanation.send();

                Activity context = (Activity) itemView.getContext();
                Intent intent = new Intent(context, SoldaniaTierExplanationActivity.class);
                intent.putExtra("USER_INFO_KEY", userInfo);
                context.startActivity(intent);
            }
        });
    }
}
