/*
 * Shows either rewards as a single-column list or daily offers as a two-column grid, chosen by the
 * boolean intent extra fetchRewards read in onCreateInternal. LionOffersListPresenter reloads data
 * on every resume and drives the screen through setOffers, showEmptyState, showLoader and
 * showOffers. Of these, setOffers, showEmptyState and showOffers do nothing unless isStateRunning
 * returns true. The adapter is created only after the list has been laid out, because the grid
 * card width depends on the measured list width.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.grid.GridSpacingItemDecoration;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public class LionRewardsAndOffersActivity extends BaseActionBarActivity
    implements View.OnClickListener
{

    /**
     * Header view type shared with OffersAdapter, which returns it for position 0.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    private OffersAdapter adapter;
    private RelativeLayout emptyRewardsContainer;
    private View emptyRewardsView;
    private View loaderView;
    private RecyclerView offersList;
    private LionOffersListPresenter presenter;

    /**
     * Static accessors that the layout runnable uses to read and set the private fields.
     */
    static OffersAdapter getAdapter(LionRewardsAndOffersActivity lionrewardsandoffersactivity)
    {
        return lionrewardsandoffersactivity.adapter;
    }

    static RecyclerView getOffersList(LionRewardsAndOffersActivity lionrewardsandoffersactivity)
    {
        return lionrewardsandoffersactivity.offersList;
    }

    static LionOffersListPresenter getPresenter(LionRewardsAndOffersActivity lionrewardsandoffersactivity)
    {
        return lionrewardsandoffersactivity.presenter;
    }

    static void setAdapter(LionRewardsAndOffersActivity lionrewardsandoffersactivity, OffersAdapter offersadapter)
    {
        lionrewardsandoffersactivity.adapter = offersadapter;
    }

    @Override
    public void onClick(View view)
    {
        // Only the help icon in the top bar, registered in onCreateInternal, opens the FAQ screen.
        if(view.getId() == R.id.secondaryButton)
            LionFAQActivity.start(this);
    }

    @Override
    public final void onConnected()
    {
        // Connection changes are forwarded to the presenter's no-internet header methods.
        presenter.hideNoInternetHeader();
    }

    @Override
    protected final void onCreateInternal(Bundle bundle)
    {
        super.onCreateInternal(bundle);
        // Defaults to false, so an intent without the extra opens the offers grid.
        final boolean fetchRewards = getIntent().getBooleanExtra("fetchRewards", false);
        presenter = new LionOffersListPresenter(this, fetchRewards);
        topBar.setBackgroundColor(getResources().getColor(R.color.white, null));
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setOnClickListener(this);
        secondaryButton.setVisibility(View.VISIBLE);
        emptyRewardsContainer = (RelativeLayout)findViewById(R.id.empty_rewards_container);
        offersList = (RecyclerView)findViewById(R.id.lion_offers_list);
        loaderView = findViewById(R.id.lion_offers_loader);
        // A 12 dp gap converted to pixels, reused for the item decorations and for the card width
        // formula.
        final int spacing = DimensionUtils.dpToPx(this, 12F);
        offersList.setHasFixedSize(true);
        TextView textview;
        GridLayoutManager.SpanSizeLookup spanSizeLookup;
        if(fetchRewards)
        {
            LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
            offersList.setLayoutManager(linearlayoutmanager);
            // One column for rewards, so the decoration gets a span count of 1 to match the layout
            // manager.
            GridSpacingItemDecoration gridspacingitemdecoration1 = new GridSpacingItemDecoration(1, spacing);
            offersList.addItemDecoration(gridspacingitemdecoration1);
            // Empty-state texts are filled in only in rewards mode; in offers mode
            // emptyRewardsView stays null.
            emptyRewardsView = findViewById(R.id.empty_rewards);
            textview = (TextView)emptyRewardsView.findViewById(R.id.empty_no_rewards_title);
            textview.setText(T.loyaltyLionRewardsOverview.noRewardsTitle);
            ((TextView)emptyRewardsView.findViewById(R.id.empty_no_rewards_subtitle)).setText(T.loyaltyLionRewardsOverview.noRewardsDescription);
        } else
        {
            GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 2);
            spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {

                // The header row spans both columns.
                @Override
                public final int getSpanSize(int position)
                {
                    int spanSize;
                    boolean isOfferRow;
                    if(position == 0)
                        isOfferRow = false;
                    else
                        isOfferRow = true;
                    // isOfferRow ^ true is its negation, so position 0 gets 2 spans and position 5
                    // gets 1.
                    if(isOfferRow ^ true)
                        spanSize = 2;
                    else
                        spanSize = 1;
                    return spanSize;
                }
            };
            gridlayoutmanager.setSpanSizeLookup(spanSizeLookup);
            offersList.setLayoutManager(gridlayoutmanager);
            GridSpacingItemDecoration gridspacingitemdecoration = new GridSpacingItemDecoration(2, spacing);
            offersList.addItemDecoration(gridspacingitemdecoration);
        }
        // A view's width is 0 before layout, so building the adapter here lets the card width use
        // the measured list width. The no-internet header is shown only after the adapter is
        // attached.
        ViewUtils.runAfterLayout(offersList, new Runnable() {

            @Override
            public final void run()
            {
                if(fetchRewards)
                    setAdapter(LionRewardsAndOffersActivity.this, new RewardsAdapter(getPresenter(LionRewardsAndOffersActivity.this)));
                else
                    setAdapter(LionRewardsAndOffersActivity.this, new BannerOffersAdapter(getPresenter(LionRewardsAndOffersActivity.this), (getOffersList(LionRewardsAndOffersActivity.this).getWidth() - spacing * 3) / 2));
                getOffersList(LionRewardsAndOffersActivity.this).setAdapter(getAdapter(LionRewardsAndOffersActivity.this));
                getPresenter(LionRewardsAndOffersActivity.this).showNoInternetHeader();
            }
        });
    }

    @Override
    public final void onDisconnected()
    {
        presenter.refreshNoInternetHeader();
    }

    @Override
    protected final void resumeActivity()
    {
        super.resumeActivity();
        // Reloads on every resume, including the first, so returning to the screen refreshes the
        // data.
        presenter.loadOffers();
    }

    public final void setOffers(List<LionOffer> list)
    {
        // Hides the empty state, points the adapter at the given list itself, and redraws every
        // row. This needs the adapter that the layout runnable creates.
        if(isStateRunning())
        {
            emptyRewardsContainer.setVisibility(View.GONE);
            adapter.offers = list;
            adapter.notifyDataSetChanged();
        }
    }

    public final void showEmptyState()
    {
        // Only shows the container; setOffers is what hides it again.
        if(isStateRunning())
            emptyRewardsContainer.setVisibility(View.VISIBLE);
    }

    public final void showLoader()
    {
        offersList.setVisibility(View.INVISIBLE);
        loaderView.setVisibility(View.VISIBLE);
    }

    public final void showOffers()
    {
        if(isStateRunning())
        {
            offersList.setVisibility(View.VISIBLE);
            loaderView.setVisibility(View.GONE);
        }
    }

    public final void refreshAdapter()
    {
        // adapter stays null until the layout runnable has run.
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_lion_daily_offers;
    }
}
