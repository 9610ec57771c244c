/*
 * Fills the activity's sponsor grid with one image per sponsor in a five-column layout. The
 * horizontal gap comes from the grid's measured width, so the grid must already have a width when
 * this runs. The right margin is dropped on the last column and the bottom margin on the last row.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.widget.GridLayout;
import android.widget.ImageView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.ui.customviews.PhoenixImageView;

final class SponsorLayoutRunnable implements Runnable {
    final ChallengeInformationActivity owner;
    final int itemSize;
    final int rowCount;
    final int verticalMargin;

    @Override
    public final void run() {
        ChallengeInformationActivity activity = owner;
        // Free width left by five images per row, split over the four gaps between them
        int horizontalMargin = (ChallengeInformationActivity.sponsorsGridOf(activity).getWidth() - itemSize * 5) / 4;

        // index is 1-based, so index % 5 == 0 marks the fifth column. Example: with a grid width
        // of 1000 and an itemSize of 160, the gap is (1000 − 800) / 4 = 50.
        int index = 1;
        for (final SoldaniaChallenge.Sponsor sponsor : ChallengeInformationActivity.challengeOf(activity).getSponsors()) {
            final PhoenixImageView image = new PhoenixImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageUrl(sponsor.getImageUrl());
            // The image is added before its params are read, so the grid supplies the
            // GridLayout.LayoutParams that the cast below requires.
            ChallengeInformationActivity.sponsorsGridOf(activity).addView(image);
            final GridLayout.LayoutParams params = (GridLayout.LayoutParams) image.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            // The row number is (index − 1) / 5 + 1. Example: with rowCount 3, images 1 to 10 sit
            // in rows 1 and 2 and get verticalMargin, while image 11 is in row 3 and gets 0.
            params.setMargins(
                    0,
                    0,
                    (index % 5 == 0) ? 0 : horizontalMargin,
                    ((index - 1) / 5 + 1 < rowCount) ? verticalMargin : 0
            );
            index++;
        }
    }

    SponsorLayoutRunnable(final ChallengeInformationActivity owner, final int itemSize, final int rowCount, final int verticalMargin) {
        this.owner = owner;
        this.itemSize = itemSize;
        this.rowCount = rowCount;
        this.verticalMargin = verticalMargin;
    }
}
