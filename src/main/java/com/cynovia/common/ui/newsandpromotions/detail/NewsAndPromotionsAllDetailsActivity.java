/*
 * Shows news items in a swipeable pager whose adapter each subclass supplies. onCreateInternal
 * reads the starting position from the launching intent, and resumeActivity looks up the pager,
 * installs a newly built adapter and moves to that position.
 */
package com.cynovia.common.ui.newsandpromotions.detail;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.ui.common.BaseShareActionBarActivity;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import news.adapter.NewsPagerAdapter;

public abstract class NewsAndPromotionsAllDetailsActivity extends BaseShareActionBarActivity {

    protected ViewPager viewPager;
    protected Integer   newsPosition;

    /**
     * Called from resumeActivity each time the screen resumes, so it must return an adapter that
     * is ready to use at once.
     */
    public abstract NewsPagerAdapter createPagerAdapter();

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        //pass news list
        ArrayList newsItems = (ArrayList) getIntent().getExtras().get("news_list_key");
        // Falls back to the first page (0) when the intent has no position extra.
        newsPosition = getIntent().getIntExtra("news_list_position_key", 0);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_news_all_details;
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();

        //news pager
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // The adapter is built on every resume, and the pager receives it before the stored position
        // is applied.
        final NewsPagerAdapter mPagerAdapter = createPagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(newsPosition);

    }

}
