/*
 * Drives one offer row's burndown view from countdown ticks. Each tick writes the remaining time
 * and makes the view visible, and the end of the countdown hides it.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.view.View;

import app.misc.CountdownScheduler;

final class OfferTimerListener implements CountdownScheduler.TickListener {
    final OneLoyaltyOffersAdapter.OfferViewHolder holder;

    OfferTimerListener(OneLoyaltyOffersAdapter.OfferViewHolder offerViewHolder) {
        this.holder = offerViewHolder;
    }

    @Override
    public final void onTick(long timeLeft) {
        OneLoyaltyOffersAdapter.OfferViewHolder.getBurndownView(this.holder).setTimeLeft(timeLeft);
        // Visibility is set again on every tick, so the view shows whenever ticks arrive even if
        // it was hidden before.
        OneLoyaltyOffersAdapter.OfferViewHolder.getBurndownView(this.holder).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinish() {
        OneLoyaltyOffersAdapter.OfferViewHolder.getBurndownView(this.holder).setVisibility(View.GONE);
    }
}
