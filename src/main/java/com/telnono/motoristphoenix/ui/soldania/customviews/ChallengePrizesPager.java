/*
 * Vertical container around a ViewPager that shows a challenge's prizes. init inflates the layout
 * and sets up the pager, and each setPrizes call installs a new PrizePagerAdapter for the given
 * list.
 */
package com.telnono.motoristphoenix.ui.soldania.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.soldania.challenges.PrizePagerAdapter;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public class ChallengePrizesPager extends LinearLayout {

    private ViewPager pager;

    private void init(Context context) {
        inflate(context, R.layout.view_challenge_prizes_pager, this);

        setOrientation(VERTICAL);

        pager = findViewById(R.id.prizes_viewpager);

        // A negative margin of 45 dp pulls neighbouring pages closer, so they overlap the current
        // one.
        pager.setPageMargin(DimensionUtils.dpToPx(context, -45.0f));
        // Keeps up to three pages on each side of the current one alive, so swiping between them
        // does not rebuild them.
        pager.setOffscreenPageLimit(3);
    }

    public ChallengePrizesPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ChallengePrizesPager(Context context) {
        super(context);

        init(context);
    }

    public final void setPrizes(List<SoldaniaChallenge.Prize> list) {
        PrizePagerAdapter adapter = new PrizePagerAdapter(getContext(), list);
        pager.setAdapter(adapter);
    }
}
