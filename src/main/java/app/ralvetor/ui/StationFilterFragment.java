/*
 * Builds the station filter screen and writes the user's choices into the shared
 * FilterSelectionManager. onCreate loads fuel and amenity filters from the app config, picks the
 * Lion offer filter from the amenities and sorts both lists. onCreateView then adds sections in
 * the order the config marks active: checklists for amenities and fuels, and two-option groups for
 * card type and vehicle type. Checklist taps arrive through FilterRowClickListener at
 * onFilterSelected, group taps and back at onClick, and the Lion switch at onCheckedChanged; each
 * changes the manager first, then restyles from its state. onDetach calls apply() on the manager,
 * and onResume chooses between content and the no-connection state.
 */
package app.ralvetor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.ui.ralvetor.model.ItemTypesOrder;
import com.cynovia.common.T;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.shellmap.FilterSelectionManager;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import config.AppConfig;
import contentstate.ContentStateListener;
import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;
import app.loyalty.ui.FilterScreenViews;
import app.ui.fragment.BaseFragment;
import loyalty.lion2.LionLoyaltyBusiness;
import app.ui.util.NetworkMonitor;
import util.StringUtils;

public class StationFilterFragment extends BaseFragment implements ContentStateListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Sorted in onCreate; onCreateView passes a copy to addFilterSection.
     */
    private ArrayList amenityFilters;
    /**
     * These card and vehicle view fields stay null unless their section appears in the configured
     * order. onClick and the update methods reach them only through listeners that were set when
     * that section was built.
     */
    public RelativeLayout carLayout;
    public MGTextView carText;
    public ImageView carIcon;
    private ArrayList fuelFilters;
    public ImageView truckIcon;
    public MGTextView truckText;
    public RelativeLayout truckLayout;

    public ImageView multiIcon;
    public MGTextView multiText;
    public RelativeLayout multiLayout;

    public ImageView singleIcon;
    public MGTextView singleText;
    public RelativeLayout singleLayout;
    /**
     * The amenity filter matched by LionLoyaltyBusiness; it may be null, and then the switch
     * container is hidden.
     */
    private AmenityFilter lionOfferFilter;
    /**
     * Shared instance from getInstance(); selections made on this screen are kept there and
     * committed by apply() in onDetach.
     */
    private FilterSelectionManager ralveTorManager;
    private FilterScreenViews viewHolder;

    /**
     * A selected filter shows a red label and the active checkbox, any other a black label and the
     * plain checkbox. Because it reads isSelected(), call it after the selection has changed.
     */
    private static void updateCheckState(Filter filter, MGTextView mGTextView, ImageView imageView) {
        TextViewColors.setTextColorRes(mGTextView, filter.isSelected() ? R.color.red : R.color.black);
        imageView.setImageResource(filter.isSelected() ? R.drawable.check_box_filters_active : R.drawable.check_box_filters);
    }

    /**
     * Labels come from config card holder filters 0 (single) and 1 (multi). Each option is styled
     * from its own manager query, not from the other option's state.
     */
    private void updateCardTypeViews() {
        this.singleText.setText(AppConfig.getCardHolderFilter(0).getName());
        this.multiText.setText(AppConfig.getCardHolderFilter(1).getName());
        TextViewColors.setTextColorRes(this.singleText, this.ralveTorManager.isSingleCard() ? R.color.red : R.color.black);
        this.singleIcon.setImageResource(this.ralveTorManager.isSingleCard() ? R.drawable.check_box_filters_active : R.drawable.check_box_filters);
        TextViewColors.setTextColorRes(this.multiText, this.ralveTorManager.isMultiCard() ? R.color.red : R.color.black);
        this.multiIcon.setImageResource(this.ralveTorManager.isMultiCard() ? R.drawable.check_box_filters_active : R.drawable.check_box_filters);
    }

    /**
     * Follows the same pattern as updateCardTypeViews, using config vehicle type filters 0 (car)
     * and 1 (truck) and the matching manager queries.
     */
    private void updateVehicleTypeViews() {
        this.carText.setText(AppConfig.getVehicleTypeFilter(0).getName());
        this.truckText.setText(AppConfig.getVehicleTypeFilter(1).getName());
        TextViewColors.setTextColorRes(this.carText, this.ralveTorManager.isCarFilter() ? R.color.red : R.color.black);
        this.carIcon.setImageResource(this.ralveTorManager.isCarFilter() ? R.drawable.check_box_filters_active : R.drawable.check_box_filters);
        TextViewColors.setTextColorRes(this.truckText, this.ralveTorManager.isTruckFilter() ? R.color.red : R.color.black);
        this.truckIcon.setImageResource(this.ralveTorManager.isTruckFilter() ? R.drawable.check_box_filters_active : R.drawable.check_box_filters);
    }

    /**
     * Static entry point for FilterRowClickListener; the manager toggles the filter first. The
     * Adobe event carries the filter's table item name, and the GA event is picked from the
     * filter's type and its state after the toggle. For example, a fuel filter that becomes
     * selected sends the select-fuel event, and one that becomes unselected sends the
     * unselect-fuel event. A filter that is neither fuel nor amenity sends no GA event.
     */
    static void onFilterSelected(StationFilterFragment fragment, Filter filter, MGTextView mGTextView, ImageView imageView) {
        fragment.ralveTorManager.toggleFilter(filter);
        AdobeAnalyticsEvent.RalveTorFilterListClick.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.RalveTorFilter, filter.getTableItemName()).addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        GAEvent gAEvent = null;
        if (filter instanceof FuelFilter) {
            if (filter.isSelected()) {
                gAEvent = GAEvent.RalveTorFilterRalveTorSelectFuelFuel;
            } else {
                gAEvent = GAEvent.RalveTorFilterRalveTorUnselectFuelFuel;
            }
        } else if (filter instanceof AmenityFilter) {
            if (filter.isSelected()) {
                gAEvent = GAEvent.RalveTorFilterRalveTorSelectAmenityAmenity;
            } else {
                gAEvent = GAEvent.RalveTorFilterRalveTorUnselectAmenityAmenity;
            }
        }
        if (gAEvent != null) {
            gAEvent.send(filter.getName());
        }
        // Restyles only the tapped row, using the views captured when that row was built.
        updateCheckState(filter, mGTextView, imageView);
    }

    /**
     * Inflates one titled section with a row for each filter. Given an empty list, the section
     * still appears, showing only its title.
     */
    private void addFilterSection(LinearLayout parent, LayoutInflater layoutInflater, ArrayList filters, String title) {
        View section = layoutInflater.inflate(R.layout.fragment_filter_elements, parent, false);
        MGTextView titleView = (MGTextView) section.findViewById(R.id.fragment_filter_title);
        LinearLayout rowsContainer = (LinearLayout) section.findViewById(R.id.fragment_filter_elements);
        titleView.setText(title);
        Iterator it = filters.iterator();
        while (it.hasNext()) {
            Filter filter = (Filter) it.next();
            // Lion filters get their own toggle instead of a row
            if (!LionLoyaltyBusiness.getInstance().isLionFilter(filter)) {
                LinearLayout row = (LinearLayout) layoutInflater.inflate(R.layout.row_filter_checker, rowsContainer, false);
                PhoenixImageView phoenixImageView = (PhoenixImageView) row.findViewById(R.id.icon_filter);
                MGTextView nameView = (MGTextView) row.findViewById(R.id.name_filter);
                ImageView imageView = (ImageView) row.findViewById(R.id.selecter_filter);
                String iconUrl = filter.getIconUrl();
                // With no icon URL the icon is hidden at once; with one, ImageLoadFailureListener
                // hides it if loading ends without a drawable.
                if (!StringUtils.isEmpty(iconUrl)) {
                    phoenixImageView.setImageUrl(iconUrl);
                    phoenixImageView.setListener(new ImageLoadFailureListener(phoenixImageView));
                } else {
                    phoenixImageView.setVisibility(View.GONE);
                }
                nameView.setText(filter.getName());
                updateCheckState(filter, nameView, imageView);
                // Each row gets its own listener holding that row's views, so a tap restyles no
                // other row.
                row.setOnClickListener(new FilterRowClickListener(this, filter, nameView, imageView));
                rowsContainer.addView(row);
            }
        }
        // The section is attached to the parent only after all of its rows are built.
        parent.addView(section);
    }

    @Override
    public final void showNoConnection() {
        // The empty state and the results are never shown together.
        this.viewHolder.emptyLayoutContainer.setVisibility(View.VISIBLE);
        this.viewHolder.resultsScrollView.setVisibility(View.GONE);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the Lion offer switch is handled. The Lion filter is toggled through the manager's
        // vehicle-filter add and remove rather than toggleFilter. The switch is then reset from
        // the filter's isSelected(), so it shows the model's state rather than just the tap.
        if (compoundButton.getId() == R.id.activity_lion_offer_detail_activation_button) {
            FilterSelectionManager filterSelectionManager = this.ralveTorManager;
            AmenityFilter filter = this.lionOfferFilter;
            if (filterSelectionManager.isVehicleFilterSelected(filter)) {
                filterSelectionManager.removeVehicleFilter(filter);
            } else {
                filterSelectionManager.addVehicleFilter(filter);
            }
            this.viewHolder.activationSwitch.setChecked(this.lionOfferFilter.isSelected());
        }
    }

    @Override
    public final void onClick(View view) {
        // For card and vehicle groups, the manager records the chosen option first, then both
        // options of that group are restyled from the manager.
        if (view.getId() == R.id.backButton) {
            getActivity().onBackPressed();
        } else if (view.getId() == R.id.single_relative) {
            this.ralveTorManager.selectSingleCard();
            updateCardTypeViews();
        } else if (view.getId() == R.id.multi_relative) {
            this.ralveTorManager.selectMultiCard();
            updateCardTypeViews();
        } else if (view.getId() == R.id.car_relative) {
            this.ralveTorManager.selectCarFilter();
            updateVehicleTypeViews();
        } else if (view.getId() == R.id.truck_relative) {
            this.ralveTorManager.selectTruckFilter();
            updateVehicleTypeViews();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reports the page view to Adobe Analytics once each time the fragment is created.
        AdobeAnalyticsState.MotoristStationFilterPage.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        this.ralveTorManager = FilterSelectionManager.getInstance();
        this.fuelFilters = AppConfig.getFuelFilters();
        this.amenityFilters = AppConfig.getAmenityFilters();
        // Searched among the unsorted amenity filters; the result may be null.
        this.lionOfferFilter = LionLoyaltyBusiness.getInstance().findMatchingFilter(this.amenityFilters);
        // Sorted in place before onCreateView runs, so the copies made for each section keep this
        // order.
        Collections.sort(this.fuelFilters, new FuelFilter.FuelComparator());
        Collections.sort(this.amenityFilters, new AmenityFilter.AmenityComparator());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_filter, viewGroup, false);
        this.viewHolder = new FilterScreenViews(view, this);
        ViewUtils.enlargeTouchArea(this.viewHolder.backButton, 4.0f);
        this.viewHolder.screenTitle.setText(T.ralveTorFilters.titleFilters);
        this.viewHolder.emptyTitle.setText(T.generalAlerts.alertNoInternet);
        this.viewHolder.emptyText.setText(T.ralveTorFilters.textNoConnectionFilters);
        this.viewHolder.emptyImageView.setImageResource(R.drawable.no_connection_icon);
        // The Lion block is shown only when Lion loyalty is enabled and a matching filter exists;
        // otherwise the container is hidden and its texts are never set.
        if (!LionLoyaltyBusiness.getInstance().isLionLoyaltyEnabled() || this.lionOfferFilter == null) {
            this.viewHolder.filterResultGoContainer.setVisibility(View.GONE);
        } else {
            this.viewHolder.filterResultGoTitle.setText(T.ralveTor.lionFilterTitle);
            this.viewHolder.filterResultGoSubtitle.setText(T.ralveTor.lionFilterSubtitle);
            this.viewHolder.activationSwitch.setChecked(this.lionOfferFilter.isSelected());
            this.viewHolder.filterResultGoContainer.setVisibility(View.VISIBLE);
        }
        // Sections are appended in the configured order. Types not handled here fall to default
        // and add nothing. A type listed twice adds its section twice, and the card or vehicle
        // view fields then point at the later copy.
        for (ItemTypesOrder itemTypesOrder : AppConfig.getConfig().getRalveTor().getSlItemTypesOrder().getListOfActiveOrderValues()) {
            switch (itemTypesOrder) {
                case AMENITIES:
                    // A shallow copy of the sorted list is passed, so the section iterates its own
                    // list while the filter objects stay shared with the manager's toggles.
                    addFilterSection(this.viewHolder.resultsContainer, layoutInflater, new ArrayList(this.amenityFilters), T.ralveTorFilters.titleAmenities);
                    break;
                case CARD_TYPE: {
                    ViewGroup resultsContainer = this.viewHolder.resultsContainer;
                    // Card type group: the option views are kept in fields so that onClick and
                    // updateCardTypeViews can restyle them, and both options use this fragment as
                    // their click listener.
                    View cardTypeView = layoutInflater.inflate(R.layout.fragment_filter_card_type, resultsContainer, false);
                    MGTextView mGTextView = (MGTextView) cardTypeView.findViewById(R.id.card_filter);
                    this.singleLayout = (RelativeLayout) cardTypeView.findViewById(R.id.single_relative);
                    this.singleText = (MGTextView) cardTypeView.findViewById(R.id.single_card_filter);
                    this.singleIcon = (ImageView) cardTypeView.findViewById(R.id.single_image_filter);
                    this.multiLayout = (RelativeLayout) cardTypeView.findViewById(R.id.multi_relative);
                    this.multiText = (MGTextView) cardTypeView.findViewById(R.id.multi_card_filter);
                    this.multiIcon = (ImageView) cardTypeView.findViewById(R.id.multi_image_filter);
                    LinearLayout linearLayout2 = (LinearLayout) cardTypeView.findViewById(R.id.card_linear);
                    mGTextView.setText(T.ralveTorFilters.titleCardHolder);
                    this.singleLayout.setOnClickListener(this);
                    this.multiLayout.setOnClickListener(this);
                    updateCardTypeViews();
                    resultsContainer.addView(cardTypeView);
                    break;
                }
                case VEHICLE_TYPE: {
                    ViewGroup resultsContainer = this.viewHolder.resultsContainer;
                    // Vehicle type group, built the same way as the card type group, with car and
                    // truck options.
                    View vehicleTypeView = layoutInflater.inflate(R.layout.fragment_filter_vehicle_type, resultsContainer, false);
                    MGTextView mGTextView2 = (MGTextView) vehicleTypeView.findViewById(R.id.vehicle_filter);
                    this.carLayout = (RelativeLayout) vehicleTypeView.findViewById(R.id.car_relative);
                    this.carText = (MGTextView) vehicleTypeView.findViewById(R.id.car_vehicle_filter);
                    this.carIcon = (ImageView) vehicleTypeView.findViewById(R.id.car_image_filter);
                    this.truckLayout = (RelativeLayout) vehicleTypeView.findViewById(R.id.truck_relative);
                    this.truckText = (MGTextView) vehicleTypeView.findViewById(R.id.truck_vehicle_filter);
                    this.truckIcon = (ImageView) vehicleTypeView.findViewById(R.id.truck_image_filter);
                    LinearLayout linearLayout3 = (LinearLayout) vehicleTypeView.findViewById(R.id.vehicle_linear);
                    mGTextView2.setText(T.ralveTorFilters.titleVehicleFilter);
                    this.carLayout.setOnClickListener(this);
                    this.truckLayout.setOnClickListener(this);
                    updateVehicleTypeViews();
                    resultsContainer.addView(vehicleTypeView);
                    break;
                }
                case FUELS:
                    addFilterSection(this.viewHolder.resultsContainer, layoutInflater, new ArrayList(this.fuelFilters), T.ralveTorFilters.titleFuel);
                    break;
                default:
                    break;
            }
        }
        // Attached last, after the initial setChecked in the Lion block, so that setting the
        // initial state does not toggle the filter; only later changes reach onCheckedChanged.
        this.viewHolder.activationSwitch.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Commits the selections gathered in the manager when the fragment detaches; this is the
        // only place in this class that calls apply().
        this.ralveTorManager.apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Connectivity is checked on each resume rather than watched, so the view only switches
        // between the filters and the no-connection state at that point.
        if (NetworkMonitor.isConnected()) {
            showContent();
        } else {
            showNoConnection();
        }
    }

    @Override
    public final void showContent() {
        this.viewHolder.emptyLayoutContainer.setVisibility(View.GONE);
        this.viewHolder.resultsScrollView.setVisibility(View.VISIBLE);
    }
}
