/*
 * Lists the stations passed in the "StationsArg" argument and lets later updates replace them
 * through showStations. The empty layout is prepared in onCreateView with no-connection texts
 * only, so showContent and showNoConnection just swap it with the list. A tapped result goes to
 * the presenter's selectStationAndClose; without a presenter the tap does nothing.
 */
package rightpanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.RalveTorPresenter;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;
import contentstate.ContentStateListener;
import app.stations.ui.StationResultAdapter;
import app.views.SearchResultsViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the stations found on the map, nearest first (argument "StationsArg"). Tapping a
 * station selects it on the map and closes the list.
 */
public class SearchResultsFragment extends BaseFragment implements ContentStateListener, View.OnClickListener, StationResultAdapter.ResultListener {

    private SearchResultsViews views;
    private StationResultAdapter adapter;
    private RalveTorPresenter presenter;

    public void setPresenter(RalveTorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);
        views = new SearchResultsViews(view, this);
        views.screenTitle.setText(T.ralveTorList.titleList);
        // In this fragment the empty layout only ever signals a lost connection, never an empty
        // result.
        views.emptyImageView.setImageResource(R.drawable.no_connection_icon);
        views.emptyTitle.setText(T.ralveTorList.titleNoConnection);
        views.emptyText.setText(T.ralveTorList.textNoConnectionLoadResults);

        ArrayList<Station> stations = null;
        if (getArguments() != null) {
            stations = getArguments().getParcelableArrayList("StationsArg");
        }
        // A missing argument or list starts the adapter empty rather than null.
        if (stations == null) {
            stations = new ArrayList<>();
        }
        adapter = new StationResultAdapter(stations, getActivity(), true, this);
        views.searchResultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        views.searchResultsList.setAdapter(adapter);
        return view;
    }

    /**
     * Replaces the listed stations, as the map shows new ones.
     */
    public void showStations(List<Station> stations) {
        if (adapter != null) {
            // The stations are copied into a new list, so later changes to the caller's list don't
            // reach the adapter; the list passed in must not be null. Calls made before
            // onCreateView are dropped because no adapter exists yet.
            adapter.setStations(new ArrayList<>(stations));
        }
    }

    public void onResultClicked(Station station) {
        if (presenter != null) {
            presenter.selectStationAndClose(station);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backButton && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showContent() {
        // Both visibility methods do nothing before the views exist.
        if (views != null) {
            views.searchResultsList.setVisibility(View.VISIBLE);
            views.emptyLayoutContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoConnection() {
        if (views != null) {
            views.searchResultsList.setVisibility(View.GONE);
            views.emptyLayoutContainer.setVisibility(View.VISIBLE);
        }
    }
}
