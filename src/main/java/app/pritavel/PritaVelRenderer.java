/*
 * Builds a fixed-size share picture for a driving challenge. It inflates a share layout that is
 * never attached to a window, fills its texts and images from the challenge, chooses ended or
 * ongoing content by comparing the end date with now, adds one small view per sponsor logo, then
 * measures, lays out and draws the hierarchy into a new bitmap that it returns.
 */
package app.pritavel;

import config.AppConfig;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.T;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Date;
import java.util.Map;

import app.challenges.share.ChallengeUtils;

import config.EnvironmentHolder;

import obritix.RegionUtils;

import util.StringUtils;

public final class PritaVelRenderer {
    public static Bitmap renderShareImage(FragmentActivity act, SoldaniaChallenge challenge, Bitmap challengeImage, Map<String, Bitmap> sponsorLogos) {
        // The layout is inflated without a parent because it is only drawn offscreen, never shown.
        View layout = LayoutInflater.from(act).inflate(R.layout.layout_challenge_share_image, null);

        ImageView imageView = layout.findViewById(R.id.challenge_box_image);

        MGTextView titleText = layout.findViewById(R.id.challenge_box_title);
        MGTextView subtitleText = layout.findViewById(R.id.challenge_box_subtitle);

        MGTextView infoText = layout.findViewById(R.id.challenge_box_info_text);
        MGTextView infoTextSecondary = layout.findViewById(R.id.challenge_box_info_secondary_text);

        LinearLayout statsLayout = layout.findViewById(R.id.challenge_box_stats);
        MGTextView distanceText = layout.findViewById(R.id.challenge_box_distance_text);
        MGTextView efficiencyText = layout.findViewById(R.id.challenge_box_efficiency_text);
        MGTextView experienceText = layout.findViewById(R.id.challenge_box_experience_text);

        LinearLayout footerLayout = layout.findViewById(R.id.challenge_box_footer);
        MGTextView sponsorText = layout.findViewById(R.id.challenge_box_sponsor_text);

        MGTextView myMotoristTitle = layout.findViewById(R.id.shell_motorist_title);
        MGTextView myMotoristSubtitle = layout.findViewById(R.id.shell_motorist_subtitle);


        // Set values to views (everything else is static)

        if (challengeImage != null) {
            imageView.setImageBitmap(challengeImage);
        }

        // A null name leaves whatever title the layout already holds.
        if (challenge.getName() != null) {
            titleText.setText(challenge.getName());
        }

        // The end date must be non-null. If it is earlier than the current time, the challenge
        // counts as ended and gets results and stats; otherwise it gets the time-left text.
        if (challenge.getEndDate().before(new Date())) {
            // Ended
            subtitleText.setText(T.driveChallengesOverview.shareEndedChallengeSubtitle);
            if (challenge.areCheckpointsMet()) {
                // The rank and the total challenger count fill the qualified template, in that
                // order.
                infoText.setText(StringUtils.format(T.driveChallengesOverview.shareEndedChallengeMainTextQualified, challenge.getPosition(), challenge.getChallengersCount()));
            } else {
                infoText.setText(T.driveChallengesOverview.shareEndedChallengeMainTextNotQualified);
            }
            infoTextSecondary.setText(T.driveChallengesOverview.shareEndedChallengeSecondaryText);

            if (challenge.getDistance() != null) {
                // The distance is treated as metres. For example, 5000 becomes about 3.107 before
                // formatting in miles, or 5.0 in kilometres.
                if (RegionUtils.usesImperialUnits(AppConfig.currentMarket)) {
                    // Regions that use miles
                    distanceText.setText(DistanceFormatter.format(challenge.getDistance() / 1609.34f) + T.driveGeneral.distanceAbbrMi);
                } else {
                    distanceText.setText(DistanceFormatter.format(challenge.getDistance() / 1000.0f) + T.driveGeneral.distanceAbbrKms);
                }
            }

            if (challenge.getEfficiency() != null) {
                // The efficiency value is shown as-is with a percent sign appended, with no
                // scaling.
                efficiencyText.setText(challenge.getEfficiency() + "%");
            }

            if (challenge.getXp() != null) {
                experienceText.setText(String.valueOf(challenge.getXp()));
            }

            // Stats are visible only for ended challenges. The ongoing branch hides them with GONE
            // so they take no space.
            statsLayout.setVisibility(View.VISIBLE);
        } else {
            // Ongoing
            subtitleText.setText(ChallengeUtils.getTimeLeftText(challenge));
            infoText.setText(T.driveChallengesOverview.shareChallengeMainText);
            infoTextSecondary.setText(T.driveChallengesOverview.shareChallengeSecondaryText);

            statsLayout.setVisibility(View.GONE);
        }

        sponsorText.setText(T.driveChallengesOverview.shareChallengeSponsorsLabel);
        // sponsorLogos must be non-null. Each logo becomes a 15 dp square with a 5 dp left margin,
        // appended to the footer in the map's iteration order. When there are no logos, the
        // sponsor label is hidden.
        if (!sponsorLogos.isEmpty()) {
            sponsorText.setVisibility(View.VISIBLE);

            for (Map.Entry<String, Bitmap> entry : sponsorLogos.entrySet()) {
                ImageView sponsorImage = new ImageView(act);
                sponsorImage.setImageBitmap(entry.getValue());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(act, 15), DimensionUtils.dpToPx(act, 15));
                params.setMargins(DimensionUtils.dpToPx(act, 5), 0, 0, 0);
                sponsorImage.setLayoutParams(params);
                footerLayout.addView(sponsorImage);
            }
        } else {
            sponsorText.setVisibility(View.GONE);
        }

        myMotoristTitle.setText(T.driveChallengesOverview.shareChallengeMotoristTitle);
        myMotoristSubtitle.setText(T.driveChallengesOverview.shareChallengeMotoristSubtitle);


        // Render the image

        int width = DimensionUtils.dpToPx(act, 387);
        // The base size is 387 by 213 dp, converted to pixels by DimensionUtils for this
        // activity's screen.
        int height = DimensionUtils.dpToPx(act, 213);

        // The pixel sizes are passed as exact measure specs, so the output is always this fixed
        // size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // layout() must follow measure() so that getWidth and getHeight are set. Without it both
        // stay zero, and createBitmap rejects a zero size.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // ARGB_8888 keeps transparent areas of the layout. The caller receives a new bitmap that
        // this method keeps no reference to.
        Bitmap outputBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing onto a canvas backed by the bitmap renders the whole detached hierarchy into it.
        layout.draw(new Canvas(outputBitmap));

        return outputBitmap;
    }
}
