/*
 * Runs a map screen for finding stations, made of a map fragment, a search fragment, a sliding
 * detail panel, a search bar with filters, and a right-hand container that holds a list,
 * favourites or filter panel. The launch intent's mode picks one of four presenter classes. That
 * presenter is set as the listener of the fragments, search bar and filters, so user input flows
 * to it. Several click handlers here route back through presenter.view. Most public UI methods
 * return early unless isStateRunning is true. Package-private static accessors at the end expose
 * private views and layout state to other code in this package.
 */
package com.cynovia.common.ui.shellmap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.locator.LocatorMessageRegistrar;
import app.locator.RalveTorState;
import app.ralvetor.ui.FuelFilterDialogFragment;
import app.ralvetor.ui.StationFilterFragment;
import app.ui.fragment.BaseFragment;
import app.ui.util.NetworkMonitor;
import com.google.android.gms.maps.model.LatLng;
import com.telnono.motoristphoenix.ui.ralvetor.views.MainFiltersView;
import com.telnono.motoristphoenix.ui.ralvetor.views.PriceRollView;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.slidinguppanel.SlidingUpPanelLayout;
import com.cynovia.common.ui.shellmap.bar.SearchBarView;
import com.cynovia.common.ui.shellmap.fragment.GoogleMapsFragment;
import com.cynovia.common.ui.shellmap.fragment.SearchFragment;
import com.cynovia.common.ui.shellmap.fragment.RalveTorDetailFragment;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import places.autocomplete.PlaceDescriptor;
import contentstate.ContentStateListener;
import rightpanel.SavedStationsFragment;
import rightpanel.SearchResultsFragment;

import java.util.ArrayList;
import java.util.List;

public class RalveTorActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Created in onCreateInternal from the launch mode. It must exist before any fragment, search
     * bar or filter listener is attached, because each of them receives this instance.
     */
    private RalveTorPresenter presenter;
    private View actionBarView;
    private MGTextView subtitleView;

    /**
     * Passed in the "ModeArg" extra. NORMAL gets the plain presenter, SHELL_ONLY the filtered one,
     * LION the card station one, and OFFER the search station one, which is fed the offer id
     * extra.
     */
    public enum Mode {
        NORMAL,
        SHELL_ONLY,
        LION,
        OFFER
    }

    private SlidingUpPanelLayout panelLayout;
    private SearchBarView searchBar;
    private View searchFragmentContainer;
    private GoogleMapsFragment mapFragment;
    private SearchFragment searchFragment;
    private RalveTorDetailFragment detailFragment;
    private View userLocationView;
    private TextView noInternetText;
    private TextView refreshStationsButton;
    private MainFiltersView mainFilters;
    private View stationLocatorTopBar;
    private View searchStationBorder;
    private View detailNavigationBar;
    private PriceRollView priceRoll;
    private ViewGroup stationDetailsOverlay;
    private ViewGroup searchOverlay;
    private RelativeLayout snackbarContainer;
    private MGTextView snackbarText;
    private Button snackbarButton;

    /**
     * Starting value for topBarOffset. While the offset is still 0, hideTopBar moves the top bar
     * to y 0, so hiding has no visible effect.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Written and read only through setSavedPanelHeight and getSavedPanelHeight.
     */
    private int savedPanelHeight = 0;
    private int topBarOffset = DEFAULT_VALUE;
    /**
     * Tracks the last requested top bar position, so hideTopBar and showTopBar start an animation
     * only on a real change.
     */
    private boolean topBarVisible = true;

    /**
     * Cleared only in LION mode, where the filters are hidden, so showNoStationsMessage never
     * offers the filter edit button there.
     */
    private boolean showFilters = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_locator;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        setScreenTitles(T.ralveTor.titleRalveTor, null);

        // The extra must be present; startNormal and startForOffer both put it. The second switch
        // below reads the same extra again and gets the same value.
        Mode mode = (Mode) getIntent().getSerializableExtra("ModeArg");
        switch (mode) {
            case NORMAL:
            default:
                presenter = new RalveTorPresenter(this);
                break;
            case SHELL_ONLY:
                presenter = new FilteredRalveTorPresenter(this);
                break;
            case LION:
                presenter = new CardStationPresenter(this);
                break;
            case OFFER:
                // Only this mode reads the offer id, which startForOffer stores under
                // "offer_id_request".
                presenter = new SearchStationPresenter(this, getIntent().getStringExtra("offer_id_request"));
                break;
        }

        // Looked up by id in the activity layout rather than created here, and each is then given
        // the presenter as its listener.
        mapFragment = (GoogleMapsFragment) getSupportFragmentManager().findFragmentById(R.id.station_locator_map);
        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.station_locator_search_fragment);
        detailFragment = (RalveTorDetailFragment) getSupportFragmentManager().findFragmentById(R.id.station_locator_slide_fragment);

        mapFragment.setListener(presenter);
        searchFragment.setListener(presenter);
        detailFragment.setFavoriteListener(presenter);

        actionBarView = findViewById(R.id.action_bar);
        subtitleView = (MGTextView) findViewById(R.id.screen_sub_title);
        ImageView listButton = (ImageView) findViewById(R.id.secondaryButton);
        panelLayout = (SlidingUpPanelLayout) findViewById(R.id.station_locator_panel);
        searchBar = (SearchBarView) findViewById(R.id.station_locator_search_bar);
        searchFragmentContainer = findViewById(R.id.station_locator_search_fragment_container);
        userLocationView = findViewById(R.id.station_locator_user_location);
        noInternetText = (TextView) findViewById(R.id.no_internet_connection);
        refreshStationsButton = (TextView) findViewById(R.id.refresh_stations_button);
        mainFilters = (MainFiltersView) findViewById(R.id.station_locator_main_filters);
        stationLocatorTopBar = findViewById(R.id.station_locator_top_bar);
        searchStationBorder = findViewById(R.id.search_station_border);
        priceRoll = (PriceRollView) findViewById(R.id.station_locator_price_roll);
        stationDetailsOverlay = (ViewGroup) findViewById(R.id.help_overlay_station_details_container);
        TextView stationDetailsText = (TextView) findViewById(R.id.help_overlay_station_details_text);
        searchOverlay = (ViewGroup) findViewById(R.id.help_overlay_search_container);
        TextView searchText = (TextView) findViewById(R.id.help_overlay_search_text);
        snackbarContainer = (RelativeLayout) findViewById(R.id.station_locator_snackbar_fragment_container);
        snackbarText = (MGTextView) findViewById(R.id.snackbar_text);
        snackbarButton = (Button) findViewById(R.id.snackbar_button);

        /** add action bar button to view list stations */
        actionBarView.setBackgroundResource(R.color.white);
        listButton.setImageResource(R.drawable.list_icon_station_locator);
        listButton.setVisibility(View.VISIBLE);
        listButton.setOnClickListener(this);

        /** add search bar listener */
        searchBar.setListener(presenter);

        userLocationView.setOnClickListener(this);

        noInternetText.setText(T.generalAlerts.alertNoInternet);
        refreshStationsButton.setText(T.ralveTorInteraction.textShowStationArea);
        refreshStationsButton.setOnClickListener(this);

        mainFilters.setMapCallback(presenter);

        stationDetailsOverlay.setOnClickListener(this);
        stationDetailsText.setText(T.ralveTorInteraction.textStationPullUp);

        searchOverlay.setOnClickListener(this);
        searchText.setText(T.ralveTorInteraction.textListView);

        snackbarText.setText(T.ralveTorSearch.noStationsFound);
        snackbarButton.setText(T.ralveTorSearch.snackbarEditButton);
        snackbarButton.setOnClickListener(this);

        // NORMAL and SHELL_ONLY match no case and keep the search bar and filters visible. OFFER
        // shows the subtitle and drops the filters. LION drops both the search bar and the filters
        // and clears showFilters.
        switch ((Mode) getIntent().getSerializableExtra("ModeArg")) {
            case OFFER:
                subtitleView.setText(T.ralveTor.subtitleRalveTor);
                subtitleView.setVisibility(View.VISIBLE);
                mainFilters.setVisibility(View.GONE);
                break;
            case LION:
                searchBar.setVisibility(View.GONE);
                mainFilters.setVisibility(View.GONE);
                showFilters = false;
                break;
        }

        detailNavigationBar = findViewById(R.id.station_locator_detail_navigation_bar);
        View navStartButton = findViewById(R.id.station_locator_navigation_navigation_start_button);

        // The detail navigation bar becomes the handle for dragging the panel. The navigation
        // start button is handed to DragViewOverride together with this activity.
        panelLayout.setOverlayed(true);
        panelLayout.setDragView(detailNavigationBar);
        panelLayout.dragViewUnderOverride = new DragViewOverride(this, navStartButton);
        // These runnables wait for a layout pass because views report zero size and position
        // before one. Each receives this activity.
        ViewUtils.runAfterLayout(panelLayout, new PanelCollapseRunnable(this));
        panelLayout.addPanelSlideListener(new PanelSlideListener(this));

        ViewUtils.runAfterLayout(stationLocatorTopBar, new ViewHeightRunnable(this));
        ViewUtils.runAfterLayout(searchFragmentContainer, new ViewRevealRunnable(this));

        AdobeAnalyticsState.MotoristRalveTor.send(AdobeAnalyticsHelper.createContextDataMap()
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
        // The state object must be attached to the presenter before init(), because init and the
        // click handlers read presenter.mapStateHelper.
        LocatorMessageRegistrar.registerMessageCallbacks(presenter.mapStateHelper = new RalveTorState());
        // Runs last, after every listener, view and the state object are in place.
        presenter.init();
    }

    /**
     * Shrinks the sliding panel to zero height while the price roll follows the panel's top edge.
     */
    private void collapsePanelAnimated() {
        // Nothing to animate when the height is already 0, so a second call after a finished
        // collapse does nothing.
        if (panelLayout.getPanelHeight() == 0) {
            return;
        }

        final int startHeight = panelLayout.getPanelHeight();
        ValueAnimator dimAnim = ValueAnimator.ofFloat(0, 1);
        dimAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Scales from the height read before the animation, so the height falls linearly.
            // For example, 200 at value 0.5 becomes 100, and at value 1 it becomes 0, which ends
            // it exactly at zero.
            float itemHeight = startHeight - startHeight * value;
            panelLayout.setPanelHeight(Math.round(itemHeight));
            // The negative translation keeps the price roll just above the panel, the same way
            // setPanelHeight does.
            priceRoll.setTranslationY(-itemHeight);
        });

        // An expanded panel is first collapsed, and the height animation waits for
        // onPanelCollapsed. The listener removes itself so that later collapses do not restart the
        // animation.
        if (panelLayout.isExpanded()) {
            panelLayout.collapsePane();
            panelLayout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
                @Override
                public void onPanelCollapsed(View panel) {
                    dimAnim.start();
                    panelLayout.removePanelSlideListener(this);
                }
            });
        } else {
            dimAnim.start();
        }
    }

    /************************************************************** LISTENERs **************************************************************/

    @Override
    public void onClick(View view) {
        // Dispatches on view id; each branch matches a view registered with this listener in
        // onCreateInternal.
        if (view.getId() == R.id.secondaryButton) {
            presenter.view.openStationList(presenter.stations);
        } else if (view.getId() == R.id.station_locator_user_location) {
            AdobeAnalyticsEvent.RalveTorCurrentLocation.send(AdobeAnalyticsHelper.createContextDataMap()
                    .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.RalveTor));
            // The presenter is passed as the receiver of the permission result.
            presenter.view.requestPermission("android.permission.ACCESS_FINE_LOCATION", 2345, presenter);
        } else if (view.getId() == R.id.refresh_stations_button) {
            presenter.searchHereOnMap();
        } else if (view.getId() == R.id.help_overlay_station_details_container) {
            // Records in the shared state that the pull-up hint was acknowledged, then hides the
            // overlay.
            presenter.mapStateHelper.setRalveTorPullUp(true);
            presenter.view.hideStationDetailsOverlay();
        } else if (view.getId() == R.id.help_overlay_search_container) {
            presenter.view.hideSearchOverlay();
        } else if (view.getId() == R.id.snackbar_button) {
            // Reachable only after showNoStationsMessage has made the button visible, which
            // requires filters to be shown and active.
            presenter.view.openFilter();
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Done on every resume, not only at creation, so the current network state is reported to
        // this activity again whenever the screen returns.
        NetworkMonitor.notifyCurrentState(this);
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed entirely while the state is not running.
        if (!isStateRunning()) {
            return;
        }

        // Back undoes one layer at a time. An expanded panel collapses first, then a hidden search
        // bar slides back in. Only when both are settled does the default handling run, which also
        // pops an open right panel from the back stack.
        if (panelLayout.isExpanded()) {
            panelLayout.collapsePane();
        } else if (!searchBar.isDisplayed()) {
            animateSearchBarIn();
        } else {
            super.onBackPressed();
        }
    }

    /************************************************************** PRESENTER CALLS & ANIMATIONS **************************************************************/

    public static void startNormal(Activity activity) {
        Intent intent = new Intent(activity.getBaseContext(), RalveTorActivity.class);
        intent.putExtra("ModeArg", Mode.NORMAL);
        activity.startActivity(intent);
    }

    public static void startForOffer(Activity activity, String ajoCode) {
        Intent intent = new Intent(activity.getBaseContext(), RalveTorActivity.class);
        intent.putExtra("ModeArg", Mode.OFFER);
        intent.putExtra("offer_id_request", ajoCode);
        // The caller receives this screen's result in onActivityResult under request code 1029.
        activity.startActivityForResult(intent, 1029);
    }

    /**
     * Opens in the right container, so it is ignored while another right panel is open.
     */
    public void openFilter() {
        BaseFragment fragment = new StationFilterFragment();
        showRightFragment(fragment);
        GAEvent.RalveTorRalveTorOpenFilter.send();
        GAScreen.RalveTorFilter.send();
    }

    public void openFavourites() {
        SavedStationsFragment fragment = new SavedStationsFragment();
        // Gets the presenter so that selections in the favourites panel reach the same presenter
        // as the map.
        fragment.setPresenter(presenter);
        showRightFragment(fragment);
        GAEvent.RalveTorRalveTorOpenFavourites.send();
        GAScreen.RalveTorFavorites.send();
    }

    public void openStationList(List<Station> stations) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        // Copied into a new ArrayList because the bundle stores parcelable lists only as
        // ArrayList; the fragment gets its own list object.
        args.putParcelableArrayList("StationsArg", new ArrayList<>(stations));
        fragment.setArguments(args);
        fragment.setPresenter(presenter);
        showRightFragment(fragment);
        GAEvent.RalveTorRalveTorOpenList.send();
        GAScreen.RalveTorListView.send();
    }

    /**
     * Shows one panel in the right container. The container holds at most one panel, so a request
     * while one is open is dropped. The back-stack entry lets back remove the panel using the pop
     * animations.
     */
    private void showRightFragment(BaseFragment fragment) {
        if (!isStateRunning()) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.station_locator_right_fragment_container) != null) {
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_in_left, R.anim.slide_in_right, R.anim.slide_in_left);
        transaction.add(R.id.station_locator_right_fragment_container, fragment);
        transaction.addToBackStack("RightFragment");
        transaction.commit();
    }

    /**
     * Slides the search bar, filters, border and search container down into place, and does
     * nothing if the bar is already displayed.
     */
    public void animateSearchBarIn() {
        if (searchBar.isDisplayed()) {
            return;
        }

        ValueAnimator dimAnim = ValueAnimator.ofFloat(0, 1);
        // Each view moves from 0 toward its resting y. With an action bar of 56 and a search bar
        // of 48, at value 0.5 the bar sits at 28 and the filters at 52. The border trails the
        // filters' bottom edge and fades in.
        dimAnim.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            searchBar.setY(actionBarView.getHeight() * value);
            mainFilters.setY((actionBarView.getHeight() + searchBar.getHeight()) * value);
            searchStationBorder.setY(mainFilters.getY() + mainFilters.getHeight());
            searchStationBorder.setAlpha(value);
            // The search container starts right at the search bar height and ends one container
            // height below it.
            searchFragmentContainer.setY(searchBar.getHeight() + searchFragmentContainer.getHeight() * value);
        });

        dimAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                searchBar.onShowStarted();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The first reveal after the state marked the bar as hidden clears that flag,
                // stores the one-time message and shows the search overlay. Any later reveal hides
                // the overlay instead.
                if (presenter.mapStateHelper.getSearchBarHidden()) {
                    presenter.mapStateHelper.setSearchBarHidden(false);
                    OneTimeMessageBusiness.saveMessage(OneTimeMessageBusiness.MessageId.RalveTorSearchBar, null);
                    presenter.view.showSearchOverlay();
                } else {
                    presenter.view.hideSearchOverlay();
                }
            }
        });
        dimAnim.start();
    }

    /**
     * Mirror of animateSearchBarIn that runs every position back toward 0 and fades the border
     * out. It has no end listener, so the overlay stays as it is.
     */
    public void animateSearchBarOut() {
        if (!searchBar.isDisplayed()) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(x -> {
            // Reads the value from the captured animator, which is the same instance the lambda
            // receives.
            float value = (float) valueAnimator.getAnimatedValue();
            searchBar.setY(actionBarView.getHeight() - actionBarView.getHeight() * value);
            mainFilters.setY(actionBarView.getHeight() + searchBar.getHeight() - (actionBarView.getHeight() + searchBar.getHeight()) * value);
            searchStationBorder.setY(mainFilters.getY() + mainFilters.getHeight());
            searchStationBorder.setAlpha(1 - value);
            searchFragmentContainer.setY(searchBar.getHeight() + searchFragmentContainer.getHeight() - searchFragmentContainer.getHeight() * value);
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                searchBar.onHideStarted();
            }
        });

        valueAnimator.start();
    }

    /************************************************************** UI UPDATES **************************************************************/

    public void showSearchAdapter() {
        // This and the UI updates below it return without touching views unless isStateRunning is
        // true.
        if (!isStateRunning()) {
            return;
        }
        searchFragment.showAdapter(true);
    }

    public void showSearchResults(List<Search> searchItems) {
        if (!isStateRunning()) {
            return;
        }
        searchFragment.setRecentSearches(searchItems);
    }

    /**
     * Restores the connected look. The search fragment and any right panel show content, the
     * no-internet text hides, the refresh button shows, and the panel runnable runs with true.
     */
    public void showOfflineState() {
        if (!isStateRunning()) {
            return;
        }
        searchFragment.showContent();

        ContentStateListener fragment = getRightFragment();
        if (fragment != null) {
            fragment.showContent();
        }

        noInternetText.setVisibility(View.GONE);
        refreshStationsButton.setVisibility(View.VISIBLE);
        priceRoll.updateVisibility();

        ViewUtils.runAfterLayout(detailNavigationBar, new PanelAnimationRunnable(this, true));
    }

    /**
     * Puts the screen into its no-connection state. The search fragment and right panel show it,
     * the refresh button and price roll hide, the panel collapses, the snackbar hides, and the map
     * is cleared.
     */
    public void hideOfflineState() {
        if (!isStateRunning()) {
            return;
        }
        searchFragment.showNoConnection();

        ContentStateListener fragment = getRightFragment();
        if (fragment != null) {
            fragment.showNoConnection();
        }

        noInternetText.setVisibility(View.VISIBLE);
        refreshStationsButton.setVisibility(View.GONE);
        priceRoll.setVisibility(View.GONE);
        collapsePanelAnimated();
        hideSnackbar();

        // Runs with false, the opposite flag to showOfflineState, once the navigation bar has been
        // laid out.
        ViewUtils.runAfterLayout(detailNavigationBar, new PanelAnimationRunnable(this, false));
        mapFragment.clearMap();
    }

    public void updateStationList(ArrayList stations) {
        if (!isStateRunning()) {
            return;
        }
        // The same list feeds both the fuel details and the price roll.
        detailFragment.updateFuels(stations);
        priceRoll.updatePrices(stations);
    }

    /**
     * The map and detail panel are updated first. PanelInitRunnable then runs after the navigation
     * bar has been laid out with the new station.
     */
    public void showSelectedStation(Station station) {
        if (!isStateRunning()) {
            return;
        }
        mapFragment.selectStation(station);
        detailFragment.bindStation(station);
        ViewUtils.runAfterLayout(detailNavigationBar, new PanelInitRunnable(this));
    }

    public void showSearchStation(Station station) {
        if (!isStateRunning()) {
            return;
        }
        searchFragment.showStation(station);
    }

    public void showSearchItems(List<PlaceDescriptor> items) {
        if (!isStateRunning()) {
            return;
        }
        searchFragment.showSearchResults(items);
    }

    /**
     * Shows the refresh button, hides the price roll and collapses the panel, then shows the
     * snackbar with one of two texts.
     */
    public void showNoStationsMessage() {
        showRefreshButton();
        priceRoll.setVisibility(View.GONE);
        collapsePanelAnimated();

        // The edit button appears only when this mode shows filters and at least one is active.
        // Its click opens the filter panel through onClick.
        boolean hasFilters = showFilters && FilterSelectionManager.getInstance().hasActiveFilters();
        if (hasFilters) {
            snackbarText.setText(T.ralveTorSearch.noStationsFoundFilters);
            snackbarButton.setVisibility(View.VISIBLE);
        } else {
            snackbarText.setText(T.ralveTorSearch.noStationsFound);
            snackbarButton.setVisibility(View.GONE);
        }

        snackbarContainer.setVisibility(View.VISIBLE);
    }

    public void updateStations(List<Station> stations) {
        if (!isStateRunning()) {
            return;
        }
        mapFragment.showStations(stations);
        // Only a station list panel receives the new stations; favourites and filter panels are
        // left alone.
        if (getRightFragment() instanceof SearchResultsFragment) {
            SearchResultsFragment fragment = (SearchResultsFragment) getRightFragment();
            fragment.showStations(stations);
        }
    }

    /**
     * Refreshes a single station's marker and the detail panel's favourite state.
     */
    public void showStationDetails(Station station) {
        if (!isStateRunning()) {
            return;
        }
        mapFragment.refreshMarker(station);
        detailFragment.onFavoriteChanged(station);
    }

    public void showFilterDialog() {
        if (!isStateRunning()) {
            return;
        }
        FuelFilterDialogFragment fragment = FuelFilterDialogFragment.newInstance(presenter);
        // Shown with the tag "dialog" in the support fragment manager.
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    /************************************************************** UI CALLS **************************************************************/

    public ContentStateListener getRightFragment() {
        // Returns null when no panel is open. The cast fails if a fragment that is not a
        // ContentStateListener is placed in this container.
        return (ContentStateListener) getSupportFragmentManager().findFragmentById(R.id.station_locator_right_fragment_container);
    }

    public void setSearchText(String text) {
        searchBar.showSearchText(text);
    }

    public void showSearchOverlay() {
        searchOverlay.setVisibility(View.VISIBLE);
    }

    public void hideSearchOverlay() {
        searchOverlay.setVisibility(View.GONE);
    }

    public void showStationDetailsOverlay() {
        stationDetailsOverlay.setVisibility(View.VISIBLE);
    }

    public void hideStationDetailsOverlay() {
        stationDetailsOverlay.setVisibility(View.GONE);
    }

    /**
     * Makes the same call as closeSearch.
     */
    public void collapseSearchBar() {
        searchBar.closeSearch();
    }

    public void clearSearch() {
        searchBar.resetSearch();
    }

    public void closeSearch() {
        searchBar.closeSearch();
    }

    public void hideSnackbar() {
        snackbarContainer.setVisibility(View.GONE);
    }

    public void showRefreshButton() {
        refreshStationsButton.setVisibility(View.VISIBLE);
    }

    public void hideRefreshButton() {
        refreshStationsButton.setVisibility(View.GONE);
    }

    /**
     * The panel height and the price roll offset change together. For a height of 120, the roll
     * moves up 120 so it sits on the panel's top edge.
     */
    public void setPanelHeight(int height) {
        panelLayout.setPanelHeight(height);
        priceRoll.setTranslationY(-height);
    }

    public void moveMapTo(LatLng loc) {
        mapFragment.animateCameraTo(loc);
    }

    /**
     * Clears the map; stations come back only when updateStations is called again.
     */
    public void refreshMap() {
        mapFragment.clearMap();
    }

    public LatLng getMapCenter() {
        return mapFragment.getCameraTarget();
    }

    @Override
    public void onConnected() {
        // On reconnection, the presenter searches for nearby stations again.
        presenter.searchNearby();
    }

    @Override
    public void onDisconnected() {
        // Goes through presenter.view, as several click handlers do, to show the no-connection
        // state.
        presenter.view.hideOfflineState();
    }

    /************************************************************** STATIC ACCESSORS **************************************************************/

    static void hideTopBar(RalveTorActivity activity) {
        if (activity.topBarVisible) {
            activity.topBarVisible = false;
            // Moves the bar up by topBarOffset; with an offset of 80 it ends at y -80.
            activity.stationLocatorTopBar.animate().y(-activity.topBarOffset).start();
        }
    }

    static void showTopBar(RalveTorActivity activity) {
        if (!activity.topBarVisible) {
            activity.topBarVisible = true;
            // Returns the bar to y 0, its position before any hide.
            activity.stationLocatorTopBar.animate().y(0.0F).start();
        }
    }

    static void setSavedPanelHeight(RalveTorActivity activity, int height) {
        activity.savedPanelHeight = height;
    }

    /**
     * Only stores the value. The new offset applies on the next hideTopBar, and a bar already
     * hidden keeps its old position.
     */
    static void setTopBarOffset(RalveTorActivity activity, int offset) {
        activity.topBarOffset = offset;
    }

    static View getActionBarView(RalveTorActivity activity) {
        return activity.actionBarView;
    }

    static MainFiltersView getMainFilters(RalveTorActivity activity) {
        return activity.mainFilters;
    }

    static GoogleMapsFragment getMapFragment(RalveTorActivity activity) {
        return activity.mapFragment;
    }

    static View getDetailNavigationBar(RalveTorActivity activity) {
        return activity.detailNavigationBar;
    }

    static int getSavedPanelHeight(RalveTorActivity activity) {
        return activity.savedPanelHeight;
    }

    static RalveTorPresenter getPresenter(RalveTorActivity activity) {
        return activity.presenter;
    }

    static PriceRollView getPriceRoll(RalveTorActivity activity) {
        return activity.priceRoll;
    }

    static SearchBarView getSearchBar(RalveTorActivity activity) {
        return activity.searchBar;
    }

    static View getSearchFragmentContainer(RalveTorActivity activity) {
        return activity.searchFragmentContainer;
    }

    static SlidingUpPanelLayout getPanelLayout(RalveTorActivity activity) {
        return activity.panelLayout;
    }

    static RalveTorDetailFragment getDetailFragment(RalveTorActivity activity) {
        return activity.detailFragment;
    }

    static View getTopBar(RalveTorActivity activity) {
        return activity.stationLocatorTopBar;
    }

    static View getSearchStationBorder(RalveTorActivity activity) {
        return activity.searchStationBorder;
    }

    static int getTopBarOffset(RalveTorActivity activity) {
        return activity.topBarOffset;
    }

    static View getUserLocationView(RalveTorActivity activity) {
        return activity.userLocationView;
    }
}
