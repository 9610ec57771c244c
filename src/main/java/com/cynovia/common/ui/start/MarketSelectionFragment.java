/*
 * Fragment that shows markets grouped by country. Markets come from the "availableMarkets"
 * argument. Without that argument, they come from MarketBusiness.refreshMarkets, whose
 * RetrieveAllMarketsCallback reaches back through MarketsRequest and the static getListener and
 * setMarkets helpers to show progress and fill the list. The host activity must implement
 * MarketSelectionListener and CountryAdapter.CountryClickListener, so country taps go straight to
 * the activity.
 */
package com.cynovia.common.ui.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale.CountryAdapter;
import app.ui.fragment.BaseFragment;

import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.model.market.Market;
import com.cynovia.sitibv.motorist.R;

import market.MarketGroup;

import config.AppConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MarketSelectionFragment extends BaseFragment implements View.OnClickListener {

    private StartupFlow flow;
    private MarketSelectionListener listener;
    private List<Market> markets;
    private CountryAdapter adapter;

    public MarketSelectionFragment()
    {
    }

    /**
     * Builds one MarketGroup per country code in first-seen order, since LinkedHashMap keeps
     * insertion order. For example, markets NL-nl, BE-nl, NL-en give the groups NL (nl, en) and BE
     * (nl). The first market of a country creates its group, and later ones are added to it. Needs
     * the adapter created in onCreateView.
     */
    private void groupMarketsByCountry(List<Market> marketsList)
    {
        LinkedHashMap<String, MarketGroup> groups = new LinkedHashMap<>();
        for(int i =0; i < marketsList.size(); i++)
        {
            Market currentMarket = marketsList.get(i);
            if(groups.get(currentMarket.getCountryCode()) == null)
            {
                MarketGroup group = new MarketGroup(currentMarket);
                groups.put(currentMarket.getCountryCode(), group);
            }
            else
            {
                groups.get(currentMarket.getCountryCode()).addMarket(currentMarket);
            }
        }
        ArrayList<MarketGroup> list = new ArrayList<>(groups.values());
        adapter.setItems(list);
    }

    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.backButton)
        {
            getActivity().onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // When the argument is missing, markets stays null and onResume fetches them instead.
            markets = (List<Market>) getArguments().getSerializable("availableMarkets");
        }
        flow = new StartupFlow();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_selection, container, false);

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        // Turning off motion splitting stops a multi-touch gesture from reaching two rows at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        // The host activity is cast to CountryClickListener, so it must implement that interface
        // or a ClassCastException follows. The current country code, or "" without a market, goes
        // to the adapter.
        adapter = new CountryAdapter(getActivity(), (CountryAdapter.CountryClickListener)getActivity(), AppConfig.currentMarket != null ? AppConfig.currentMarket.getCountryCode() : "");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MarketSelectionListener)) {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        listener = (MarketSelectionListener)activity;

        // Given markets are regrouped on every resume. Without them, a new refresh is requested on
        // every resume, because fetched lists are never stored in markets.
        if(markets != null)
        {
            groupMarketsByCountry(markets);
        }
        else
        {
            // MarketsRequest gives the callback a way back to this fragment instance.
            StartupFlow.RetrieveMarketsCallback callback = new MarketsRequest();
            MarketBusiness.refreshMarkets(new RetrieveAllMarketsCallback(callback));
        }
    }

    /**
     * Static accessor that lets RetrieveAllMarketsCallback reach the private listener.
     */
    static MarketSelectionListener getListener(MarketSelectionFragment fragment) {
        return fragment.listener;
    }

    /**
     * Static entry that lets RetrieveAllMarketsCallback pass a fetched list into the private
     * grouping.
     */
    static void setMarkets(MarketSelectionFragment fragment, List<Market> marketsList) {
        fragment.groupMarketsByCountry(marketsList);
    }

    // Lets the markets request callback reach this fragment
    final class MarketsRequest implements StartupFlow.RetrieveMarketsCallback {
        MarketSelectionFragment getFragment() {
            return MarketSelectionFragment.this;
        }
    }

    /**
     * Host hooks called from RetrieveAllMarketsCallback's onStart and onFinish around the market
     * refresh.
     */
    public interface MarketSelectionListener {
        void showProgress();

        void hideProgress();
    }
}
