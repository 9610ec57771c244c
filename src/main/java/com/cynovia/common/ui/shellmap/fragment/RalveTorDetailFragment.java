/*
 * Shows one station's detail panel: name, address, favorite, share, feedback and navigation
 * actions, plus rows of fuels and amenities. onCreate starts loading a configured image through
 * ImageCallbackHolder, onCreateView looks up and wires the views, and bindStation then fills them,
 * so bindStation, updateFuels and the fade and height setters need onCreateView to have run first.
 * Fuels and amenities are turned into ServiceRow entries and drawn by populateRows, which gives
 * each row with an icon a HideEmptyImageListener and each clickable row a ServiceRowClickListener.
 * Taps on the action buttons go through onClick, which sends analytics events and hands favorites
 * to the presenter set with setFavoriteListener.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.ralvetor.views.QuickInfoBarIconsView;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.model.global.translations.RalveTorStationDetails;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.share.LocationShareSelectorFragment;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.shellmap.RalveTorPresenter;
import com.cynovia.common.ui.tellshell.stationfeedback.StationFeedbackWebActivity;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.AppConfig;
import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;
import app.ui.fragment.BaseFragment;
import app.location.LocationProvider;
import app.station.SsoNavigator;
import share.content.StationShareContent;
import util.StringUtils;

/**
 * Station locator detail for each station
 */

public class RalveTorDetailFragment extends BaseFragment implements View.OnClickListener {

	public static final int DEFAULT_POSITION = 0;
	/**
	 * Set through setFavoriteListener; while it is null, tapping the favorite button still sends
	 * the analytics event but changes nothing.
	 */
	private FavoriteListener favoriteListener;

	/**
	 * Bitmap stored by ImageCallbackHolder once loading succeeds; it stays null until then and is
	 * passed as is to the share content.
	 */
	private Bitmap stationImage;
	/**
	 * Read once when the fragment is created; when it is null, onCreate starts no image load.
	 */
	private String imageUrl = AppConfig.getConfig().getRalveTor().getImageUrl();

	private Station station;
	private TextView nameView;
	private TextView addressView;
	private QuickInfoBarIconsView quickInfoBar;
	private View navigationButton;
	private ImageView navigationArrowImage;
	private MGTextView navigationArrowText;
	private View actionsContainer;
	private TextView favoriteTitle;
	private ImageView favoriteImage;
	private View shareButton;
	private View fuelsTitleContainer;
	private LinearLayout fuelsContainer;
	private View amenitiesTitleContainer;
	private LinearLayout amenitiesContainer;
	/**
	 * Height of the quick info bar in pixels, captured after its first layout; it is 0 until then,
	 * so setInfoBarHeight would collapse the bar before that.
	 */
	private int barHeight;

	/**
	 * Binds the incoming station in the view.
	 *
	 * @param station Service station.
	 *                <p>
	 *                Binds the incoming station in the view.
	 */
	public void bindStation(Station station) {
		this.station = station;
		if (this.getActivity() != null) {
			nameView.setText(this.station.getName());
			addressView.setText(SsoNavigator.formatAddress(this.station.getLoc(), this.station.getAddress()));
			// Navigation is offered only when the station has a distance: red text, the active
			// arrow and this fragment as click listener, otherwise grey text, the disabled arrow
			// and no listener, which overrides the listener set in onCreateView.
			TextViewColors.setTextColorRes(navigationArrowText, this.station.isDistanceSet() ? R.color.red : R.color.start_sl_gray);
			navigationArrowImage.setImageResource(this.station.isDistanceSet() ? R.drawable.navigate_arrow_icon : R.drawable.navigate_arrow_disabled_icon);
			navigationButton.setOnClickListener(this.station.isDistanceSet() ? this : null);
			updateFavoriteButton(this.station.isFavorite());
			// Sorts the list returned by getFuels in place before building the fuel rows.
			populateFuels(this.station.getFuels());
			// Amenities
			List<AmenityFilter> amenities = this.station.getAmenities();
			ArrayList<ServiceRow> items = new ArrayList<ServiceRow>();
			// The list returned by getAmenities is sorted in place; null entries are skipped below
			// rather than drawn.
			Collections.sort(amenities, new AmenityFilter.AmenityComparator());
			for (AmenityFilter amenity : amenities) {
				if (amenity == null) {
					continue;
				}
				ServiceRow item = new ServiceRow();
				item.filter = amenity;
				item.iconUrl = amenity.getIconUrl();
				item.name = amenity.getName();
				items.add(item);
			}
			// Station types "2" and "3" get an extra truck row with a translated name only, so it
			// has no filter tag and no icon, and it is not clickable.
			if (this.station.getType().equals("2") || this.station.getType().equals("3")) {
				ServiceRow item = new ServiceRow();
				item.name = T.ralveTorStationDetails.truckAmenity;
				items.add(item);
			}
			// Amenities pass false for showDate, so the price date row is only ever added above
			// fuels.
			populateRows(items, amenitiesContainer, amenitiesTitleContainer, false);
			updateQuickInfoBar();
		}

	}

	/**
	 * Method called when favorite is changed.
	 *
	 * @param station Service station.
	 *
	 */
	public void onFavoriteChanged(Station station) {
		// Refreshes only when the changed station equals the bound one, and reads the favorite
		// state from the bound station rather than from the argument.
		if (this.station != null && this.station.equals(station)) {
			updateFavoriteButton(this.station.isFavorite());
		}
	}

	/**
	 * Notifies the update of Fuels with the new list of fuels.
	 *
	 * @param fuels Fuel TYpe list
	 *              <p>
	 *              Notifies the update of Fuels with the new list of fuels.
	 */
	public void updateFuels(ArrayList<FuelFilter> fuels) {
		// Ignored until a station is bound, because the rows built by populateFuels read the bound
		// station's fuel price date.
		if (station == null) {
			return;
		}
		populateFuels(fuels);
	}

	/**
	 * Set the opacity of the foreground view.
	 *
	 * @param progress Fading progress.
	 *                 <p>
	 *                 Set the opacity of the foreground view.
	 */
	public void setFadeProgress(float progress) {
		// The two views cross-fade: progress 0.25 gives the bar alpha 0.25 and the actions 0.75,
		// and progress 1 makes the actions fully transparent.
		quickInfoBar.setAlpha(progress);
		actionsContainer.setAlpha(1.0f - progress);
	}

	/**
	 * Opacity of the header (the quick info bar) while the panel slides.
	 */
	public void setHeaderAlpha(float alpha) {
		quickInfoBar.setAlpha(alpha);
	}

	/**
	 * Opacity of the details (the station actions) while the panel slides.
	 */
	public void setDetailsAlpha(float alpha) {
		actionsContainer.setAlpha(alpha);
	}

	/**
	 * Back in the collapsed panel, the details start again from their top.
	 */
	public void onPanelCollapsed() {
		if (getView() != null) {
			getView().scrollTo(0, 0);
		}
	}

	/**
	 * Set the height of the quick info bar.
	 *
	 * @param ratio Control the height
	 */
	public void setInfoBarHeight(float ratio) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) quickInfoBar.getLayoutParams();
		// The layout params are cast to LinearLayout.LayoutParams, so the bar's parent must be a
		// LinearLayout; with barHeight 120 and ratio 0.5 the height becomes 60, and fractions are
		// truncated.
		layoutParams.height = (int) (barHeight * ratio);
		quickInfoBar.setLayoutParams(layoutParams);
	}

	/**
	 * Updates the quick info view icons.
	 * <p>
	 * Updates the quick info view icons.
	 */
	public void updateQuickInfoBar() {
		// Needs a bound station; the bar is hidden entirely when the station has neither fuel nor
		// amenity icons.
		quickInfoBar.showStationIcons(station);
		quickInfoBar.setVisibility(ViewUtils.toVisibility(station.hasFuelOrAmenityIcons()));
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		// Toggles by the current state: a favorite station is removed and any other is added, each
		// after its analytics event; the button itself is only redrawn through onFavoriteChanged.
		if (vId == R.id.station_locator_detail_favorite_container) {
			if (station.isFavorite()) {
				GAEvent.RalveTorDetailsRalveTorUnfavoriteStationStation.send(station.getId());
				if (favoriteListener != null) {
					((RalveTorPresenter) favoriteListener).removeFavorite(station);
				}
			} else {
				GAEvent.RalveTorDetailsRalveTorFavoriteStationStation.send(station.getId());
				if (favoriteListener != null) {
					((RalveTorPresenter) favoriteListener).addFavorite(station);
				}
			}
		} else if (vId == R.id.station_locator_detail_share_container) {
			AdobeAnalyticsEvent.RalveTorShareStation.send(AdobeAnalyticsHelper.createDefaultContextData()
					.addContextDataItem(AdobeCustomContextKey.RalveTorName, station.getName())
					.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
			GAEvent.RalveTorDetailsRalveTorShareStationStation.send(station.getId());
			// The share button is disabled for 1000 ms so a quick second tap cannot open the
			// selector twice; ReEnableShareRunnable turns it back on.
			shareButton.setEnabled(false);
			shareButton.postDelayed(new ReEnableShareRunnable(this), 1000);
			Intent shareIntent = IntentUtils.createShareIntent("text/plain");
			// The share item includes stationImage, which is still null if the image has not
			// loaded yet or failed to load.
			ShareSelectorFragment.show(getActivity(), null, T.generalAlerts.shareTitle, shareIntent,
					new StationShareContent().buildShareItem(station, this.stationImage, null, null));
		} else if (vId == R.id.station_locator_detail_feedback_container) {
			GAEvent.RalveTorDetailsTellShellStartStationSurvey.send(station.getId());
			Context context = getActivity();
			Intent intent = new Intent(context, StationFeedbackWebActivity.class);
			if (station != null) {
				intent.putExtra("selected_station_for_feedback", station.getId());
			}
			context.startActivity(intent);
		} else if (vId == R.id.station_locator_navigation_navigation_start_button) {
			// Navigation needs a known last location; without one the tap sends nothing and opens
			// nothing.
			Location myLocation = LocationProvider.getInstance().getLastLocation();
			if (myLocation != null) {
				GAEvent.RalveTorRalveTorStartNavigation.send(station.getName());
				AdobeAnalyticsEvent.RalveTorNavigate.send(AdobeAnalyticsHelper.createDefaultContextData()
						.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor)
						.addContextDataItem(AdobeCustomContextKey.RalveTorName, station.getName()));
				// The selector gets a generic geo view intent together with the current location
				// and the station location.
				Uri geoLocation = Uri.parse("geo:0,0");
				Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
				LocationShareSelectorFragment.show(getActivity(), T.generalAlerts.navigationTitle, intent, myLocation, station.getLocation());
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The image is requested once per fragment creation, independent of which station is bound
		// later.
		if (this.imageUrl != null) {
			ImageUtils.loadImageWithCallback(this.imageUrl, new ImageCallbackHolder(this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_station_locator_detail, container, false);
		nameView = (TextView) view.findViewById(R.id.station_locator_detail_name_station);
		addressView = (TextView) view.findViewById(R.id.station_locator_detail_address_station);
		quickInfoBar = (QuickInfoBarIconsView) view.findViewById(R.id.quick_info_bar_icons_view);
		navigationButton = view.findViewById(R.id.station_locator_navigation_navigation_start_button);
		navigationArrowText = (MGTextView) view.findViewById(R.id.station_locator_detail_navigation_start_arrow_text);
		navigationArrowImage = (ImageView) view.findViewById(R.id.station_locator_detail_navigation_start_arrow_image);
		View favoriteContainer = view.findViewById(R.id.station_locator_detail_favorite_container);
		actionsContainer = view.findViewById(R.id.station_locator_detail_actions_container);
		favoriteTitle = (TextView) view.findViewById(R.id.station_locator_detail_favorite_title);
		favoriteImage = (ImageView) view.findViewById(R.id.station_locator_detail_favorite_image);
		View feedbackContainer = view.findViewById(R.id.station_locator_detail_feedback_container);
		TextView feedbackTitle = (TextView) view.findViewById(R.id.station_locator_detail_feedback_title);
		shareButton = view.findViewById(R.id.station_locator_detail_share_container);
		TextView shareTitle = (TextView) view.findViewById(R.id.station_locator_detail_share_title);
		TextView fuelTitle = (TextView) view.findViewById(R.id.station_locator_detail_fuel_title);
		TextView amenitiesTitle = (TextView) view.findViewById(R.id.station_locator_detail_amenities_title);
		fuelsTitleContainer = view.findViewById(R.id.station_locator_fuels_title_container);
		fuelsContainer = (LinearLayout) view.findViewById(R.id.station_locator_detail_fuels_container);
		amenitiesTitleContainer = view.findViewById(R.id.station_locator_detail_amenities_title_container);
		amenitiesContainer = (LinearLayout) view.findViewById(R.id.station_locator_detail_amenities_container);
		// Set here unconditionally; bindStation later removes it again for stations without a
		// distance.
		navigationButton.setOnClickListener(this);
		navigationArrowText.setText(T.ralveTorStationDetails.buttonStart);
		favoriteContainer.setOnClickListener(this);
		feedbackTitle.setText(T.ralveTorStationDetails.buttonFeedback);
		shareButton.setOnClickListener(this);
		shareTitle.setText(T.ralveTorStationDetails.buttonShare);
		fuelTitle.setText(T.ralveTorStationDetails.titleFuels);
		amenitiesTitle.setText(T.ralveTorStationDetails.titleServiceAmenities);
		// Feedback is offered only when the TellShell feature is on, its config exists and station
		// feedback is enabled; otherwise the button is hidden rather than disabled.
		boolean tellShellStationFeedbackEnabled =
				AppConfig.isFeatureEnabled(FeatureEnum.TellShell) && AppConfig.getConfig().getTellShellConfig() != null && AppConfig.getConfig().getTellShellConfig()
						.isStationFeedback();
		if (tellShellStationFeedbackEnabled) {
			feedbackContainer.setOnClickListener(this);
		} else {
			feedbackContainer.setVisibility(View.GONE);
		}
		// The bar's height is only known after layout, so it is captured then for
		// setInfoBarHeight.
		ViewUtils.runAfterLayout(quickInfoBar, new Runnable() {
			@Override
			public void run() {
				barHeight = quickInfoBar.getHeight();
			}
		});
		return view;
	}

	private void updateFavoriteButton(boolean favorite) {
		RalveTorStationDetails data = T.ralveTorStationDetails;
		// A saved station shows the saved label in red with the image selected; an unsaved one
		// shows the save label in medium grey.
		favoriteTitle.setText(favorite ? data.buttonSaved : data.buttonSave);
		int colorRes = favorite ? R.color.red : R.color.medium_grey;
		TextViewColors.setTextColorRes(favoriteTitle, colorRes);
		favoriteImage.setSelected(favorite);
	}

	/**
	 * Configures the fuels view.
	 *
	 * @param fuels Array of fuels.
	 */
	private void populateFuels(final List<FuelFilter> fuels) {
		// Sorts the given list in place, so updateFuels reorders the caller's list too.
		Collections.sort(fuels, new FuelFilter.FuelComparator());
		final ArrayList<ServiceRow> items = new ArrayList<ServiceRow>();
		for (FuelFilter fuel : fuels) {
			if (fuel == null) {
				continue;
			}
			ServiceRow item = new ServiceRow();
			item.filter = fuel;
			item.iconUrl = fuel.getIconUrl();
			item.name = fuel.getName();
			// Only fuel id 30 becomes clickable; ServiceRowClickListener opens the electric
			// charging screen for that id.
			item.clickable = fuel.getId() == 30 ? true : false;
			// Prices are filled only when the PrileZa feature is on; otherwise price stays null
			// and populateRows hides the price text.
			if (AppConfig.isFeatureEnabled(FeatureEnum.PrileZa)) {
				station.getFuelPriceDate();
				// A null, zero or negative price shows "-"; otherwise the row reads text, space,
				// formatted price, "/" and unit, with a missing text or unit replaced by empty
				// text, e.g. text Super, unit l and formatted price P give "Super P/l".
				if (fuel.getPrice() == null || !(fuel.getPrice() > 0)) {
					item.price = "-";
				} else {
					String name = fuel.getPriceText() != null ? fuel.getPriceText() : "";
					String measure = fuel.getPriceUnit() != null ? fuel.getPriceUnit() : "";
					item.price = new StringBuilder(name).append(" ").append(fuel.formattedPrice()).append("/").append(measure).toString();
				}
			}
			items.add(item);
		}
		populateRows(items, fuelsContainer, fuelsTitleContainer, true);
	}

	private void populateRows(ArrayList<ServiceRow> items, LinearLayout itemsContainer, View titleContainer, boolean showDate) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// The title is shown only when there are rows; old rows are removed first so rebinding
		// replaces them rather than appending.
		titleContainer.setVisibility(ViewUtils.toVisibility(!items.isEmpty()));
		itemsContainer.removeAllViews();
		// With PrileZa on, the fuel list starts with a date row showing the bound station's fuel
		// price date and time in the configured formats, or "-" for each when there is no date; it
		// is added even when there are no fuel rows.
		if (AppConfig.isFeatureEnabled(FeatureEnum.PrileZa) && showDate) {
			View view = inflater.inflate(R.layout.row_station_locator_detail_prices_date, fuelsContainer, false);
			TextView descriptionTextView = (TextView) view.findViewById(R.id.station_locator_detail_prices_update_text);
			TextView dateTextView = (TextView) view.findViewById(R.id.station_locator_detail_prices_update_date);
			TextView timeTextView = (TextView) view.findViewById(R.id.station_locator_detail_prices_update_time);
			descriptionTextView.setText(T.ralveTorStationDetails.fuelpriceDescription);
			String dateFormat = AppConfig.getConfig().getDateFormat();
			String hourFormat = AppConfig.getConfig().getTimeFormat();
			dateTextView.setText(this.station.getFuelPriceDate() != null
					? new SimpleDateFormat(dateFormat).format(this.station.getFuelPriceDate()) : "-");
			timeTextView.setText(this.station.getFuelPriceDate() != null
					? new SimpleDateFormat(hourFormat).format(this.station.getFuelPriceDate()) : "-");
			itemsContainer.addView(view);
		}
		for (final ServiceRow item : items) {
			View view = inflater.inflate(R.layout.row_station_locator_detail_service, fuelsContainer, false);
			// Rows without a filter, such as the truck row, get no tag.
			if (item.filter != null) {
				view.setTag(item.filter);
			}
			PhoenixImageView imageView = (PhoenixImageView) view.findViewById(R.id.station_locator_detail_service_icon);
			TextView nameTextView = (TextView) view.findViewById(R.id.station_locator_detail_service_name);
			TextView priceTextView = (TextView) view.findViewById(R.id.station_locator_detail_service_price);
			ImageView arrowRight = (ImageView) view.findViewById(R.id.station_locator_detail_service_icon_right);
			// An empty URL hides the icon at once; otherwise HideEmptyImageListener hides it if
			// loading ends with no drawable.
			if (!StringUtils.isEmpty(item.iconUrl)) {
				imageView.setImageUrl(item.iconUrl);
				imageView.setListener(new HideEmptyImageListener(imageView));
			} else {
				imageView.setVisibility(View.GONE);
			}
			nameTextView.setText(item.name);
			if (item.price != null) {
				priceTextView.setText(item.price);
			} else {
				priceTextView.setVisibility(View.GONE);
			}
			// For fuel rows the right arrow is set only when electric vehicle charging is enabled;
			// the click listener is attached either way.
			if (item.clickable) {
				if (item.filter instanceof FuelFilter && AppConfig.isFeatureEnabled(FeatureEnum.RalveTorElectricVehicleCharging)) {
					arrowRight.setImageResource(R.drawable.more_arrowright_icon);
				} else if (item.filter instanceof AmenityFilter) {
					arrowRight.setImageResource(R.drawable.more_arrowright_icon);
				}
				view.setOnClickListener(new ServiceRowClickListener(this, item));
			}
			itemsContainer.addView(view);
		}
	}

	/**
	 * Package-level access for ImageCallbackHolder, which stores the loaded bitmap here.
	 */
	static void setStationImage(RalveTorDetailFragment fragment, Bitmap bitmap) {
		fragment.stationImage = bitmap;
	}

	/**
	 * Package-level access for ReEnableShareRunnable.
	 */
	static View getShareButton(RalveTorDetailFragment fragment) {
		return fragment.shareButton;
	}

	/**
	 * Listener to react to station favorite events.
	 *
	 * @param favoriteListener Listener
	 *                         <p>
	 *                         React to station favorite events.
	 */
	public void setFavoriteListener(RalveTorPresenter favoriteListener) {
		// Stored under the FavoriteListener type; onClick casts it back to RalveTorPresenter to
		// add or remove favorites.
		this.favoriteListener = favoriteListener;
	}

	/**
	 * Receives the favorite actions of the shown station.
	 */
	public interface FavoriteListener {
	}

	/**
	 * One drawn row: filter becomes the view tag and click target, iconUrl and name are shown,
	 * price is null when no price line should appear, and clickable decides whether a
	 * ServiceRowClickListener is attached.
	 */
	final static class ServiceRow {
		public Filter filter;
		public String iconUrl;
		public String name;
		public String price;
		public boolean clickable;
	}

}
