/*
 * Concrete no-card loyalty tutorial that shows the nearest station's distance under the pick-card
 * button. On every resume, fetchStations builds a LocationLoader the first time only, wrapping a
 * StationLocationListener in a NodeTraverser, and then asks it for a location. The closest-station
 * lookup that follows ends in showStation; failures are swallowed, so the button simply keeps its
 * earlier text.
 */
package com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial;

import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.util.NodeTraverser;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import error.ServiceError;

import util.StringUtils;

import location.LocationLoader;

/**
 * Show the tutorial.
 */
public class LoyaltyTutorialActivity extends AbstractLoyaltyTutorialActivity {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * These are the title and subtitle inside the pick-card button, set here and updated by
	 * showStation.
	 */
	private MGTextView pickCardTitleView;
	private MGTextView pickCardSubtitleView;

	@Override
	protected final void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);

		pickCardTitleView = (MGTextView) findViewById(R.id.loyalty_tutorial_pick_card_btn_title);
		pickCardSubtitleView = (MGTextView) findViewById(R.id.loyalty_tutorial_pick_card_btn_subtitle);

		// The inherited screen subtitle is made visible, while the button subtitle keeps its
		// layout state until a station arrives.
		subTitleView.setVisibility(View.VISIBLE);
		pickCardTitleView.setText(T.solNoCard.buttonGetCardTitle);
	}

	@Override
	protected final void showStation(final Station station) {
		final String distance = station.getDistance();
		pickCardTitleView.setText(T.solNoCard.buttonGetCardTitle);
		final String buttonGetCardSubtitle = T.solNoCard.buttonGetCardSubtitle;
		pickCardSubtitleView.setVisibility(View.VISIBLE);
		// The translated template is filled through StringUtils.format with the station's distance
		// string as returned.
		pickCardSubtitleView.setText(StringUtils.format(buttonGetCardSubtitle, distance));
	}

	@Override
	protected final void fetchStations() {
		// The loader is created only on the first call, and later resumes reuse it.
		if (this.loader == null) {

			final AbstractLoyaltyTutorialActivity.StationLocationListener stationLocationListener = new AbstractLoyaltyTutorialActivity.StationLocationListener(this);
			final NodeTraverser traverser = new NodeTraverser(stationLocationListener);
			this.loader = new LocationLoader(traverser);
		}

		// A new location is requested on every call, including the first.
		refreshStations();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_loyalty_tutorial;
	}

	@Override
	protected final void onServiceError(final ServiceError serviceError) {
		// no error is shown on this screen
	}

	public final void refreshStations() {
		// This depends on fetchStations having created the loader first.
		this.loader.requestLocation(null);
	}

}
