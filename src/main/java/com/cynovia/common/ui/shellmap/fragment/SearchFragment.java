/*
 * Search screen that shows one RecyclerView fed by one of two adapters: recent searches plus the
 * nearest station, or place-search results. A no-connection layout is chosen from NetworkMonitor
 * on each resume. Recent searches load asynchronously when the view is created, and a failure
 * shows an empty list. Selections from either adapter come back through the host callbacks, which
 * send analytics events and forward to the listener, cast to RalveTorPresenter. Every visibility
 * method uses binding, so none may run before onCreateView.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.business.rateme.RateMeActionEnum;
import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.RalveTorPresenter;
import com.cynovia.common.ui.shellmap.adapter.RecentAdapter;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.views.RecentSearchViews;
import callback.DataCallback;
import error.ServiceError;
import app.ui.fragment.BaseFragment;
import app.ui.util.NetworkMonitor;
import places.autocomplete.PlaceDescriptor;
import app.rateme.RateMeManager;
import app.station.StationRepository;
import app.stations.ui.SearchAdapter;
import app.nortaren.StationStore;
import tasks.LoadRecentSearchesTask;
import app.listener.CallbackWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchAdapter.SearchListener, RecentAdapter.SearchHost {

    /**
     * Created in onCreateView; the show methods throw a NullPointerException before then.
     */
    private RecentSearchViews binding;
    /**
     * Created in onCreate, so setRecentSearches works even before the view exists.
     */
    private RecentAdapter recentAdapter;
    /**
     * Created in onCreateView with an empty list; showSearchResults replaces its items.
     */
    private SearchAdapter resultsAdapter;
    private SearchListener listener;

    public SearchFragment() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recentAdapter = new RecentAdapter(getActivity(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        binding = new RecentSearchViews(view);

        binding.emptyImageView.setImageResource(R.drawable.no_connection_icon);
        binding.emptyTitle.setText(T.ralveTorSearch.titleNoConnection);
        binding.emptyText.setText(T.ralveTorSearch.textNoConnectionSearch);
        binding.noResultSearch.setText(T.ralveTorSearch.noResultSearch);

        binding.recentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        StationRepository.getInstance();
        // A failed load is shown as an empty recent list rather than an error, so the list still
        // becomes visible.
        DataCallback<List<Search>> recentSearchesCallback = new DataCallback<List<Search>>() {

            @Override
            public final void onData(List<Search> searches) {
                SearchFragment.this.showRecentSearches(searches);
            }

            @Override
            public final void onFailure(ServiceError serviceError) {
                ArrayList<Search> list = new ArrayList<Search>();
                SearchFragment.this.showRecentSearches(list);
            }
        };
        new LoadRecentSearchesTask(new StationStore()).execute(null, new CallbackWrapper(recentSearchesCallback));


        resultsAdapter = new SearchAdapter(new ArrayList<>(), getActivity(), this);
        // Any scroll state change, including returning to idle, hides the keyboard.
        binding.recentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
                SearchFragment.this.hideKeyboard();
            }
        });

        // The root view consumes every touch that reaches it, so touches on empty areas stop here
        // instead of reaching views drawn under the fragment.
        view.setOnTouchListener(new ConsumeTouchListener());

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-checked on every resume; connectivity changes while the fragment stays resumed are
        // not picked up here.
        if (NetworkMonitor.isConnected()) {
            showContent();
        } else {
            showNoConnection();
        }
    }

    public final void onNearestStationClick(Station station) {
        // A null station is ignored completely, including the analytics events.
        if (station != null) {
            AdobeAnalyticsEvent.RalveTorNearestStationClicked.send(AdobeAnalyticsHelper.createDefaultContextData()
                    .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
            GAEvent.RalveTorSearchRalveTorShowNearestStationStation.send(station.getId());
            if (listener != null) {
                ((RalveTorPresenter) listener).selectStationFromList(station);
            }
        }
    }

    public final void onRecentSearchSelected(RecentAdapter.RecentItem searchItem) {
        // The analytics event and the rate-me action are recorded even when no listener is set.
        GAEvent.RalveTorSearchRalveTorRecentSearchSelectedSearchItem.send(searchItem.getName());
        if (listener != null) {
            // Only the name and coordinates are carried over into the new Search.
            Search search = new Search(searchItem.getName(), searchItem.getLatitude(), searchItem.getLongitude());
            ((RalveTorPresenter) listener).onRecentSearchSelected(search);
        }
        RateMeManager.recordAction(RateMeActionEnum.StationFromHistory);
    }

    public final void onSearchResultClick(PlaceDescriptor placeDescriptor) {
        AdobeAnalyticsEvent.RalveTorSearchResultClick.send(AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.RalveTorSearchValue, placeDescriptor.getText())
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        GAEvent.RalveTorSearchRalveTorSearchResultSelectedSearchItem.send(placeDescriptor.getText());
        // The search is made by the descriptor's text, not by any coordinates.
        if (listener != null) {
            ((RalveTorPresenter) listener).searchByAddress(placeDescriptor.getText());
        }
    }

    public final void setListener(RalveTorPresenter ralveTorPresenter) {
        this.listener = ralveTorPresenter;
    }

    public final void setRecentSearches(List<Search> searches) {
        recentAdapter.setRecentSearches(searches);
    }

    /**
     * Shows the list unless the no-connection layout is visible, and hides the no-result text;
     * callers with an empty result hide it again afterwards.
     */
    public final void showAdapter(boolean isRecentSearch) {
        this.binding.recentList.setVisibility(
                this.binding.emptyLayoutContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE
        );
        this.binding.noResultSearch.setVisibility(View.GONE);
        // Swapping the adapter makes the list show the chosen data set immediately.
        this.binding.recentList.setAdapter(
                isRecentSearch ? this.recentAdapter : this.resultsAdapter
        );
    }

    public final void showStation(Station station) {
        this.recentAdapter.setNearestStation(station, true);
        this.showAdapter(true);
    }

    public final void showRecentSearches(List<Search> list) {
        this.recentAdapter.setRecentSearches(list);
        this.showAdapter(true);
    }

    public final void showSearchResults(List<PlaceDescriptor> list) {
        this.resultsAdapter.setItems(list);
        this.showAdapter(false);
        // Overrides the visibility that showAdapter set. Non-empty results show the list even if
        // the no-connection layout is visible. An empty list hides the list and shows the
        // no-result text instead.
        if (!list.isEmpty()) {
            this.binding.recentList.setVisibility(View.VISIBLE);
            this.binding.noResultSearch.setVisibility(View.GONE);
        } else {
            this.binding.noResultSearch.setVisibility(View.VISIBLE);
            this.binding.recentList.setVisibility(View.GONE);
        }

    }

    public final void showNoConnection() {
        // The no-result text is left as it was, so it can show together with the no-connection
        // layout.
        this.binding.emptyLayoutContainer.setVisibility(View.VISIBLE);
        this.binding.recentList.setVisibility(View.GONE);
    }

    public final void showContent() {
        // Shows the list even when the last search results were empty; the no-result text keeps
        // its visibility.
        this.binding.recentList.setVisibility(View.VISIBLE);
        this.binding.emptyLayoutContainer.setVisibility(View.GONE);
    }

    /**
     * Empty marker type; callbacks reach the presenter through casts.
     */
    public interface SearchListener {
    }
}
