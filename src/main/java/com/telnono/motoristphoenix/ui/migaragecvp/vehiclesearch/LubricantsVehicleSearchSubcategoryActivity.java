/*
 * Lubricants subcategory picker that hands the chosen family, with the held family group and
 * search type, to the vehicle search.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.vehiclesearch;

import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchSubcategoryActivity;

/**
 * Activity for selecting the subcategory of a vehicle.
 *
 */
public class LubricantsVehicleSearchSubcategoryActivity extends VehicleSearchSubcategoryActivity
{
	@Override
	protected final void onSubcategorySelected(final Family family) {
		// startSearch opens the vehicle search for result with request code 19.
		LubricantsVehicleSearchActivity.startSearch(this, this.familyGroup, family, this.searchCvpType);
	}
}
