package com.cynovia.common.ui.shellmap;

import com.cynovia.common.util.CustomFragmentClickListenerAdapter;

import app.ralvetor.filter.AmenityFilter;
import loyalty.lion2.LionLoyaltyBusiness;

/**
 * <p>On the second button, selects the loyalty amenity filter, applies it and locates the user again.</p>
 */
class SecondButtonClickListener extends CustomFragmentClickListenerAdapter {

  final LionPopupCallback callback;

  /**
   * Does nothing when no loyalty filter is found, so the filters stay unchanged and no relocation
   * happens.
   */
  @Override public void onSecondButton() {
    AmenityFilter lionFilter = LionLoyaltyBusiness.getInstance().findLionFilter();
    if (lionFilter != null) {
      // The filter is added before apply so it is part of the saved selection; adding one already
      // selected leaves the dirty flag unchanged.
      callback.presenter.filterManager.addVehicleFilter(lionFilter);//making sure it's selected
      callback.presenter.filterManager.apply();
      // Runs after apply so the new search uses the updated filters.
      RalveTorPresenter.searchFromCurrentLocation(callback.presenter);
    }
  }

  SecondButtonClickListener(LionPopupCallback callback) {
    this.callback = callback;
  }

}
