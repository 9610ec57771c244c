/*
 * Fragment that lists the markets passed in its "markets" argument and lets the user confirm one.
 * Row taps arrive through onMarketSelected, which stores the choice and enables the confirm
 * button. Confirm hands the choice to the host activity through LanguageSelectionListener, which
 * is bound in onResume. With no new choice but an existing current market, confirm just finishes
 * the activity. Button texts depend on whether AppConfig.currentMarket is set.
 */
package com.cynovia.common.ui.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale.MarketAdapter;
import app.ui.fragment.BaseFragment;

import com.cynovia.common.T;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextViewLoading;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

import java.util.List;

public class LanguageSelectionFragment extends BaseFragment implements View.OnClickListener, MarketAdapter.MarketClickListener {

    /**
     * Market picked in the list, or null until onMarketSelected runs.
     */
    private Market selectedMarket;
    private List<Market> markets;
    /**
     * Host activity, set in each onResume.
     */
    private LanguageSelectionListener listener;
    private MarketAdapter adapter;
    private PhoenixDoubleStateTextViewLoading confirmButton;

    public LanguageSelectionFragment()
    {
    }

    @Override
    public final void onClick(View view) {

        if(view.getId() == R.id.backButton)
        {
            getActivity().onBackPressed();
        }
        else if(view.getId() == R.id.confirm_button)
        {
            // A fresh selection takes priority over the current market. If neither is set, the tap
            // does nothing.
            if(selectedMarket != null)
            {
                listener.onMarketConfirmed(selectedMarket);
            }
            else if(AppConfig.currentMarket != null)
            {
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // onCreateView calls markets.contains, so the fragment must be created with a
            // "markets" argument.
            markets = (List<Market>) getArguments().getSerializable("markets");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_language_selection, container, false);

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        confirmButton = (PhoenixDoubleStateTextViewLoading)view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        // When the current market is among the listed ones, it can be confirmed right away
        if(markets.contains(AppConfig.currentMarket))
        {
            confirmButton.setText(T.settingsLanguage.buttonConfirm);
            confirmButton.setEnabled(true);
        }
        else
        {
            // This branch does not enable the button; only the match above and onMarketSelected
            // do.
            if(AppConfig.currentMarket != null)
            {
                confirmButton.setText(T.settingsLanguage.buttonLanguageSelection);
            }
            else
            {
                confirmButton.setText(getString(R.string.language_selection_button));
            }
        }
        // The adapter receives the current market's ISO code, or "" when there is no current
        // market.
        adapter = new MarketAdapter(getActivity(), this, AppConfig.currentMarket != null ? AppConfig.currentMarket.getIsoCode() : "");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setMarkets(markets);

        return view;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        FragmentActivity activity = getActivity();
        // The check runs on every resume, so a host that does not implement
        // LanguageSelectionListener fails with RuntimeException.
        if (!(activity instanceof LanguageSelectionListener)) {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

        listener = (LanguageSelectionListener)activity;
    }

    /**
     * Called by the adapter for a tapped row, and the latest tap replaces any earlier one. It uses
     * confirmButton, so onCreateView must already have run.
     */
    public final void onMarketSelected(Market market)
    {
        selectedMarket = market;

        // Uses the confirm text when a market is already active and the "next" text when none is.
        if(AppConfig.currentMarket != null)
        {
            confirmButton.setText(T.settingsLanguage.buttonConfirm);
        }
        else
        {
            confirmButton.setText(getString(R.string.language_selection_button_next));
        }
        confirmButton.setEnabled(true);
    }

    /**
     * Implemented by the host activity to receive the confirmed market.
     */
    public interface LanguageSelectionListener {
        void onMarketConfirmed(Market market);
    }
}
