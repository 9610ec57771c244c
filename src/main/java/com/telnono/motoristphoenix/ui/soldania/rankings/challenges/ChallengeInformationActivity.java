/*
 * Shows an information screen for the SoldaniaChallenge passed under the "ChallengeArg" extra: a
 * header pager of its resources, its description, its start and end dates, an underlined terms
 * link and a grid of sponsors. onCreateInternal binds everything in one pass. The page listener
 * keeps the play icon in step with the current resource, and building the sponsor grid is put off
 * until the grid has been laid out. Static accessors expose the challenge and the grid to other
 * classes in the package.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.soldania.challenges.ChallengeResourcePagerAdapter;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.viewpagerindicator.CirclePageIndicator;
import config.AppConfig;
import util.StringUtils;

import java.text.SimpleDateFormat;

/**
 * Activity to show the challenge information.
 */
public class ChallengeInformationActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Set once from the intent in onCreateInternal; the page listener and the click handler read
     * it.
     */
    private SoldaniaChallenge challenge;

    private ImageView playIcon;
    private GridLayout sponsorsGrid;

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        playIcon = (ImageView) findViewById(R.id.information_header_play_icon);
        sponsorsGrid = (GridLayout) findViewById(R.id.sponsors_grid_layout);

        final RelativeLayout header = (RelativeLayout) findViewById(R.id.action_bar);
        final ViewPager indicatorsPager = (ViewPager) findViewById(R.id.information_header_view_pager);
        final MGTextView description = (MGTextView) findViewById(R.id.information_description_text);
        final MGTextView terms = (MGTextView) findViewById(R.id.information_terms_conditions_text);
        final MGTextView startDateText = (MGTextView) findViewById(R.id.start_date_label);
        final MGTextView startDate = (MGTextView) findViewById(R.id.start_date);
        final MGTextView endDateText = (MGTextView) findViewById(R.id.end_date_label);
        final MGTextView endDate = (MGTextView) findViewById(R.id.end_date);
        final MGTextView sponsorsTitle = (MGTextView) findViewById(R.id.sponsors_title);
        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.challenges_featured_indicator);

        // getExtras returns null when the intent has no extras, which would throw here; if the key
        // is missing, the challenge is null and getName fails just below.
        this.challenge = (SoldaniaChallenge) getIntent().getExtras().getSerializable("ChallengeArg");

        backButton.setImageResource(R.drawable.close_tapbar);
        setScreenTitles(T.driveChallengeDetails.title, this.challenge.getName());

        header.setBackgroundResource(R.color.white);

        indicatorsPager.addOnPageChangeListener(this.pageChangeListener);
        indicatorsPager.setAdapter(new ChallengeResourcePagerAdapter(this.challenge.getResources()));

        description.setText(challenge.getDescription());

        terms.setText(T.driveChallengeDetails.termsAndConditions);
        terms.setPaintFlags(terms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        terms.setOnClickListener(this);

        //Dates
        startDateText.setText(T.driveChallengeDetails.startDate);
        // One formatter serves both dates, using the pattern from the app config.
        final SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.getConfig().getDateFormat());
        startDate.setText(sdf.format(challenge.getStartDate()));
        endDateText.setText(T.driveChallengeDetails.endDate);
        endDate.setText(sdf.format(challenge.getEndDate()));

        //Sponsors
        sponsorsTitle.setText(T.driveChallengeDetails.sponsoredBy);
        if (challenge.getSponsors() != null && !challenge.getSponsors().isEmpty()) {

            sponsorsTitle.setVisibility(View.VISIBLE);

            //Calculate rows and cols
            final int rows = (challenge.getSponsors().size() - 1) / 5 + 1; //5 images per line (rounding up)
            final int maxSize = DimensionUtils.dpToPx(this, 56.0F);
            final int spacing = DimensionUtils.dpToPx(this, 12.0F);

            //Add sponsors container
            ViewUtils.runAfterLayout(sponsorsGrid, new SponsorLayoutRunnable(this, maxSize, rows, spacing));
        } else {
            sponsorsTitle.setVisibility(View.GONE);
        }

        // onPageSelected does not fire for the first page, so its icon is set here; the guard
        // avoids get(0) on an empty list.
        if (this.challenge.getResources().size() > 0) {
            updatePlayIcon(0);
        }

        //Show indicator
        if (this.challenge.getResources().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(indicatorsPager);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(final int position) {
            updatePlayIcon(position);
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPx) {
            // unimplemented
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // unimplemented
        }
    };

    private void updatePlayIcon(final int position) {
        // The icon fades to alpha 1 for a resource with a video URL and to alpha 0 otherwise, but
        // it stays in the layout.
        final boolean videoAvailable = !StringUtils.isEmpty(this.challenge.getResources().get(position).getVideoUrl());
        playIcon.animate().alpha(videoAvailable ? 1 : 0);
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_CANCELED to the caller before the base class handles the back press.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge_information;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.information_terms_conditions_text: {
                final String terms = challenge.getTermsAndConditions();
                // Passes the raw terms HTML under "textHtmlArgs", the key
                // ChallengeInformationTermsAndConditionsActivity reads.
                final Intent intent = new Intent(this, ChallengeInformationTermsAndConditionsActivity.class);
                intent.putExtra("textHtmlArgs", terms);
                startActivity(intent);
                break;
            }
        }
    }

    static SoldaniaChallenge challengeOf(ChallengeInformationActivity owner) {
        return owner.challenge;
    }

    static GridLayout sponsorsGridOf(ChallengeInformationActivity owner) {
        return owner.sponsorsGrid;
    }
}
