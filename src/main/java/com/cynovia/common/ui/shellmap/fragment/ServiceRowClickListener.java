/*
 * Handles taps on the fuel and amenity rows of the station detail screen. A fuel row opens the
 * electric charging screen, passing the fuel's icon URL as the image_fuel_url extra, but only when
 * electric vehicle charging is enabled and the fuel id is 30, and only after sending an analytics
 * event with the fuel name. Every other fuel row and every amenity row does nothing when tapped.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.content.Intent;
import android.view.View;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;

import com.telnono.motoristphoenix.ui.ralvetor.ElectricChargingActivity;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import config.AppConfig;

final class ServiceRowClickListener implements View.OnClickListener {

	final RalveTorDetailFragment fragment;
	final RalveTorDetailFragment.ServiceRow row;

	ServiceRowClickListener(RalveTorDetailFragment fragment, RalveTorDetailFragment.ServiceRow row) {
		this.fragment = fragment;
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		Filter item = row.filter;
		if (item instanceof FuelFilter) {
			if (AppConfig.isFeatureEnabled(FeatureEnum.RalveTorElectricVehicleCharging)) {
				FuelFilter fuel = (FuelFilter) row.filter;
				// Only the electric charging fuel opens a detail screen
				if (fuel.getId() == 30) {
					GAEvent.RalveTorElectricChargingReadMoreAboutItem.send(fuel.getName());
					BaseActivity baseActivity = fragment.getBaseActivity();
					String iconUrl = fuel.getIconUrl();
					Intent intent = new Intent(baseActivity, ElectricChargingActivity.class);
					intent.putExtra("image_fuel_url", iconUrl);
					baseActivity.startActivity(intent);
				}
			}
		} else if (item instanceof AmenityFilter) {
			// Amenity rows open no detail screen
		}
	}
}
