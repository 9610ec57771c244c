/*
 * Shows the favourite stations kept on the device in a list, with an empty-state hint. On each
 * onResume, and on each showContent once the view exists, it runs LoadFavoriteStationsTask. The
 * task's callback passes the stations, or an empty list on null data or failure, to showStations.
 * showStations fills the adapter and switches between the list and the empty layout. A tapped
 * favourite goes to the presenter given by setPresenter; until one is set, taps do nothing.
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

import app.listener.CallbackWrapper;
import app.nortaren.StationStore;
import app.ui.fragment.BaseFragment;
import contentstate.ContentStateListener;
import app.stations.ui.FavoriteStationAdapter;
import app.views.SavedStationsViews;
import callback.DataCallback;
import error.ServiceError;
import tasks.LoadFavoriteStationsTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations the user saved as favourites. Tapping one selects it on the map and closes the
 * panel; with none saved, a hint on how to save one is shown.
 */
public class SavedStationsFragment extends BaseFragment implements ContentStateListener, View.OnClickListener, FavoriteStationAdapter.FavoriteListener {

    /**
     * Marks the host that selects a saved station on the map.
     */
    public interface Callback {
    }

    private SavedStationsViews views;
    private FavoriteStationAdapter adapter;
    /**
     * Held as Callback even though setPresenter stores a RalveTorPresenter here, so that type must
     * implement Callback. onFavoriteClicked casts it back to call it.
     */
    private Callback presenter;

    public void setPresenter(RalveTorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_stations, container, false);
        views = new SavedStationsViews(view, this);
        views.screenTitle.setText(T.ralveTorSaved.titleSaved);
        adapter = new FavoriteStationAdapter(getActivity(), this);
        views.savedStationsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        views.savedStationsList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects what the store holds each time the
        // fragment comes back.
        loadStations();
    }

    private void loadStations() {
        DataCallback<List<Station>> callback = new DataCallback<List<Station>>() {
            @Override
            public void onData(List<Station> stations) {
                showStations(stations != null ? stations : new ArrayList<>());
            }

            @Override
            public void onFailure(ServiceError serviceError) {
                // A failed load is shown as the empty state, the same as having no favourites.
                showStations(new ArrayList<>());
            }
        };
        // The task takes no input, hence null.
        new LoadFavoriteStationsTask(new StationStore()).execute(null, new CallbackWrapper(callback));
    }

    private void showStations(List<Station> stations) {
        // Guards against a result arriving before onCreateView has set views.
        if (views == null) {
            return;
        }
        adapter.setStations(stations);
        // The empty-state image and texts are set each time the list turns out empty, not once in
        // onCreateView.
        if (stations.isEmpty()) {
            views.emptyImageView.setImageResource(R.drawable.favorite_empty_icon);
            views.emptyTitle.setText(T.ralveTorSaved.titleNoSaved);
            views.emptyText.setText(T.ralveTorSaved.textToSave);
            views.emptyLayoutContainer.setVisibility(View.VISIBLE);
            views.savedStationsList.setVisibility(View.GONE);
        } else {
            views.emptyLayoutContainer.setVisibility(View.GONE);
            views.savedStationsList.setVisibility(View.VISIBLE);
        }
    }

    public void onFavoriteClicked(Station station) {
        // Without a presenter the tap is ignored.
        if (presenter != null) {
            ((RalveTorPresenter) presenter).selectStationAndClose(station);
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
        // Before onCreateView there is no list to fill, so nothing is loaded.
        if (views != null) {
            loadStations();
        }
    }

    @Override
    public void showNoConnection() {
        // Saved stations are stored on the device, so they stay available offline.
    }
}
