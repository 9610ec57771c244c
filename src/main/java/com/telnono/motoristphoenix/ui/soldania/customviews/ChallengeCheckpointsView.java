/*
 * Horizontal row of three checkpoint tiles for a challenge: efficiency, distance and journeys.
 * bind fills each tile by its child index with a title, a current-over-target text whose part
 * before the slash is bold, an icon and a progress ring. A tile whose target is zero is hidden and
 * its share taken off the weight sum, and if all three are hidden the whole row is hidden. Taps on
 * a tile are matched by view id to the matching callback of the CheckpointClickListener.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import config.AppConfig;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.T;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.sitibv.motorist.R;

import config.EnvironmentHolder;
import obritix.RegionUtils;
import util.StringUtils;

public class ChallengeCheckpointsView extends LinearLayout implements View.OnClickListener {

    /**
     * Receives tile taps; while it is null, taps are ignored.
     */
    private CheckpointClickListener listener;

    private void init(Context context) {
        inflate(context, R.layout.view_challenge_checkpoints, this);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Bolds the text before the first "/", e.g. "40/100%" bolds "40".
     */
    private static void setBoldPrefix(TextView text, String prefix) {
        // With no "/" in the string, parts[0] is the whole string and all of it is bolded.
        String[] parts = prefix.split("/");

        Spannable string = new SpannableStringBuilder(prefix);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, parts[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(string);
    }

    /**
     * Hide the view if the number is zero. It also adjusts the weight sum of the LinearLayout
     *
     * @param view    view to be hidden
     * @param checker number to be compared against the 0
     * @return true if the item was hidden
     */
    private boolean hideIfZero(View view, float checker) {
        // Targets are passed as floats, so this is an exact comparison with zero.
        if (checker == 0) {
            view.setVisibility(View.GONE);
            // Lowers the sum by one per hidden tile: one tile hidden after bind's reset leaves a
            // sum of 2.
            setWeightSum(getWeightSum() - 1);
            return true;
        }

        return false;
    }

    public ChallengeCheckpointsView(Context context) {
        super(context);

        inflate(context, R.layout.view_challenge_checkpoints, this);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public ChallengeCheckpointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setListener(CheckpointClickListener listener) {
        this.listener = listener;
    }

    public final void bind(SoldaniaChallenge challenge) {
        // Resets the weight sum on every bind so earlier hidden tiles do not keep shrinking it;
        // the row and tiles hidden by a previous bind are made visible again here.
        setWeightSum(3);
        setVisibility(View.VISIBLE);

        // The child index picks the tile kind, so the layout's children must be in efficiency,
        // distance, journeys order.
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            itemView.setVisibility(View.VISIBLE);

            TextView title = itemView.findViewById(R.id.challenge_checkpoint_title);
            TextView description = itemView.findViewById(R.id.challenge_checkpoint_value);
            ImageView icon = itemView.findViewById(R.id.challenge_checkpoint_icon);
            ChallengeCheckpointsCircleView circle = itemView.findViewById(R.id.challenge_checkpoint_circle);

            switch (i) {
                case 0: //Efficiency
                    if (hideIfZero(itemView, challenge.getCheckpointEfficiency())) {
                        break;
                    }

                    title.setText(T.driveChallenge.efficiencyText);

                    // Efficiency 40 with a target of 100 passes "40/100" into the percentage
                    // template, and the result is bolded up to its first "/".
                    setBoldPrefix(description, StringUtils.format(T.driveGeneral.percentage, (challenge.getEfficiency() + "/" + challenge.getCheckpointEfficiency())));

                    // Reached only with a nonzero target, because a zero target broke out above.
                    // Casting both operands to float keeps the fraction: 40 of 100 gives 0.4.
                    float normalizedEfficiency = (float) challenge.getEfficiency() / (float) challenge.getCheckpointEfficiency();

                    icon.setImageResource(R.drawable.efficiency_icon);
                    icon.setImageResource(R.drawable.efficiency_icon);
                    // The ring width comes from a dimension resource in pixels and replaces the
                    // ring's 6 dp default.
                    circle.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.challenge_checkpoint_uncompleted_circumference_width));
                    circle.setProgress(normalizedEfficiency);
                    circle.setProgressColor(R.color.smooth_green);

                    break;
                case 1: //Distance
                    if (hideIfZero(itemView, challenge.getCheckpointDistance())) {
                        break;
                    }

                    title.setText(T.driveChallenge.distanceText);

                    float challengeDistance = challenge.getDistance();
                    float checkpointDistance = challenge.getCheckpointDistance();

                    String distanceAbbr;
                    float scale;

                    // Raw distances are divided by 1609.34 for miles in imperial markets, or by
                    // 1000 for kilometers otherwise, so they are treated as meters: 5000 of 10000
                    // becomes 5 of 10 km before formatting.
                    if (RegionUtils.usesImperialUnits(AppConfig.currentMarket))
                    {
                        scale = 1609.34F;
                        distanceAbbr = T.driveGeneral.distanceAbbrMi;
                    }
                    else {
                        scale = 1000F;
                        distanceAbbr = T.driveGeneral.distanceAbbrKms;
                    }
                    setBoldPrefix(description,
                            DistanceFormatter.format(challengeDistance / scale) + "/" +
                                    DistanceFormatter.format(checkpointDistance / scale) + distanceAbbr);

                    // The ratio has no unit, so it uses the raw values: 5000 of 10000 gives 0.5.
                    float normalizedDistance = challenge.getDistance() / challenge.getCheckpointDistance();

                    icon.setImageResource(R.drawable.distance_icon);
                    circle.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.challenge_checkpoint_uncompleted_circumference_width));
                    circle.setProgress(normalizedDistance);
                    circle.setProgressColor(R.color.dark_grey);
                    break;
                case 2: //Journeys
                    if (hideIfZero(itemView, challenge.getCheckpointJourneys())) {
                        break;
                    }
                    title.setText(T.driveChallenge.journeysText);

                    setBoldPrefix(description, challenge.getJourneys() + "/" + challenge.getCheckpointJourneys());

                    // Same float division as efficiency: 3 of 4 journeys gives 0.75.
                    float normalizedJourneys = (float) challenge.getJourneys() / (float) challenge.getCheckpointJourneys();

                    icon.setImageResource(R.drawable.journey_icon);
                    circle.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.challenge_checkpoint_uncompleted_circumference_width));
                    circle.setProgress(normalizedJourneys);
                    circle.setProgressColor(R.color.medium_blue);
                    break;
            }

            // Each tile gets this view as its click handler, hidden or not; onClick tells them
            // apart by view id.
            itemView.setOnClickListener(this);
        }

        // Counts the tiles hidden in this bind; only when all three are gone is the whole row
        // hidden.
        int hiddenItems = 0;
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j).getVisibility() == View.GONE) {
                hiddenItems++;
            }
        }

        if (hiddenItems == 3) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        int id = view.getId();
        // Matching uses the tile's id from the layout, not its child position.
        if (id == R.id.challenge_checkpoints_efficiency) {
            listener.onEfficiencyClick();
        } else if (id == R.id.challenge_checkpoints_distance) {
            listener.onDistanceClick();
        } else if (id == R.id.challenge_checkpoints_journeys) {
            listener.onJourneysClick();
        }
    }

    /**
     * One callback for each tile kind, fired from onClick.
     */
    public interface CheckpointClickListener {
        void onEfficiencyClick();

        void onDistanceClick();

        void onJourneysClick();
    }
}
