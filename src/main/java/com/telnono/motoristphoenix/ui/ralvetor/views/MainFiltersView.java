/*
 * A horizontal strip of quick-filter chips. On construction it builds the chip list from app
 * config, group by group in the order the config gives, and hands the list to a MainFilterAdapter
 * that takes this view as its listener. applyFilter toggles a filter in the shared
 * FilterSelectionManager singleton, sends analytics and then calls apply. This view is registered
 * with that manager as a refresh listener, and refresh rebinds the chips. The map-side analytics
 * in applyFilter are sent only after setMapCallback has supplied a callback.
 */
package com.telnono.motoristphoenix.ui.ralvetor.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.CardHolderFilter;
import app.ralvetor.filter.FuelFilter;
import app.ralvetor.filter.VehicleTypeFilter;

import com.telnono.motoristphoenix.ui.ralvetor.model.ItemTypesOrder;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.ui.shellmap.FilterSelectionManager;
import com.cynovia.common.ui.shellmap.RalveTorPresenter;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stationfilter.MainFilterAdapter;

import config.AppConfig;

public class MainFiltersView extends FrameLayout implements MainFilterAdapter.MainFilterListener, FilterSelectionManager.RefreshListener {

    private MainFilterAdapter filterAdapter;
    private MapCallback mapCallback;
    private FilterSelectionManager shellMap;

    /**
     * Marker type with no methods; it is cast to RalveTorPresenter where used.
     */
    public interface MapCallback {

    }

    public MainFiltersView(Context context) {
        super(context);
        init(context);
    }

    public MainFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainFiltersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        inflate(context, R.layout.view_main_filters, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setPadding(0, 0, 0, DimensionUtils.dpToPx(context, 9));
        // In layout-editor previews it stops here, so only the inflated shell and its styling are
        // shown and neither config nor the singleton is touched.
        if (isInEditMode()) return;

        shellMap = FilterSelectionManager.getInstance();
        // Keyed by the class's simple name, so every instance registers under the same key.
        shellMap.registerListener(MainFiltersView.class.getSimpleName(), this);

        ArrayList<FuelFilter> fuelFilters = AppConfig.getFuelFilters();
        ArrayList<AmenityFilter> amenityFilters = AppConfig.getAmenityFilters();

        // Sorted up front, so chips within each group appear in comparator order.
        Collections.sort(fuelFilters, new FuelFilter.FuelComparator());
        Collections.sort(amenityFilters, new AmenityFilter.AmenityComparator());

        ArrayList<Filter> items = new ArrayList<>();
        // Set only when at least one amenity or fuel chip is added; the card and vehicle groups
        // never set it.
        boolean isAny = false;
        // The configured list decides which groups appear and in what sequence; a group missing
        // from it adds nothing.
        List<ItemTypesOrder> listIterator = AppConfig.getConfig().getRalveTor().getSlItemTypesOrder().getListOfActiveOrderValues();
        for (ItemTypesOrder itemTypesOrder : listIterator) {
            switch (itemTypesOrder) {
                case AMENITIES:
                    for (AmenityFilter filter : amenityFilters) {
                        if (filter.isMainFilter()) {
                            isAny = true;
                            items.add(filter);
                        }
                    }
                    break;
                case CARD_TYPE:
                    CardHolderFilter privilege = AppConfig.getCardHolderFilter(1);
                    CardHolderFilter commercial = AppConfig.getCardHolderFilter(0);
                    // The card group adds one chip, the filter at index 1, and only when both card
                    // filters are marked main.
                    if (privilege.isMainFilter() && commercial.isMainFilter()) {
                        items.add(privilege);
                    }
                    break;
                case FUELS:
                    for (FuelFilter filter : fuelFilters) {
                        if (filter.isMainFilter()) {
                            isAny = true;
                            items.add(filter);
                        }
                    }
                    break;
                case VEHICLE_TYPE:
                    VehicleTypeFilter truckFilter = AppConfig.getVehicleTypeFilter(1);
                    VehicleTypeFilter carFilter = AppConfig.getVehicleTypeFilter(0);
                    // Same rule as the card group: one chip, the index 1 filter, only when both
                    // vehicle filters are main.
                    if (truckFilter.isMainFilter() && carFilter.isMainFilter()) {
                        items.add(truckFilter);
                    }
                    break;
            }
        }

        // Fallback when no fuel or amenity chip qualified: every amenity filter is appended after
        // any card or vehicle chip. E.g. order CARD_TYPE, FUELS with both card filters main and no
        // main fuel yields the card chip followed by all amenities.
        if (items.isEmpty() || !isAny) {
            items.addAll(amenityFilters);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.main_filters_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.setHasFixedSize(false);

        filterAdapter = new MainFilterAdapter(context, items);
        filterAdapter.setListener(this);
        recyclerView.setAdapter(filterAdapter);
    }

    @Override
    public final void refresh() {
        filterAdapter.notifyDataSetChanged();
    }

    public final void refreshMap() {
        // The callback is cast to RalveTorPresenter, which holds because setMapCallback only
        // accepts that type.
        if (mapCallback != null) {
            ((RalveTorPresenter) mapCallback).hideList();
        }
    }

    /**
     * The toggle runs first, so the events below read the selection that includes this tap.
     */
    public final void applyFilter(Filter filter) {
        shellMap.toggleFilter(filter);
        // Sent only once a map callback is set, and each currently selected filter is reported,
        // not just the tapped one.
        if (mapCallback != null) {
            if (!shellMap.getSelectedCardFilters().isEmpty()) {
                for (FuelFilter selectedFuelFilter : (ArrayList<FuelFilter>) shellMap.getSelectedCardFilters()) {
                    GAEvent.RalveTorFilterSelectQuickFilter.send(selectedFuelFilter.getName());
                }
            }
            if (!shellMap.getSelectedVehicleFilters().isEmpty()) {
                for (AmenityFilter selectedAmenityFilter : (ArrayList<AmenityFilter>) shellMap.getSelectedVehicleFilters()) {
                    GAEvent.RalveTorFilterSelectQuickFilter.send(selectedAmenityFilter.getName());
                }
            }
        }

        // Sent on every call, with the tapped filter's table item name.
        AdobeAnalyticsEvent.RalveTorFilter.send(AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.RalveTorFilter, filter.getTableItemName())
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));

        // apply() runs last, after the toggle and both rounds of analytics.
        shellMap.apply();
    }

    public final void setMapCallback(RalveTorPresenter map) {
        this.mapCallback = map;
    }

    /**
     * Adds an 8dp gap to the right of every chip except the last, so the row ends flush.
     */
    private final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A child with no adapter position reports -1, which is not the last index, so it
            // still gets the gap.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.right = DimensionUtils.dpToPx(parent.getContext(), 8);
            }
        }
    }
}
