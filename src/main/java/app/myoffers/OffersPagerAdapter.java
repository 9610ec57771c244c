/*
 * Pager adapter for the card's offers. It inflates one page per offer showing the offer image and,
 * for activated offers, a burndown countdown that OfferCountdownManager drives on the shared
 * scheduler. setOffers replaces the list, cancels running countdowns and forces every page to be
 * rebuilt. destroyItem cancels the countdown of the page being removed. Page taps and finished
 * countdowns go through the RefreshListener.
 */
package app.myoffers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.views.OfferBurndownView;
import com.telnono.motoristphoenix.ui.loyalty.oneloyalty.OfferCountdownManager;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import app.misc.CountdownScheduler;

public final class OffersPagerAdapter extends PagerAdapter {
    private CountdownScheduler host;
    private RefreshListener listener;
    private LayoutInflater inflater;
    private ArrayList offers = new ArrayList();
    private OfferCountdownManager burndownHelper;

    public OffersPagerAdapter(FragmentActivity context, CountdownScheduler countdownScheduler, RefreshListener refreshListener) {
        this.inflater = LayoutInflater.from(context);
        this.host = countdownScheduler;
        this.burndownHelper = new OfferCountdownManager(countdownScheduler);
        this.listener = refreshListener;
    }

    static RefreshListener getListener(OffersPagerAdapter offersPagerAdapter) {
        return offersPagerAdapter.listener;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Stops the countdown bound to this page's burndown view, so a removed page no longer
        // receives ticks.
        this.burndownHelper.cancelForView((OfferBurndownView) view.findViewById(R.id.myoffers2_card_burndown));
    }

    @Override
    public final int getCount() {
        return this.offers.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. Every existing page is therefore destroyed and
        // recreated after notifyDataSetChanged.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        MyOffer myOffer = (MyOffer) this.offers.get(position);
        View rootView = this.inflater.inflate(R.layout.layout_myoffers2_card_offer, container, false);
        PhoenixImageView phoenixImageView = (PhoenixImageView) rootView.findViewById(R.id.myoffers2_card_background);
        phoenixImageView.setShowLoadingAnimation(false);
        phoenixImageView.setImageUrl(myOffer.getImageUrl());
        if (myOffer.isActivated()) {
            OfferBurndownView offerBurndownView = (OfferBurndownView) rootView.findViewById(R.id.myoffers2_card_burndown);
            // The countdown is scheduled before the remaining time is checked. With expiry 5000 ms
            // away, the view shows 5000 and is visible. With expiry 1000 ms past, the difference
            // is -1000, so the countdown is cancelled again and the view hidden.
            this.burndownHelper.scheduleForView(myOffer, offerBurndownView, new BurndownCallback(this, offerBurndownView, myOffer));
            if (myOffer.getActivatedTimeToExpire() - System.currentTimeMillis() > 0) {
                offerBurndownView.setTimeLeft(myOffer.getActivatedTimeToExpire() - System.currentTimeMillis());
                offerBurndownView.setVisibility(View.VISIBLE);
            } else {
                this.burndownHelper.cancelForView(offerBurndownView);
                offerBurndownView.setVisibility(View.GONE);
            }
        }
        // Without a listener, pages are not clickable, because OfferClickListener needs the card
        // behind that listener.
        if (this.listener != null) {
            rootView.setOnClickListener(new OfferClickListener(this, myOffer));
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void release() {
        // Calls cancelAll on the scheduler that the dashboard card also owns and restarts.
        this.host.cancelAll();
    }

    public final void setOffers(ArrayList arrayList) {
        this.offers.clear();
        this.offers.addAll(arrayList);
        // Timers are cancelled before notifyDataSetChanged, so the pages recreated from the new
        // list start fresh countdowns.
        this.burndownHelper.cancelAllTimers();
        notifyDataSetChanged();
    }

    /**
     * Declares no methods. Callers cast the listener to MyOffersDashboardCard to reach the card.
     */
    public static interface RefreshListener {
    }
}
