package com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial;

import com.cynovia.common.model.ralvetor.Station;

import callback.RefreshCallback;
import error.ServiceError;

/**
 * Refresh callback that receives the closest station.
 */
final class StationLookupCallback extends RefreshCallback {
	/**
	 * Activity reference.
	 */
	final AbstractLoyaltyTutorialActivity activity;

	/**
	 * Constructor with state.
	 * 
	 * @param mainActivity
	 *          Activity reference used to update the UI after station retrieval.
	 */
	StationLookupCallback(final AbstractLoyaltyTutorialActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onFailure(final ServiceError e) {
		// Every service failure goes to the activity's own error handler.
		this.activity.onServiceError(e);
	}

	@Override
	public final void onRefresh(final Object smtResponse) {

		// The response is cast to Station, so any other object type makes this throw.
		final Station station = (Station) smtResponse;
		if (station != null) {
			this.activity.showStation(station);
		} else {
			// A null station counts as an error, so the activity never receives a null station.
			this.activity.onServiceError(new ServiceError());
		}
	}
}
