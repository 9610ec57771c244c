/*
 * Holds the pending filter choices for the station map: selected fuel and amenity filters keyed by
 * id, plus two boolean switches for card-holder and vehicle type. The single instance loads its
 * state from the configured filters, and UI code changes it through toggleFilter and the add,
 * remove and select methods, which set a dirty flag on real changes. apply writes the choices back
 * onto the configured filter objects, starts save tasks and a filter sync, then refreshes the
 * registered listeners. reset drops unapplied changes by reloading.
 */
package com.cynovia.common.ui.shellmap;

import android.util.SparseArray;

import sync.FilterSyncManager;
import app.station.SsoNavigator;
import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.CardHolderFilter;
import app.ralvetor.filter.FuelFilter;
import app.ralvetor.filter.VehicleTypeFilter;
import app.nortaren.SelectedFilterStore;
import com.cynovia.common.database.dao.ralvetor.DBSelectedCardHolder;
import com.cynovia.common.database.dao.ralvetor.DBSelectedVehicleType;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import tasks.SaveAmenitiesTask;
import tasks.SaveCardHolderTask;
import tasks.SaveFuelsTask;
import tasks.SaveVehicleTypeTask;
import config.AppConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Keep track of card and vehicle selection for the filters on RalveTor UI</p>
 */
public final class FilterSelectionManager {

  public interface RefreshListener {
    void refresh();
  }

  private static FilterSelectionManager instance;

  /**
   * Values are weak references, so registering does not keep a listener alive, and entries whose
   * listener was collected are removed on the next notification. Keys are holder ids, so
   * registering again with the same id replaces the earlier listener.
   */
  private HashMap<Object, WeakReference<RefreshListener>> listeners = new HashMap<>();

  /**
   * SparseArray keeps keys sorted, so the list getters return filters in ascending id order.
   */
  private SparseArray<FuelFilter> selectedCardFilters = new SparseArray<>();
  private SparseArray<AmenityFilter> selectedVehicleFilters = new SparseArray<>();
  private boolean singleCard;
  private boolean truckFilter;
  /**
   * Set only when a call really changes the pending state; apply does nothing while it is false.
   */
  private boolean dirty;

  protected FilterSelectionManager() {
    loadSelections();
  }

  /**
   * lazy loading of instance
   *
   * @return returns instance of FilterSelectionManager
   */
  public static FilterSelectionManager getInstance() {
    if (instance == null) {
      // Only the first call runs the constructor and reads AppConfig; later calls return the same
      // object.
      instance = new FilterSelectionManager();
    }
    return instance;
  }

  /**
   * Rebuilds state from the selected flags on the configured filter objects; singleCard and
   * truckFilter come from index 0 of their filter lists. If two selected filters share an id, the
   * later one replaces the earlier. dirty is cleared because the state now matches what is stored.
   */
  private void loadSelections() {
    for (FuelFilter filter : AppConfig.getFuelFilters()) {// fetching card filters
      if (filter.isSelected()) {
        selectedCardFilters.put(filter.getId(), filter);
      }
    }
    for (AmenityFilter filter : AppConfig.getAmenityFilters()) {// fetching vehicle filters
      if (filter.isSelected()) {
        selectedVehicleFilters.put(filter.getId(), filter);
      }
    }
    singleCard = AppConfig.getCardHolderFilter(0).isSelected();
    truckFilter = AppConfig.getVehicleTypeFilter(0).isSelected();
    dirty = false;
  }

  private void notifyListeners() {
    // Iterates a copy so that stale entries can be removed from the live map during the loop
    // without a ConcurrentModificationException.
    HashMap<Object, WeakReference<RefreshListener>> copy = new HashMap<>(listeners);
    for (Map.Entry<Object, WeakReference<RefreshListener>> entry : copy.entrySet()) {
      RefreshListener listener = entry.getValue().get();
      if (listener != null) {
        listener.refresh(); // notify each listener
      } else {
        listeners.remove(entry.getKey());
      }
    }
  }

  /**
   * Sends Adobe Analytic events when the user make changes to the selected filters
   */
  private static void sendFilterAnalytics(AdobeCustomContextValue filterOption) {
    AdobeAnalyticsEvent.RalveTorFilterListClick.send(
        AdobeAnalyticsHelper.createDefaultContextData()
            .addContextDataItem(AdobeCustomContextKey.RalveTorFilter, filterOption)
            .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
  }

  /**
   * toggle filter
   * @param object the filter to toggle
   */
  public final void toggleFilter(Filter object) {
    // Dispatches on the concrete filter type, and any other Filter subtype is ignored. Fuel and
    // amenity filters flip both their membership in the set and their own selected flag.
    if (object instanceof FuelFilter) {
      FuelFilter f = (FuelFilter) object;
      if (isFilterSelected(f)) {
        f.setSelected(false);
        if (selectedCardFilters.get(f.getId()) != null) {
          selectedCardFilters.remove(f.getId());
          dirty = true;
        }
      } else {
        addCardFilter(f);
      }
    } else if (object instanceof AmenityFilter) {
      AmenityFilter f = (AmenityFilter) object;
      if (isVehicleFilterSelected(f)) {
        removeVehicleFilter(f);
      } else {
        addVehicleFilter(f);
      }
    } else if (object instanceof CardHolderFilter) { // single or multi
      CardHolderFilter cardHolderFilter = (CardHolderFilter) object;
      AdobeAnalyticsEvent.RalveTorFilterListClick.send(
          AdobeAnalyticsHelper.createDefaultContextData()
              .addContextDataItem(AdobeCustomContextKey.RalveTorFilter, cardHolderFilter.getTableItemName())
              .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
      // Going to multi-card goes through selectMultiCard, which sends a second analytics event.
      // Going back to single sets the field directly with no further event.
      if (isMultiCard()) {
        cardHolderFilter.setSelected(false);
        if (!singleCard) {
          singleCard = true;
          dirty = true;
        }
      } else {
        cardHolderFilter.setSelected(true);
        selectMultiCard();
      }
    } else if (object instanceof VehicleTypeFilter) {  // truck or car
      VehicleTypeFilter vehicleTypeFilter = (VehicleTypeFilter) object;
      // When truckFilter is false it becomes true directly and the passed filter is unselected;
      // otherwise the passed filter is selected and selectTruckFilter sets truckFilter to false.
      if (isCarFilter()) {
        vehicleTypeFilter.setSelected(false);
        if (!truckFilter) {
          truckFilter = true;
          dirty = true;
        }
      } else {
        vehicleTypeFilter.setSelected(true);
        selectTruckFilter();
      }
    }
  }

  /**
   * Deselects the given vehicle filter.
   * @param filterItem the filter to deselect
   */
  public final void removeVehicleFilter(AmenityFilter filterItem) {
    // Always clears the object's flag, but marks dirty only when the id was in the set, so
    // removing an absent filter leaves apply with nothing to do.
    filterItem.setSelected(false);
    if (selectedVehicleFilters.get(filterItem.getId()) != null) {
      selectedVehicleFilters.remove(filterItem.getId());
      dirty = true;
    }
  }

  /**
   * Search type depending on vehicle and card selection preferences
   */
  public final String getSearchTypeCodes() {
    // Picks a fixed code string from two config switches and the two pending booleans. With both
    // switches on, single card with truckFilter true gives "0,2", and multi card with truckFilter
    // false gives "2,3,5,6". With only the vehicle switch on, the card-holder choice is ignored.
    // With both off, the result is "0,2,3" whatever is selected.
    boolean useCardHolderFilter = AppConfig.getConfig().getRalveTor().isCardHolderFilter();
    boolean useVehicleFilter = AppConfig.getConfig().getRalveTor().isVehicleFilter();
    if (useVehicleFilter || useCardHolderFilter) {
      if (useCardHolderFilter) {
        if (isSingleCard()) {
          if (useVehicleFilter) {
            return (Boolean.TRUE.equals(isTruckFilter())) ? "0,2" : "2,3";
          } else {
            return "0,2,3";
          }
        } else {
          if (useVehicleFilter) {
            return (Boolean.TRUE.equals(isTruckFilter())) ? "0,1,2,5" : "2,3,5,6";
          } else {
            return "0,1,2,3,5,6";
          }
        }
      } else {
        return (Boolean.TRUE.equals(isTruckFilter())) ? "0,1,2,5" : "2,3,5,6";
      }
    } else {
      return "0,2,3";
    }
  }

  public final ArrayList<AmenityFilter> getSelectedVehicleFilters() {
    // A new list on each call, so callers can change it without touching the pending set.
    ArrayList<AmenityFilter> arrayList = new ArrayList<>(selectedVehicleFilters.size());
    for (int i = 0; i < selectedVehicleFilters.size(); i++) {
      arrayList.add(selectedVehicleFilters.valueAt(i));
    }
    return arrayList;
  }

  public final ArrayList<FuelFilter> getSelectedCardFilters() {
    ArrayList<FuelFilter> arrayList = new ArrayList<>(selectedCardFilters.size());
    for (int i = 0; i < selectedCardFilters.size(); i++) {
      arrayList.add(selectedCardFilters.valueAt(i));
    }
    return arrayList;
  }

  /**
   * Whether the given filter is currently selected
   * @param filter the filter to check
   */
  public final boolean isFilterSelected(Filter filter) {
    // For the two switch types the passed object is ignored: a card-holder filter reports
    // multi-card and a vehicle-type filter reports isCarFilter.
    boolean isSelected = false;
    if (filter instanceof FuelFilter) { // card
      FuelFilter f = (FuelFilter) filter;
      isSelected = (selectedCardFilters.get(f.getId()) != null);
    } else if (filter instanceof AmenityFilter) { //  vehicles
      isSelected = isVehicleFilterSelected((AmenityFilter) filter);
    } else if (filter instanceof CardHolderFilter) { // single or multi
      isSelected = isMultiCard();
    } else if (filter instanceof VehicleTypeFilter) {  // truck or car
      isSelected = isCarFilter();
    }
    return isSelected;
  }

  /**
   * clear all selections and reload them from the stored filters
   */
  public final void reset() {
    // Listeners are notified after reloading, so they see the reloaded state, not the cleared
    // one.
    selectedCardFilters.clear();
    selectedVehicleFilters.clear();
    // These defaults are overwritten by loadSelections, so after reset the state equals the stored
    // filter flags.
    singleCard = true;
    truckFilter = true;
    dirty = false;
    loadSelections();
    notifyListeners();
  }

  public final void apply() {
    // Nothing is saved or synced, and no listener is notified, unless a change since the last load
    // or apply set dirty.
    if (dirty) {
      // save into amenity filters
      SsoNavigator.getInstance();
      ArrayList<AmenityFilter> vehicleFilters = getSelectedVehicleFilters();
      // Rewrites every configured amenity filter's flag from the pending set through contains, so
      // filters dropped from the set end up unselected too.
      for (AmenityFilter filter : AppConfig.getAmenityFilters()) {
        filter.setSelected(vehicleFilters.contains(filter));
      }
      new SaveAmenitiesTask(new SelectedFilterStore())
          .execute(vehicleFilters);
      // save into fuel filters
      SsoNavigator.getInstance();
      ArrayList<FuelFilter> cardFilters = getSelectedCardFilters();
      for (FuelFilter filter : AppConfig.getFuelFilters()) {
        filter.setSelected(cardFilters.contains(filter));
      }
      new SaveFuelsTask(new SelectedFilterStore())
          .execute(cardFilters);
      SsoNavigator.getInstance();
      DBSelectedCardHolder selectedCardHolder;
      // Index 0 is single-card and index 1 multi-card, matching loadSelections; exactly one is
      // left selected and its id is saved.
      CardHolderFilter singleCardHolderFilter = AppConfig.getCardHolderFilter(0);
      CardHolderFilter multiCardHolderFilter = AppConfig.getCardHolderFilter(1);
      if (isSingleCard()) {
        singleCardHolderFilter.setSelected(true);
        multiCardHolderFilter.setSelected(false);
        selectedCardHolder = new DBSelectedCardHolder(singleCardHolderFilter.getId());
      } else {
        singleCardHolderFilter.setSelected(false);
        multiCardHolderFilter.setSelected(true);
        selectedCardHolder = new DBSelectedCardHolder(multiCardHolderFilter.getId());
      }
      new SaveCardHolderTask(new SelectedFilterStore())
          .execute(selectedCardHolder);

      SsoNavigator.getInstance();
      DBSelectedVehicleType selectedVehicleType;
      // Same scheme for vehicle type: index 0 is selected when isTruckFilter is true. The local
      // variable shadows the field of the same name.
      VehicleTypeFilter truckFilter = AppConfig.getVehicleTypeFilter(0);
      VehicleTypeFilter carFilter = AppConfig.getVehicleTypeFilter(1);
      if (isTruckFilter()) {
        truckFilter.setSelected(true);
        carFilter.setSelected(false);
        selectedVehicleType = new DBSelectedVehicleType(truckFilter.getId());
      } else {
        truckFilter.setSelected(false);
        carFilter.setSelected(true);
        selectedVehicleType = new DBSelectedVehicleType(carFilter.getId());
      }
      new SaveVehicleTypeTask(new SelectedFilterStore())
          .execute(selectedVehicleType);

      ArrayList<FuelFilter> selectedCardFilter = new ArrayList<>();
      ArrayList<AmenityFilter> selectedVehicleFilter = new ArrayList<>();
      selectedCardFilter.addAll(getSelectedCardFilters());
      selectedVehicleFilter.addAll(getSelectedVehicleFilters());
      FilterSyncManager.forFilters(
          selectedCardFilter, selectedVehicleFilter, getSearchTypeCodes()
      ).execute(null);
      // dirty is cleared before the listeners run, so a listener reading the manager sees the
      // applied state.
      dirty = false;
      notifyListeners();
    }
  }

  /**
   * Always flags the object selected, but only a new id enters the set and marks dirty; for a
   * duplicate id the first stored object stays.
   */
  public final void addVehicleFilter(AmenityFilter filterItem) {
    filterItem.setSelected(true);
    if (selectedVehicleFilters.get(filterItem.getId()) == null) {
      selectedVehicleFilters.put(filterItem.getId(), filterItem);
      dirty = true;
    }
  }

  public final void addCardFilter(FuelFilter filterItem) {
    filterItem.setSelected(true);
    if (selectedCardFilters.get(filterItem.getId()) == null) {
      selectedCardFilters.put(filterItem.getId(), filterItem);
      dirty = true;
    }
  }

  /**
   * The analytics event is sent on every call, even when nothing changes.
   */
  public final void selectMultiCard() {
    sendFilterAnalytics(AdobeCustomContextValue.MultiCard);
    if (singleCard) {
      singleCard = false;
      dirty = true;
    }
  }

  public final void selectSingleCard() {
    sendFilterAnalytics(AdobeCustomContextValue.SingleCard);
    if (!singleCard) {
      singleCard = true;
      dirty = true;
    }
  }

  public final void selectCarFilter() {
    sendFilterAnalytics(AdobeCustomContextValue.CarFilter);
    if (!truckFilter) {
      truckFilter = true;
      dirty = true;
    }
  }

  public final void selectTruckFilter() {
    sendFilterAnalytics(AdobeCustomContextValue.TruckFilter);
    if (truckFilter) {
      truckFilter = false;
      dirty = true;
    }
  }

  /**
   * dirty stays unchanged only when both the old selection and the new list are empty.
   */
  public final void setCardFilters(ArrayList<FuelFilter> cardFilters) {
    // Clearing a non-empty selection marks dirty, as do new additions.
    if (selectedCardFilters.size() > 0) {
      dirty = true;
    }
    selectedCardFilters.clear();
    for (FuelFilter filterItem : cardFilters) {
      addCardFilter(filterItem);
    }
  }

  public final void registerListener(String holderId, RefreshListener listener) {
    listeners.put(holderId, new WeakReference<>(listener));
  }

  public final int getSelectedCardCount() {
    return selectedCardFilters.size();
  }

  public final boolean isVehicleFilterSelected(AmenityFilter filterItem) {
    return (selectedVehicleFilters.get(filterItem.getId()) != null);
  }

  public final boolean hasActiveFilters() {
    // Counts the selected fuel and amenity filters, adding one for multi-card and one for
    // truckFilter being false. For example, nothing selected with single card and truckFilter true
    // gives 0, so false; the same with multi card gives 1, so true.
    int count = getSelectedCardCount() + selectedVehicleFilters.size();
    if (!isSingleCard()) {
      count++;
    }
    if (!isTruckFilter()) {
      count++;
    }
    return count > 0;
  }

  public final boolean isSingleCard() {
    return singleCard;
  }

  public final boolean isMultiCard() {
    return !singleCard;
  }

  public final boolean isTruckFilter() {
    return truckFilter;
  }

  public final boolean isCarFilter() {
    return !truckFilter;
  }
}
