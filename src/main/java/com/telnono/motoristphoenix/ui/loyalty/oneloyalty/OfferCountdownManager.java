/*
 * Keeps countdown listeners for offers in one CountdownScheduler, using two maps, one keyed by
 * offer id and one keyed by burndown view. Both schedule methods go through scheduleTimer. It
 * registers a listener only for an activated offer whose expiry is still ahead, and it replaces
 * any listener already held under the same key. cancelAllTimers unregisters everything and empties
 * both maps.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import app.misc.CountdownScheduler;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferBurndownView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class OfferCountdownManager
{
	private HashMap timersByOfferId = new HashMap();
	private HashMap timersByView = new HashMap();
	private CountdownScheduler scheduler;

	private void scheduleTimer(final HashMap timersMap, final MyOffer offer, final Object key, final CountdownScheduler.TickListener listener)
	{
		// The expiry is compared with System.currentTimeMillis, so it is an absolute time in
		// milliseconds. An offer expiring 5000 ms from now is scheduled; one expiring now or
		// earlier is skipped, and any listener stored under its key is left untouched.
		if(offer.isActivated() && offer.getActivatedTimeToExpire() - System.currentTimeMillis() > 0L)
		{
			if(timersMap.containsKey(key))
			{
				// Unregistering the old listener first keeps one live listener per key when the
				// same offer or view is scheduled again.
				this.scheduler.unregister((CountdownScheduler.TickListener) timersMap.get(key));
			}
			timersMap.put(key, listener);
			this.scheduler.schedule(offer.getActivatedTimeToExpire(), listener);
		}
	}

	private void cancelTimers(final HashMap timersMap)
	{
		for(final var entry : (Set<Map.Entry>) timersMap.entrySet())
		{
			this.scheduler.unregister((CountdownScheduler.TickListener) entry.getValue());
		}
		timersMap.clear();
	}

	public void cancelForView(final OfferBurndownView offer)
	{
		if(this.timersByView.containsKey(offer))
		{
			this.scheduler.unregister((CountdownScheduler.TickListener) this.timersByView.get(offer));
		}
	}

	public void cancelAllTimers()
	{
		this.cancelTimers(this.timersByOfferId);
		this.cancelTimers(this.timersByView);
	}

	public void scheduleForView(final MyOffer offer, final OfferBurndownView view, final CountdownScheduler.TickListener listener)
	{
		this.scheduleTimer(this.timersByView, offer, view, listener);
	}

	public void scheduleForOffer(final MyOffer offer, final CountdownScheduler.TickListener listener)
	{
		this.scheduleTimer(this.timersByOfferId, offer, offer.getId(), listener);
	}

	public OfferCountdownManager(final CountdownScheduler scheduler)
	{
		super();
		this.scheduler = scheduler;
	}
}
