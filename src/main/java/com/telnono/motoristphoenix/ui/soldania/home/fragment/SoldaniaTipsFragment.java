package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.common.model.global.config.SoldaniaTip;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics2.AnalyticsTracker;
import config.AppConfig;
import adapter.ShelldriveTipsAdapter;
import tips.ShelldriveTipItem;

/**
 * Home page that lists drive tips from the app config, grouped under category headers.
 */
public class SoldaniaTipsFragment extends SoldaniaHomeBaseFragment implements ShelldriveTipsAdapter.Listener {
    /**
     * The view where to check if there are internet
     */
    private View noInternetContainer;

    private RecyclerView tipsList;

    private ShelldriveTipsAdapter tipsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_soldania_home_video_tips, container, false);

        noInternetContainer = layout.findViewById(R.id.tips_no_internet_container);

        tipsList = (RecyclerView) layout.findViewById(R.id.tips_list);
        // Fixed size lets the list skip re-measuring itself when items change.
        tipsList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        tipsList.setLayoutManager(layoutManager);

        tipsAdapter = new ShelldriveTipsAdapter(getActivity());
        tipsAdapter.setListener(this);
        tipsList.setAdapter(tipsAdapter);

        // Hides the keyboard in case it is still open from an earlier screen.
        hideKeyboardFor(noInternetContainer);
        // Tips come from the config loaded in memory, so the list is filled at once without a
        // network call.
        tipsAdapter.setItems(getTipsWithCategoryItems());
        return layout;
    }

    @Override
    public void trackScreen() {
        AnalyticsTracker.getInstance().trackScreen(GAScreen.DriveTips);
    }


    @Override
    public void onConnected() {
        NoInternetViews.hideNoInternet(noInternetContainer);
    }

    @Override
    public void onDisconnected() {
        NoInternetViews.showNoInternetClickable(noInternetContainer);
    }

    @Override
    public void updateUserInfo(SoldaniaUserInfo userInfo) {
        //Nothing to do here
    }

    @Override
    public void updateRoutes(List<SoldaniaRoute> routes, boolean addTopShadow) {
        //Nothing to do here
    }

    /**
     * We need a list of items, but we also have a separate list of
     * categories, so we create a list where we place the categories in
     * between the tips.
     * <p/>
     * e.g
     * <p/>
     * Category: Category title
     * Tip: something
     * Tip: something
     * Tip: something
     * Category: New category title
     * Tip: something
     * Tip: something
     * Tip: something
     * Category: New category title
     * Tip: something
     * Tip: something
     * Tip: something
     *
     * @return the tips with a category item before each new category
     */
    private List<ShelldriveTipItem> getTipsWithCategoryItems() {
        List<ShelldriveTipItem> tipItems = new ArrayList<>();

        List<SoldaniaTip> tips = AppConfig.getConfig().getAvailableSoldaniaTips();
        // With no tips configured the list stays empty and shows no header.
        if (tips != null) {

            // Sorts the config list in place, so headers assume tips of one category end up next
            // to each other.
            Collections.sort(tips, new SoldaniaTip.OrderComparator());

            for (int index = 0; index < tips.size(); index++) {
                // A header goes before the first tip and wherever the category changes from the
                // previous tip; a category split by the order appears twice.
                if (!(index == 0) && tips.get(index - 1).getCategoryId().equals(tips.get(index).getCategoryId())) {
                    //do nothing
                    //just this category
                } else {
                    tipItems.add(new ShelldriveTipItem(true, tips.get(index).getCategoryName(), null));
                }

                tipItems.add(new ShelldriveTipItem(false, null, tips.get(index)));
            }
        }
        return tipItems;
    }
}
