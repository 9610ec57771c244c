/*
 * Shows the user's journeys in a RecyclerView through a RoutesAdapter, and gives the user info to
 * the same adapter. The host pushes data at any time through updateUserInfo and updateRoutes. Both
 * store it in fields first and apply it to the adapter only while a view exists. onCreateView
 * replays the stored values, so data that arrives before the view exists, or after it is
 * destroyed, is kept. A tapped journey opens its details screen.
 */
package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import com.cynovia.common.util.googleanalitics.GAScreen;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.routedetails.SoldaniaRouteDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import analytics2.AnalyticsTracker;
import app.soldania.routes.RoutesAdapter;

/**
 * The performance page: the user's scores at the top and the recorded journeys below; a tap on a
 * journey opens its details.
 */
public class SoldaniaHomePerformanceFragment extends SoldaniaHomeBaseFragment implements RoutesAdapter.RouteSelectionListener {

    /**
     * Null while there is no view, that is before onCreateView and after onDestroyView. Every
     * update checks it before use.
     */
    private RoutesAdapter adapter;
    /**
     * Starts empty, so onCreateView can always give the adapter a list, even before any routes
     * have arrived.
     */
    private List<SoldaniaRoute> routes = new ArrayList<>();
    private SoldaniaUserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code, not inflated. The fixed id gives it a stable identity for
        // saving view state.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.soldania_performance_routes);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RoutesAdapter(this);
        // Data that arrived before the view existed is applied now.
        adapter.setRoutes(routes);
        if (userInfo != null) {
            adapter.setUserInfo(userInfo);
        }
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onDestroyView() {
        // With the adapter gone, later updates only store their data until a new view is created.
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void updateUserInfo(SoldaniaUserInfo userInfo) {
        this.userInfo = userInfo;
        if (adapter != null) {
            adapter.setUserInfo(userInfo);
        }
    }

    @Override
    public void updateRoutes(List<SoldaniaRoute> routes, boolean addTopShadow) {
        // The caller's list is copied, so later changes to it do not reach the adapter; null
        // becomes an empty list. addTopShadow has no effect on this page.
        this.routes = routes != null ? new ArrayList<>(routes) : new ArrayList<SoldaniaRoute>();
        if (adapter != null) {
            adapter.setRoutes(this.routes);
        }
    }

    @Override
    public void trackScreen() {
        AnalyticsTracker.getInstance().trackScreen(GAScreen.PerformanceScreen);
    }

    public void onRouteClicked(SoldaniaRoute route) {
        // Nothing opens when the route is null or the fragment has no activity.
        if (route != null && getActivity() != null) {
            SoldaniaRouteDetailsActivity.start(getActivity(), route, false);
        }
    }
}
