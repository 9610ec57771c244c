/*
 * Dashboard card that shows the user's offers in a swipeable pager, with a title line, an expired
 * label, a status view counting activated offers, and a no-offers fallback. loadData and
 * reloadOffers start OffersLoadCallback, which stores shop offers in obveNex. LoyaltyLoadCallback
 * then stores loyaltyOffers. After each stage the two lists are merged, sorted and passed to
 * showOffers. The pager adapter shares the ticker with the card: it starts in onResume, stops in
 * onPause, and is cancelled through the adapter in onDestroy. Both create*View methods must run
 * before showOffers, because it writes to the views they bind.
 */
package app.myoffers;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.ui.home.cards.customviews.DashboardCardViewPager;
import com.cynovia.common.T;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.dashboard3.DashboardCardFragment;
import app.misc.CountdownScheduler;
import app.alsatix.ShopOfferService;
import config.AppConfig;
import registry.ListenerRegistry;
import util.StringUtils;

public class MyOffersDashboardCard extends DashboardCardFragment implements OffersPagerAdapter.RefreshListener, ViewPager.OnPageChangeListener {
    private TextView activatedNumberView;
    private TextView activatedTextView;
    private TextView expiredView;
    private View noOffersView;
    private OffersPagerAdapter pagerAdapter;
    private TextView offerTitleView;
    private DashboardCardViewPager viewPager;
    /**
     * Every merged offer in sorted order. Its size feeds the subtitle, and its contents feed the
     * activated count.
     */
    private ArrayList offers = new ArrayList();
    /**
     * The first entries of offers, at most five. These are the only ones the pager and updateTitle
     * index into.
     */
    private ArrayList visibleOffers = new ArrayList();
    /**
     * The same scheduler instance is handed to the pager adapter, which schedules each page's
     * burndown countdown on it.
     */
    private CountdownScheduler ticker = new CountdownScheduler();
    /**
     * Shop offers from the first load stage. setObveNex replaces the reference rather than copying
     * it.
     */
    private List<ShopOfferV2> obveNex = new ArrayList<>();
    /**
     * Loyalty offers from the second stage. updateOffers clears this list in place when no loyalty
     * card id is set.
     */
    private List<LoyaltyOffer> loyaltyOffers = new ArrayList<>();

    /**
     * Static entry point for OffersLoadCallback. It copies the merged list, then switches the card
     * between the pager layout and the no-offers layout.
     */
    static void showOffers(MyOffersDashboardCard myOffersDashboardCard, ArrayList arrayList) {
        myOffersDashboardCard.offers.clear();
        myOffersDashboardCard.offers.addAll(arrayList);
        if (arrayList.size() > 0) {
            myOffersDashboardCard.showIdle();
            // at most five offers are shown in the pager
            int size = myOffersDashboardCard.offers.size();
            int visibleCount = 5;
            // Clamping keeps subList inside the list's bounds. For example, 8 offers give
            // subList(0, 5), and 3 offers give subList(0, 3).
            if (size < 5) {
                visibleCount = myOffersDashboardCard.offers.size();
            }
            myOffersDashboardCard.visibleOffers.clear();
            myOffersDashboardCard.visibleOffers.addAll(myOffersDashboardCard.offers.subList(0, visibleCount));
            // The adapter copies this list and rebuilds its pages. updateTitle then reads
            // visibleOffers at whatever page the pager reports.
            myOffersDashboardCard.pagerAdapter.setOffers(myOffersDashboardCard.visibleOffers);
            myOffersDashboardCard.updateTitle();
            Iterator it = myOffersDashboardCard.offers.iterator();
            int activatedCount = 0;
            while (it.hasNext()) {
                MyOffer myOffer = (MyOffer) it.next();
                // Counts an offer only if it is activated and not expired, across all offers, not
                // just the visible five. For example, one active, one activated-but-expired and
                // one inactive offer give a count of 1.
                int activatedFlag = 1;
                if (!myOffer.isActivated() || myOffer.isExpired()) {
                    activatedFlag = 0;
                }
                activatedCount += activatedFlag;
            }
            // With a count of zero, showExtraView is not called and the status texts are not
            // updated.
            if (activatedCount > 0) {
                myOffersDashboardCard.activatedNumberView.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(activatedCount)));
                myOffersDashboardCard.activatedTextView.setText(T.dashboardCards.textCardMyOffersActivated);
                myOffersDashboardCard.showExtraView();
            }
            myOffersDashboardCard.noOffersView.setVisibility(View.GONE);
            myOffersDashboardCard.offerTitleView.setVisibility(View.VISIBLE);
            myOffersDashboardCard.viewPager.setVisibility(View.VISIBLE);
            return;
        }
        // Empty-list path: only the no-offers container stays visible, and the expired label is
        // hidden along with the pager and title.
        myOffersDashboardCard.showIdle();
        myOffersDashboardCard.noOffersView.setVisibility(View.VISIBLE);
        myOffersDashboardCard.viewPager.setVisibility(View.GONE);
        myOffersDashboardCard.expiredView.setVisibility(View.GONE);
        myOffersDashboardCard.offerTitleView.setVisibility(View.GONE);
    }

    /**
     * Shows the title of the offer on the current page, and shows the expired label only when that
     * offer is expired. It needs visibleOffers to be non-empty, which both callers (showOffers and
     * onPageSelected) arrange.
     */
    private void updateTitle() {
        int currentPage = this.viewPager.getCurrentItem();
        MyOffer myOffer = (MyOffer) this.visibleOffers.get(currentPage);
        this.offerTitleView.setText(myOffer.getTitle());
        this.expiredView.setVisibility(ViewUtils.toVisibility(myOffer.isExpired()));
    }

    /**
     * These static accessors let the load callbacks in this package read the card's offer lists
     * and swap them out. The setters store the given reference as is.
     */
    static List getLoyaltyOffers(MyOffersDashboardCard myOffersDashboardCard) {
        return myOffersDashboardCard.loyaltyOffers;
    }

    static View getNoOffersView(MyOffersDashboardCard myOffersDashboardCard) {
        return myOffersDashboardCard.noOffersView;
    }

    static List getObveNex(MyOffersDashboardCard myOffersDashboardCard) {
        return myOffersDashboardCard.obveNex;
    }

    static void setLoyaltyOffers(MyOffersDashboardCard myOffersDashboardCard, List list) {
        myOffersDashboardCard.loyaltyOffers = list;
    }

    static void setObveNex(MyOffersDashboardCard myOffersDashboardCard, List list) {
        myOffersDashboardCard.obveNex = list;
    }

    @Override // app.dashboard3.DashboardCardFragment
    protected final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.view_my_offers_v2_dashboard_card_content, viewGroup, false);
        this.offerTitleView = (TextView) view.findViewById(R.id.myoffers_card_offer_title);
        this.expiredView = (TextView) view.findViewById(R.id.myoffers_card_expired);
        this.viewPager = (DashboardCardViewPager) view.findViewById(R.id.myoffers_card_view_pager);
        // The adapter gets the card's own ticker and the card itself as its RefreshListener. Page
        // clicks and finished countdowns rely on that listener.
        OffersPagerAdapter offersPagerAdapter = new OffersPagerAdapter(getActivity(), this.ticker, this);
        this.pagerAdapter = offersPagerAdapter;
        this.viewPager.setAdapter(offersPagerAdapter);
        this.viewPager.addPageChangeListener(this);
        // The title stays hidden until showOffers has offers to display.
        this.offerTitleView.setVisibility(View.GONE);
        this.expiredView.setText(T.dashboardCards.expiredOffer);
        // Assigned before the image load below, because ImageLoadCallback writes this view's
        // background.
        this.noOffersView = view.findViewById(R.id.myoffers_card_no_offers_container);
        TextView noOffersTitle = (TextView) view.findViewById(R.id.myoffers_card_no_offers_title);
        TextView noOffersSubtitle = (TextView) view.findViewById(R.id.myoffers_card_no_offers_subtitle);
        noOffersTitle.setText(T.dashboardCards.textCardMyOffersNoOffers);
        noOffersSubtitle.setText(T.dashboardCards.textCardCheckBack);
        // Clicks on this container go to onClick, which routes them to onSubtitleClick.
        this.noOffersView.setOnClickListener(this);
        // The image URL comes from the loyalty config when it is present.
        ImageUtils.loadImageWithCallback(AppConfig.getConfig().getSolLoyalty() != null ? AppConfig.getConfig().getSolLoyalty().getMyOffersDashboardCardImages() : "", new ImageLoadCallback(this, view));
        return view;
    }

    @Override // app.dashboard3.DashboardCardFragment
    protected final View createExtraView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.view_my_offers_dashboard_card_status, viewGroup, false);
        this.activatedNumberView = (TextView) view.findViewById(R.id.myoffers_card_activated_number);
        this.activatedTextView = (TextView) view.findViewById(R.id.myoffers_card_activated_text);
        // Clicks on the status view reach only the base onClick handling, since its id is not the
        // no-offers container.
        view.setOnClickListener(this);
        return view;
    }

    @Override // app.dashboard3.DashboardCardFragment
    protected final SpannableString getSubtitle(boolean loading) {
        // While loading, shows the loading text. After that, the view-offers text is formatted
        // with the full offer count, so 7 offers show 7 even though the pager holds only 5. With
        // no offers, the no-offers text is shown.
        String subtitle = loading ? T.dashboardCards.textCardMyOffersLoading : this.offers.size() > 0 ? StringUtils.format(T.dashboardCards.textCardMyOffersViewOffers, Integer.valueOf(this.offers.size())) : T.dashboardCards.textCardMyOffersNoOffers;
        return new SpannableString(subtitle);
    }

    @Override // app.dashboard3.DashboardCardFragment
    protected final SpannableString getTitle() {
        return new SpannableString(T.dashboardCards.titleCardMyOffer);
    }

    @Override // app.dashboard3.DashboardCardFragment
    protected final void onSubtitleClick() {
        // The analytics event is sent before the base class handles the click.
        GAEvent.DashboardMyOffersClickCardSubtitle.send();
        super.onSubtitleClick();
    }

    @Override // app.dashboard3.DashboardCardFragment
    protected final void loadData() {
        // Each load uses a fresh callback. That callback chains into the loyalty load once the
        // shop offers arrive.
        ShopOfferService.getInstance().loadAllOffers(new OffersLoadCallback(this));
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // Updates the title and expired label for the newly selected page.
        updateTitle();
    }

    // Called when the countdown of an activated offer runs out.
    public final void reloadOffers() {
        ShopOfferService.getInstance().loadAllOffers(new OffersLoadCallback(this));
    }

    @Override // app.dashboard3.DashboardCardFragment, android.view.View.OnClickListener
    public final void onClick(View view) {
        super.onClick(view);
        // Only the no-offers container behaves like a subtitle click, so tapping it counts as a
        // subtitle tap.
        if (view.getId() == R.id.myoffers_card_no_offers_container) {
            onSubtitleClick();
        }
    }

    @Override // app.dashboard3.DashboardCardFragment, androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        OffersPagerAdapter offersPagerAdapter = this.pagerAdapter;
        // The adapter is null if createContentView never ran, for example when no view was
        // created.
        if (offersPagerAdapter != null) {
            // Cancels the countdowns on the scheduler shared with this card.
            offersPagerAdapter.release();
        }
    }

    @Override // app.dashboard3.DashboardCardFragment, androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // The card leaves the global listener registry while paused, and the ticker stops so
        // burndown views get no ticks off screen.
        ListenerRegistry.listeners.remove(this);
        this.ticker.stopTimer();
    }

    @Override // app.dashboard3.DashboardCardFragment, androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Registration and the ticker are restored together, mirroring onPause.
        ListenerRegistry.listeners.add(this);
        this.ticker.startTimer();
    }
}
