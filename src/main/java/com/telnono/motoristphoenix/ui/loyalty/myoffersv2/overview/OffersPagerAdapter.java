/*
 * Builds the offer tabs once, from feature flags read at construction. The native list always
 * comes first, the loyalty tab follows when SOL is on, and the web-page tab comes last when
 * ObveNexV2 and ObveNexHTML are both on. selectTab refreshes the fragment for the chosen tab.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cynovia.common.model.global.config.FeatureEnum;

import java.util.ArrayList;

import config.AppConfig;

public final class OffersPagerAdapter extends FragmentPagerAdapter {

    private ArrayList pages = new ArrayList();

    public OffersPagerAdapter(final FragmentManager fm) {
        super(fm);
        pages.add(new ObveNexFragment());
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL)) {
            pages.add(new LoyaltyOffersFragment());
        }
        if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2) && AppConfig.isFeatureEnabled(FeatureEnum.ObveNexHTML)) {
            pages.add(new ObveNexHtmlFragment());
        }
    }

    public void selectTab(MyOffersContainerActivity.TabType type) {
        switch (type) {
            // Index 0 is always the native list.
            case ObveNex:
                ((OffersBaseFragment) pages.get(0)).refresh();
                break;
            case Loyalty:
                ((OffersBaseFragment) pages.get(1)).refresh();
                break;
            // Uses the last index because the web-page tab, when present, is always added last.
            case HtmlContainer:
                ((OffersBaseFragment) pages.get(pages.size() - 1)).refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }
    @Override
    public Fragment getItem(final int position) {
        return (Fragment) pages.get(position);
    }
}
