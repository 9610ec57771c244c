/*
 * Abstract screen that hosts the news-and-products list. On creation it offers the rate-me dialog,
 * sets the title and a white top bar, and adds the fragment a subclass builds into the layout's
 * container. It then calls the subclass's share hook. The rate-me dialog is offered again on every
 * resume.
 */
package com.cynovia.common.ui.newsandpromotions;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.rateme.RateMeManager;
import newsui.NewsAndPromotionsListFragment;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.sitibv.motorist.R;

public abstract class NewsAndPromotionsActivity extends BaseActionBarActivity {

    @Override
    protected final  void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        RateMeManager.showRateMeDialog(this);
        titleView.setText(T.newsProducts.titleNewsProducts);

        topBar.setBackgroundResource(R.color.white);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // createFragment() runs on each onCreateInternal call, and its result goes into
        // R.id.news_fragment_container from the activity_news layout.
        transaction.add(R.id.news_fragment_container, createFragment());
        transaction.commit();

        share();

    }


    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        RateMeManager.showRateMeDialog(this);

    }

    @Override
    protected final  int getLayoutId() {
        return R.layout.activity_news;
    }

    /**
     * Subclasses supply the list fragment placed in the container during creation.
     */
    protected abstract NewsAndPromotionsListFragment createFragment();

    @Override
    public final  void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    protected abstract void share();

}
