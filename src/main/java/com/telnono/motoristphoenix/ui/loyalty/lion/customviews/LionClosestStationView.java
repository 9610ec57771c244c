/*
 * A vertical block that shows the nearest participating station, plus a link to view all stations.
 * It starts with the details hidden and a loader shown. showStation swaps the loader for the
 * station's name, address and distance, and hideStationDetails collapses the title, details and
 * loader. Clicks on the details area and on the view-all text both arrive at onClick, which routes
 * them by view id to the StationClickListener given through setListener.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.station.SsoNavigator;

import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.sitibv.motorist.R;

public class LionClosestStationView extends LinearLayout implements View.OnClickListener {
	/**
	 * This field is null until setListener is called, and onClick ignores taps while it is null.
	 */
	private StationClickListener listener;
	private TextView titleText;
	private View containerView;
	private View detailsView;
	private TextView nameText;
	private TextView addressText;
	private TextView distanceText;
	private View loaderView;

	public LionClosestStationView(Context context) {
		super(context);
		initView(context);
	}

	public LionClosestStationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LionClosestStationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);
		// Inflating with this view as parent makes the layout's views its children, so the
		// findViewById calls below search that layout.
		inflate(context, R.layout.view_lion_closest_station, this);

		titleText = (TextView) findViewById(R.id.view_lion_closest_station_title);
		containerView = findViewById(R.id.view_lion_closest_station_container);
		detailsView = findViewById(R.id.view_lion_closest_station_details);
		nameText = (TextView) findViewById(R.id.view_lion_closest_station_name);
		addressText = (TextView) findViewById(R.id.view_lion_closest_station_address);
		distanceText = (TextView) findViewById(R.id.view_lion_closest_station_distance);
		loaderView = findViewById(R.id.view_lion_closest_station_loader);
		TextView viewAllText = (TextView) findViewById(R.id.view_lion_closest_station_view_all);

		titleText.setText(T.loyaltyLionParticipatingStations.participatingStations);

		// INVISIBLE rather than GONE keeps the space for the details reserved while the loader is
		// showing.
		detailsView.setVisibility(INVISIBLE);
		loaderView.setVisibility(VISIBLE);

		viewAllText.setText(T.loyaltyLionParticipatingStations.allParticipatingStations);
		viewAllText.setOnClickListener(this);
	}

	public final void setListener(StationClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Everything except the view-all link is collapsed. The transparent background also removes
	 * the container's fill.
	 */
	public final void hideStationDetails() {
		titleText.setVisibility(GONE);
		detailsView.setVisibility(GONE);
		loaderView.setVisibility(GONE);
		containerView.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * closestStation must be non-null. The details only become clickable here, so taps on that
	 * area during loading do nothing.
	 */
	public final void showStation(Station closestStation) {
		loaderView.setVisibility(GONE);
		nameText.setText(closestStation.getName());
		// The address text is built from the station's location and address by SsoNavigator rather
		// than shown raw.
		addressText.setText(SsoNavigator.formatAddress(closestStation.getLoc(), closestStation.getAddress()));
		distanceText.setText(closestStation.getDistance());
		detailsView.setVisibility(VISIBLE);
		detailsView.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		// Clicks are dropped when no listener is set, so setListener may be called before or after
		// showStation.
		if (listener == null) {
			return;
		}

		int id = v.getId();
		// Routing is by view id, so the ids here must match the two views that register this
		// listener in initView and showStation.
		if (id == R.id.view_lion_closest_station_details) {
			listener.onDetailsClick();
		} else if (id == R.id.view_lion_closest_station_view_all) {
			listener.onViewAllClick();
		}
	}

	/**
	 * Receives the taps from the two clickable areas of this view.
	 */
	public interface StationClickListener {
		void onViewAllClick();
		void onDetailsClick();
	}
}
