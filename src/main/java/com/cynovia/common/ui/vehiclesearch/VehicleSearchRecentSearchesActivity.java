/*
 * Base screen listing recently searched vehicles; a tapped vehicle is fetched fresh, saved again
 * as a recent search and handed to the subclass. resumeActivity reloads the recent list on every
 * resume through a RecentSearchesCallback. setRecentVehicles stores the loaded list, and
 * updateEmptyState then shows either the empty placeholder or the list. Because a selection saves
 * a recent search, coming back to this screen reloads a list that includes that vehicle.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.common.BaseNoOfflineActionBarActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import callback.RefreshCallback;
import error.ServiceError;
import vehiclesearch.VehicleListAdapter;
import vehicle.data.VehicleRecentSearches;
import vehicle.data.VehicleRepository;

import java.util.List;

public abstract class VehicleSearchRecentSearchesActivity
	extends BaseNoOfflineActionBarActivity
	implements VehicleListAdapter.VehicleSelectionListener
{
    protected RecyclerView recyclerView;
    private VehicleListAdapter adapter;
    private List<Vehicle>      recentVehicles;

	protected abstract void onRecentVehicleSelected( final Vehicle vehicle );

	@Override
	protected final int getLayoutId()
	{
		return R.layout.activity_recent_searches;
	}

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        recyclerView = this.findViewById(R.id.recent_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final SearchCvpType searchCvpType = SearchCvpType.values()[getIntent().getExtras().getInt("search_cvp_type_key")];

        setScreenTitles(T.melvetoAddVehicleSearch.listHeader, null);

        adapter = new VehicleListAdapter(this);
        adapter.setSelectionListener(this);

        recyclerView.setAdapter(adapter);
	}

    @Override
	protected final void resumeActivity()
	{
		super.resumeActivity();

        // Loading on resume rather than only on create means searches saved by selections made
        // since the screen was last shown appear on return.
        VehicleRecentSearches.loadRecentSearches( new RecentSearchesCallback( this ), 20 );
	}

	@Override
    public final void onVehicleSelected(final Vehicle item, final View loaderView) {
        // The list item is used only for its id. The full vehicle comes from the repository, and
        // that result is what gets saved and passed on.
        VehicleRepository.getInstance().fetchVehicle(item.getId(), new RefreshCallback<Vehicle>() {
            @Override
            public final void onStart() {
                super.onStart();

                // The adapter may pass no loader view, so show and hide are both guarded.
                if( null != loaderView )
                {
                    loaderView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onFinish() {
                super.onFinish();

                if( null != loaderView )
                {
                    loaderView.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onRefresh( Vehicle responseObj ) {
                // A null response ends the selection silently: nothing is saved and the subclass
                // is not called.
                if (responseObj != null)
                {
                    // The vehicle is saved before the subclass is called, so the recent list is
                    // updated even if the subclass leaves the screen at once.
                    VehicleRecentSearches.saveRecentSearch( responseObj );

                    onRecentVehicleSelected(responseObj);
                }
            }

            @Override
            public final void onFailure(final ServiceError error) {
                // Any fetch failure gives the same generic short toast; the error's details are
                // not shown.
                Toast.makeText(VehicleSearchRecentSearchesActivity.this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected final String getNoInternetMessage() {
        return T.melvetoAddVehicle.noInternet;
    }


    /**
     * Requires setRecentVehicles to have run first; with no stored list, isEmpty throws
     * NullPointerException. An empty list shows the placeholder, and a non-empty one hides it and
     * fills the adapter.
     */
    static void updateEmptyState(final VehicleSearchRecentSearchesActivity activity)
    {
        if(activity.recentVehicles.isEmpty())
        {
            ViewGroup empty_conteiner = (ViewGroup)activity.findViewById(R.id.empty_layout_container);
            ImageView empty_logo = (ImageView)activity.findViewById(R.id.empty_image_view);
            MGTextView empty_title = (MGTextView)activity.findViewById(R.id.empty_title);
            View empty_separator = activity.findViewById(R.id.empty_separator);
            MGTextView empty_text = (MGTextView)activity.findViewById(R.id.empty_text);

            empty_conteiner.setVisibility(View.VISIBLE);
            empty_logo.setImageResource(R.drawable.search_icon_big);
            empty_title.setText(T.lubematchSearch.noRecentSearchesTitle);
            empty_text.setText(T.lubematchSearch.noRecentSearchesSubtitle);
        } else {
            activity.findViewById(R.id.empty_layout_container).setVisibility(View.GONE);
            activity.adapter.setVehicles(activity.recentVehicles);
        }
    }

    /**
     * Unchecked cast: the raw list is stored as is, and a non-Vehicle element only fails later
     * when it is read as a Vehicle.
     */
    static void setRecentVehicles(final VehicleSearchRecentSearchesActivity activity, List responseObj)
    {
        activity.recentVehicles = (List<Vehicle>)responseObj;
    }
}
