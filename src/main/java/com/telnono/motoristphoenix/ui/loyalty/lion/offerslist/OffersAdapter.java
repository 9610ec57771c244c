/*
 * Base adapter for both offer screens: position 0 is a header, and positions 1 to n show offers
 * index 0 to n - 1. Counting, view typing, binding dispatch and creation dispatch are final here.
 * Subclasses therefore supply only the two holder factories and the holders' bindHeader and bind
 * methods. The offers list and listener are protected, so same-package click listeners and the
 * activity reach them directly, and the activity can replace the list as a whole.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.offerslist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public abstract class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Implemented by LionOffersListPresenter, which the constructor stores in this type's field.
     */
    public static interface OffersListener
    {

        public abstract void onOfferClicked(LionOffer lionoffer);

        public abstract void onTermsClicked();
    }

    /**
     * Finds the shared banner header views by id. Both subclasses inflate the same header layout
     * and each decides which of these views to fill or hide.
     */
    protected abstract class HeaderViewHolder extends RecyclerView.ViewHolder
    {

        protected TextView largeSubtitle;
        protected LinearLayout largeSubtitleContainer;
        protected TextView showMoreButton;
        protected TextView subtitle;
        protected TextView termsButton;
        protected TextView title;

        public abstract void bindHeader();

        public HeaderViewHolder(View view)
        {
            super(view);
            title = (TextView)view.findViewById(R.id.lion_banner_title);
            subtitle = (TextView)view.findViewById(R.id.lion_banner_subtitle);
            largeSubtitleContainer = (LinearLayout)view.findViewById(R.id.lion_banner_subtitle_large);
            largeSubtitle = (TextView)view.findViewById(R.id.lion_banner_subtitle_large_text);
            showMoreButton = (TextView)view.findViewById(R.id.lion_banner_show_more);
            termsButton = (TextView)view.findViewById(R.id.lion_info_terms_conditions);
        }
    }

    public static abstract class OfferViewHolder extends RecyclerView.ViewHolder
    {

        public abstract void bind(LionOffer lionoffer);

        public OfferViewHolder(View view)
        {
            super(view);
        }
    }


    /**
     * Starts empty, so only the header shows until offers arrive; the activity may later point it
     * at the presenter's list.
     */
    protected List<LionOffer> offers;
    protected OffersListener listener;

    public OffersAdapter(LionOffersListPresenter lionofferslistpresenter)
    {
        offers = new ArrayList<LionOffer>();
        listener = lionofferslistpresenter;
    }

    protected abstract HeaderViewHolder createHeaderViewHolder(LayoutInflater layoutinflater, RecyclerView recyclerview);

    protected abstract OfferViewHolder createOfferViewHolder(LayoutInflater layoutinflater, RecyclerView recyclerview);

    @Override
    public final int getItemCount()
    {
        // Header plus offers: an empty list gives 1 row, and 3 offers give 4.
        return 1 + offers.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        int viewType;
        // Every position above 0 is type 1, and onCreateViewHolder treats anything other than
        // VIEW_TYPE_HEADER as an offer.
        if(position == 0)
            viewType = LionRewardsAndOffersActivity.VIEW_TYPE_HEADER;
        else
            viewType = 1;
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position)
    {
        // The casts hold because getItemViewType and onCreateViewHolder pair position 0 with a
        // header holder and every other position with an offer holder.
        if(position == 0)
        {
            ((HeaderViewHolder)viewholder).bindHeader();
        } else
        {
            OfferViewHolder offerviewholder = (OfferViewHolder)viewholder;
            offerviewholder.bind(offers.get(position - 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewgroup, int viewType)
    {
        // RecyclerView hands itself in as the parent.
        RecyclerView recyclerview = (RecyclerView) viewgroup;
        LayoutInflater layoutinflater = LayoutInflater.from(recyclerview.getContext());
        RecyclerView.ViewHolder viewholder;
        if(viewType == LionRewardsAndOffersActivity.VIEW_TYPE_HEADER)
            viewholder = createHeaderViewHolder(layoutinflater, recyclerview);
        else
            viewholder = createOfferViewHolder(layoutinflater, recyclerview);
        return viewholder;
    }
}
