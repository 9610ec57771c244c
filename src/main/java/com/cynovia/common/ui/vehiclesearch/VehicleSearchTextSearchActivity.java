/*
 * Base screen for searching vehicles by text. It shows recent searches while the field is empty
 * and search results otherwise, and leaves what happens with a chosen vehicle to subclasses via
 * onVehicleChosen. Typing schedules a delayed TextSearchTask. Static helpers expose the last input
 * time, a reload of recent searches and the switch to results mode to other classes of the
 * package. Recent searches are cached in cachedVehicles, and a picked row is fetched by id before
 * it is saved and passed on.
 */
package com.cynovia.common.ui.vehiclesearch;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vehiclesearch.VehicleListAdapter;
import callback.DataCallback;
import callback.RefreshCallback;
import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.SearchCvpType;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import error.ServiceError;
import vehicle.data.VehicleRecentSearches;
import vehicle.data.VehicleRepository;

import java.util.ArrayList;
import java.util.List;

public abstract class VehicleSearchTextSearchActivity extends BaseActivity implements VehicleListAdapter.VehicleSelectionListener, View.OnClickListener {
    protected SearchCvpType searchType;
    protected EditText searchInput;
    protected ImageView searchIcon;
    protected MGTextView cancelSearchButton;
    protected ImageView deleteTextIcon;
    protected View loaderIcon;
    protected RecyclerView resultsList;
    protected ViewGroup noResultsContainer;
    protected MGTextView noResultsText;
    protected PhoenixTextViewLoading addVehicleButton;

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread
     * creating the activity, normally the main thread where views may be touched.
     */
    private Handler searchHandler = new Handler();
    /**
     * Uptime in milliseconds of the latest non-empty text change, set in scheduleSearch.
     */
    private long lastInputTime;
    /**
     * Recent searches from the last load; null or empty makes the next loadVehicles fetch them
     * again.
     */
    private List<Vehicle> cachedVehicles;

    private VehicleListAdapter adapter;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_lubematch_search);

        searchInput = findViewById(R.id.search_input_field);
        searchIcon = findViewById(R.id.search_icon);
        deleteTextIcon = findViewById(R.id.delete_text_icon);
        cancelSearchButton = findViewById(R.id.cancel_search_button);
        loaderIcon = findViewById(R.id.loader_icon);
        resultsList = findViewById(R.id.recent_list);
        noResultsContainer = findViewById(R.id.no_results_found);
        noResultsText = findViewById(R.id.no_results_found_text);
        addVehicleButton = findViewById(R.id.add_vehicle_manually);

        searchInput.setHint(T.melvetoAddVehicleSearch.searchFieldHint);

        cancelSearchButton.setText(T.melvetoAddVehicleSearch.cancelButton);

        noResultsText.setText(T.melvetoAddVehicleSearch.noResultsText);

        // The search type arrives as an ordinal under "search_cvp_type_key"; the intent must carry
        // extras, and a missing key reads as 0, the first enum value.
        searchType = SearchCvpType.values()[getIntent().getExtras().getInt("search_cvp_type_key")];

        resultsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VehicleListAdapter(this);
        // The list starts in recent-searches mode, which carries a header; showSearchResults
        // removes it (adding a footer on melveTo screens) and showVehicles restores it.
        adapter.addHeader();
        resultsList.setAdapter(adapter);
        adapter.setSelectionListener(this);
        adapter.setClickListener(this);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Non-empty text goes to the delayed search; clearing the field, also through the
                // delete icon, returns to the recent searches at once.
                if (s.length() > 0) {
                    deleteTextIcon.setVisibility(View.VISIBLE);
                    scheduleSearch(s.toString());
                } else {
                    deleteTextIcon.setVisibility(View.GONE);
                    loadVehicles();
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        cancelSearchButton.setOnClickListener(this);
        deleteTextIcon.setOnClickListener(this);

        addVehicleButton.setText(T.melvetoAddVehicleSearch.addVehicleManuallyButton);
        addVehicleButton.setOnClickListener(this);
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
        // Only with an empty field: clearing the cache forces a fresh load, so vehicles saved as
        // recent searches meanwhile appear; with text entered the current results stay.
        if (searchInput.getText().length() == 0) {
            cachedVehicles = null;
            loadVehicles();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_vehicle_manually) {
            // Result code 99 lets the caller tell a manual-add request apart from cancel, which
            // finishes without setting a result here.
            setResult(99);
            finish();
        } else if (id == R.id.cancel_search_button) {
            finish();
        } else if (id == R.id.delete_text_icon) {
            // Emptying the field fires the text watcher, which hides this icon and reloads the
            // recent searches.
            searchInput.setText("");
        }
    }

    private void scheduleSearch(String search) {
        // The stamp is taken on every non-empty change, but a task is posted only from two
        // characters on, e.g. "a" only stamps the time while "ab" also posts a TextSearchTask to
        // run 700 ms later. Posted tasks are not removed here, so each still runs after its delay.
        lastInputTime = android.os.SystemClock.uptimeMillis();
        if (search.length() >= 2) {
            this.searchHandler.postDelayed(new TextSearchTask(this, search), 700);
        }
    }

    /**
     * Back to the recent searches, when the search text was cleared meanwhile.
     */
    static void reloadVehicles(VehicleSearchTextSearchActivity activity) {
        activity.loadVehicles();
    }

    /**
     * Gives package code the uptime stamp set by the latest scheduleSearch call.
     */
    static long getLastInputTime(VehicleSearchTextSearchActivity activity) {
        return activity.lastInputTime;
    }

    /**
     * Switches the list to results mode. The header is removed, and on melveTo screens a single
     * footer is added; the footer count check keeps repeated searches from stacking footers.
     */
    static void showSearchResults(VehicleSearchTextSearchActivity activity, List results) {
        activity.adapter.removeHeader();
        if (activity.searchType == SearchCvpType.melveTo && activity.adapter.getFooterCount() == 0) {
            activity.adapter.addFooter();
        }
        // Passing true makes an empty result list show the no-results message, unlike the empty
        // recent list in showVehicles.
        activity.updateResultsVisibility(results.isEmpty(), true);
        activity.adapter.setVehicles(results);
    }

    private void loadVehicles() {
        // Clears any no-results message from an earlier search before the recent list is shown.
        noResultsContainer.setVisibility(View.GONE);
        // An empty cached list does not count as loaded, so with no recent searches every call
        // starts a new load.
        if (cachedVehicles != null && !cachedVehicles.isEmpty()) {
            showVehicles();
        } else {
            VehicleRecentSearches.loadRecentSearches(new DataCallback() {
                @Override
                public void onData(Object data) {
                    cachedVehicles = (List<Vehicle>) data;
                    showVehicles();
                }

                @Override
                public void onFailure(ServiceError error) {
                    // An empty list replaces the failed load so showVehicles can still read its
                    // size.
                    cachedVehicles = new ArrayList<>();
                    showVehicles();
                }
            }, 5);
        }
    }

    private void showVehicles() {
        // The melveTo footer belongs only to results mode.
        if (searchType == SearchCvpType.melveTo) {
            adapter.removeFooter();
        }
        // The check keeps repeated returns to recent-searches mode from adding a second header.
        if (adapter.getHeaderCount() == 0) {
            adapter.addHeader();
        }
        // Passing false means an empty recent list leaves both the list and the no-results message
        // hidden.
        updateResultsVisibility(cachedVehicles.size() == 0, false);
        adapter.setVehicles(cachedVehicles);
    }

    private void updateResultsVisibility(boolean noResults, boolean showNoResults) {
        // With noResults the list is hidden and the message shows only when showNoResults is set;
        // otherwise the list shows and the message is hidden.
        if (noResults) {
            resultsList.setVisibility(View.GONE);
            noResultsContainer.setVisibility(showNoResults ? View.VISIBLE : View.GONE);
        } else {
            resultsList.setVisibility(View.VISIBLE);
            noResultsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the vehicle by id before it is saved as a recent search and passed to
     * onVehicleChosen; the loaderIcon parameter, which may be null, shadows the field of the same
     * name.
     */
    @Override
    public final void onVehicleSelected(Vehicle vehicle, final View loaderIcon) {
        VehicleRepository.getInstance().fetchVehicle(vehicle.getId(),
                new RefreshCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (loaderIcon != null) {
                            loaderIcon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (loaderIcon != null) {
                            loaderIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onRefresh(Object data) {
                        Vehicle vehicle = (Vehicle) data;
                        // A null result ends the selection silently, with no toast and no change
                        // of screen.
                        if (vehicle != null) {
                            VehicleRecentSearches.saveRecentSearch(vehicle);
                            onVehicleChosen(vehicle);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        Toast.makeText(VehicleSearchTextSearchActivity.this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Called with the fetched vehicle after it has been saved as a recent search; subclasses
     * decide where it goes.
     */
    protected abstract void onVehicleChosen(Vehicle vehicle);
}
