/*
 * Passes a CountdownScheduler's ticks to one row's burndown view: each tick sets the remaining
 * milliseconds, and finishing sets zero.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import app.misc.CountdownScheduler;

class BurndownCallback implements CountdownScheduler.TickListener {

    final ObveNexAdapter.OfferViewHolder holder;

    @Override
    public void onTick(final long timeLeftMillis) {
        ObveNexAdapter.OfferViewHolder.getBurndownView(holder).setTimeLeft(timeLeftMillis);
    }

    @Override
    public void onFinish() {
        // Zero marks the end state, whatever value the last tick reported.
        ObveNexAdapter.OfferViewHolder.getBurndownView(holder).setTimeLeft(0L);
    }

    BurndownCallback(final ObveNexAdapter.OfferViewHolder holder) {
        this.holder = holder;
    }
}
