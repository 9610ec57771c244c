/*
 * Turns the selected pager page into a search mode on the add-vehicle-image activity: page 0
 * selects library search, and every other page sends an analytics event and then selects web
 * search.
 */
package com.cynovia.common.ui.melveto;

import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.util.googleanalitics.GAEvent;

final class VehicleImageSearchPageListener extends ViewPager.SimpleOnPageChangeListener {
    final MelveToAddVehicleImageActivity activity;

    VehicleImageSearchPageListener(MelveToAddVehicleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Only page 0 counts as the library, so any added page would fall into web search.
        if (position == 0) {
            MelveToAddVehicleImageActivity.setSearchType(activity, MelveToAddVehicleImageActivity.SearchType.librarySearch);
        } else {
            GAEvent.SoldaniaFindVehicleAddPhotoByWebSearch.send();
            MelveToAddVehicleImageActivity.setSearchType(activity, MelveToAddVehicleImageActivity.SearchType.webSearch);
        }
    }
}
