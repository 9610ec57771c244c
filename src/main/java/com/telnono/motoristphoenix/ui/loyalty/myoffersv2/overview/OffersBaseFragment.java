/*
 * Shared base for offer-list tabs: it inflates the list layout, owns a recycler view with a
 * loading view and an empty-state view, and delegates data to a presenter from createPresenter.
 * The lifecycle drives loading: onCreate creates the presenter, onCreateView binds views and
 * builds the adapter with that presenter, onViewCreated asks it to load, and onResume refreshes
 * and starts the countdown timer. Each shown offer gets a countdown whose finish asks the
 * presenter to remove it. One CountdownScheduler is shared by the adapter and the countdown
 * manager, and it is stopped on pause and cancelled on destroy.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.ui.loyalty.oneloyalty.OfferCountdownManager;
import com.telnono.motoristphoenix.utils.RecyclerSeparationItemDecoration;
import com.cynovia.common.ui.customviews.LoadingView;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import app.ui.fragment.BaseFragment;
import app.ui.util.NetworkMonitor;
import app.misc.CountdownScheduler;

public abstract class OffersBaseFragment extends BaseFragment {
    protected LoadingView       loadingView;
    protected RecyclerView      recyclerView;
    protected LinearLayout      emptyContainer;
    protected MGTextView        noOffersTitle;
    protected MGTextView        noOffersText;
    protected ObveNexAdapter adapter;
    private   OffersPresenter            presenter;
    /**
     * Field initialisation order matters: offerTracker must exist before the manager that wraps it
     * is built on the next line.
     */
    private   CountdownScheduler         offerTracker            = new CountdownScheduler();
    private   OfferCountdownManager      offerTrackerPresenter   = new OfferCountdownManager(offerTracker);

    /**
     * Relies on presenter already being set in onCreate, because the adapter is built with it
     * here.
     */
    public void bindViews(View layout) {
        loadingView = (LoadingView) layout.findViewById(R.id.shop_offers_loading);
        recyclerView = (RecyclerView) layout.findViewById(R.id.shop_offer_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(layout.getContext()));
        recyclerView.addItemDecoration(new RecyclerSeparationItemDecoration(getActivity()));
        emptyContainer = (LinearLayout) layout.findViewById(R.id.no_offers_container);
        noOffersTitle = (MGTextView) layout.findViewById(R.id.no_offers_title);
        noOffersText = (MGTextView) layout.findViewById(R.id.no_offers_text);
        adapter = new ObveNexAdapter(presenter, offerTracker);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Subclasses extend this and add their own text after calling it.
     */
    public void showEmptyState() {
        loadingView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Accepts any MyOffer subtype list; an empty list falls through to showEmptyState.
     */
    public final void showOffers(final List<? extends MyOffer> offers) {
        // Timers are cleared before rescheduling, so each redraw keeps one timer per offer and
        // none for offers no longer shown.
        offerTrackerPresenter.cancelAllTimers();

        for (final MyOffer offer : offers) {
            offerTrackerPresenter.scheduleForOffer(offer,
                    new CountdownScheduler.TickListener() {
                        @Override
                        public void onTick(long secondsRemaining) {
                            // Doing nothing here
                        }

                        @Override
                        public void onFinish() {
                            // Expiry goes through the presenter, which updates its list and calls
                            // back into showOffers, so the expired offer disappears and the rest
                            // are rescheduled.
                            presenter.removeOffer(offer);
                        }
                    });
        }
        if (offers.size() > 0) {
            emptyContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            adapter.setOffers(offers);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
    }

    public abstract OffersPresenter createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_shop_offers, container, false);
        bindViews(layout);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        offerTracker.cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        offerTracker.stopTimer();
    }

    @Override
    public void onResume() {
        // The timer starts only after refresh is requested. It is paused in onPause, so countdowns
        // do not tick while the fragment is in the background.
        super.onResume();
        presenter.refresh();
        // Registers for network changes, which arrive as onConnected and onDisconnected.
        NetworkMonitor.addListener(this);
        offerTracker.startTimer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views the presenter updates are already bound.
        presenter.loadIfConnected();
    }

    public abstract void refresh();

    @Override
    public void onConnected() {
        // Toggles the no-internet overlay inside this fragment's own view.
        NoInternetViews.hideNoInternet(getView());
    }

    @Override
    public void onDisconnected() {
        getActivity();
        NoInternetViews.showNoInternet(getView());
    }
}
