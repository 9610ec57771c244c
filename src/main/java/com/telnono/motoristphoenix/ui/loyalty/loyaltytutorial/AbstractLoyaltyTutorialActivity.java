/*
 * Base screen for the loyalty tutorial shown when the user has no card. It fills a header image,
 * an optional video icon and three title and description rows from configuration and translations,
 * and it wires the video and pick-card buttons. On every resume it calls the subclass's
 * fetchStations. In LoyaltyTutorialActivity that hands a StationLocationListener to a location
 * loader, and each location fix starts a closest-station query whose StationLookupCallback calls
 * showStation or onServiceError back on this activity. The pick-card button opens the station map
 * for a result, which onActivityResult checks.
 */
package com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.station.StationRepository;
import app.ralvetor.params.ClosestStationsParam;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import error.ServiceError;

import util.StringUtils;
import util.IntentUtils;

import app.location.BaseLocationCallback;
import location.LocationLoader;

/**
 * Common tutorial Activity for loyalty.
 */
public abstract class AbstractLoyaltyTutorialActivity extends BaseActionBarActivity implements View.OnClickListener {

	/**
	 * Loader that reports the device location.
	 */
	protected LocationLoader loader;

	/**
	 * Button that opens the station locator.
	 */
	protected View pickCardButton;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreateInternal(final Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);

		final PhoenixImageView image = (PhoenixImageView) findViewById(R.id.loyalty_tutorial_image);
		final ImageView videoIcon = (ImageView) findViewById(R.id.loyalty_tutorial_play_icon_view);

		// The locals are typed TextView but cast to MGTextView, so the layout must use that view
		// class for these ids.
		final TextView rowOneTitle = (MGTextView) findViewById(R.id.row_one_title);
		final TextView rowOneDescription = (MGTextView) findViewById(R.id.row_one_description);
		final TextView rowTwoTitle = (MGTextView) findViewById(R.id.row_two_title);
		final TextView rowTwoDescription = (MGTextView) findViewById(R.id.row_two_description);
		final TextView rowThreeTitle = (MGTextView) findViewById(R.id.row_three_title);
		final TextView rowThreeDescription = (MGTextView) findViewById(R.id.row_three_description);
		// Unlike the other views it is kept in a field, so subclasses can reach the button.
		this.pickCardButton = findViewById(R.id.loyalty_tutorial_pick_card_button);

		// Both listeners go to onClick, which tells the two views apart by id.
		videoIcon.setOnClickListener(this);
		this.pickCardButton.setOnClickListener(this);
		final String url = AppConfig.getConfig().getVideoImageUrl();

		// A null or empty image URL hides the image rather than trying to load nothing.
		if ((url != null) && !"".equals(url)) {
			image.setImageUrl(url);
		} else {
			image.setVisibility(View.GONE);
		}
		// The icon appears only when a video URL is configured; onClick builds its view intent
		// from that same URL.
		videoIcon.setVisibility(StringUtils.isNullOrEmpty(AppConfig.getConfig().getVideoUrl()) ? View.GONE : View.VISIBLE);

		setScreenTitles(T.solNoCard.topTitle, T.solNoCard.topSubtitle);

		//set data
		rowOneTitle.setText(T.solNoCard.contentTitle1);
		// Descriptions are parsed as HTML so markup in the translations renders, while titles are
		// set as plain text.
		rowOneDescription.setText(Html.fromHtml(T.solNoCard.contentDescription1));
		rowTwoTitle.setText(T.solNoCard.contentTitle2);
		rowTwoDescription.setText(Html.fromHtml(T.solNoCard.contentDescription2));
		rowThreeTitle.setText(T.solNoCard.contentTitle3);
		rowThreeDescription.setText(Html.fromHtml(T.solNoCard.contentDescription3));
	}

	@Override
	protected final void resumeActivity() {
		super.resumeActivity();
		// This runs on every resume, so the station lookup is repeated each time the screen
		// returns, for example after the map closes.
		fetchStations();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1029 is the request code onClick uses when it opens the station map.
		switch (requestCode) {
			case 1029:
				// Only result code 7345 gives feedback: a dialog with the map-not-working text and
				// an OK button.
				if (7345 == resultCode) {
					final GenericDialogParam param = new GenericDialogParam();
					param.setDialogText(T.ralveTor.mapNoWorking);
					param.setDialogPositiveButtonText(T.generalAlerts.alertButtonOk);
					DialogUtils.showDefaultDialog(this, param, null);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(final View view) {
		final int viewId = view.getId();

		// Clicks on any view other than these two do nothing.
		if (viewId == R.id.loyalty_tutorial_pick_card_button) {
			final Intent intent = new Intent(getBaseContext(), RalveTorActivity.class);
			// The map opens in SHELL_ONLY mode, passed under the "ModeArg" extra. Its result
			// returns to onActivityResult with request code 1029.
			intent.putExtra("ModeArg", RalveTorActivity.Mode.SHELL_ONLY);
			startActivityForResult(intent, 1029);
		} else if (viewId == R.id.loyalty_tutorial_play_icon_view) {
			// The analytics event is sent before the viewer is started, so it is recorded whether
			// or not the start succeeds.
			GAEvent.SOLNoCardLoyaltyPlayMovie.send();
			final Intent playIntent = IntentUtils.createViewIntent(AppConfig.getConfig().getVideoUrl());

			IntentUtils.startActivitySafely(this, playIntent);
		}
	}

	/**
	 * StationLookupCallback calls this when the lookup fails or returns no station.
	 */
	protected abstract void onServiceError(final ServiceError serviceError);

	/**
	 * StationLookupCallback calls this only with a non-null station.
	 */
	protected abstract void showStation(final Station station);

	/**
	 * resumeActivity calls this on every resume.
	 */
	protected abstract void fetchStations();

	/**
	 * Location listener that looks up the closest station.
	 */
	public final class StationLocationListener extends BaseLocationCallback {
		/**
		 * Activity.
		 */
		private AbstractLoyaltyTutorialActivity activity;

		/**
		 * @param activity Activity.
		 */
		public StationLocationListener(final AbstractLoyaltyTutorialActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onLocationChanged(final Location location) {
			// Updates are ignored when the listener was built without an activity.
			if (this.activity != null) {
				// The station query is started from the UI thread through runOnUiThread.
				this.activity.runOnUiThread(new Runnable() {

					@Override
					public final void run() {
						// A null fix starts no lookup, so the screen keeps whatever it showed
						// before.
						if (location != null) {
							// The query uses the fix's latitude and longitude, the literal "0" and
							// the configured search radius.
							final ClosestStationsParam param = new ClosestStationsParam(location
									.getLatitude(), location.getLongitude(), "0", AppConfig.getConfig().getRalveTor().getSearchRadius());

							// The callback is bound to the enclosing activity, whose showStation
							// or onServiceError receive the result.
							final StationLookupCallback callback = new StationLookupCallback(AbstractLoyaltyTutorialActivity.this);
							StationRepository.getInstance().fetchStationsByRegion(param, callback);
						}
					}
				});
			}
		}

	}
}
