/*
 * Lists loyalty card offers in a RecyclerView below a spacer row of fixed height, so adapter
 * position p shows offers index p - 1. Offers arrive through setOffers, updateOffer and
 * updateOffers, and each stores a new LionOffer built from the one given, then refreshes the whole
 * list. Every offer row gets a switch listener and a row click listener. These read the adapter's
 * offers and listener through the static getOffer and getListener accessors and call back into the
 * presenter. The presenter must therefore implement ActivationListener.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.sitibv.motorist.R;

import formatters.OfferFormatter;

import java.util.ArrayList;
import java.util.List;

public final class LionCardAdapter extends RecyclerView.Adapter
{
    /**
     * Callback for requesting a change to an offer's activation; the constructor stores its
     * LionCardPresenter argument as this type.
     */
    public static interface ActivationListener
    {
        void toggleOfferActivation(LionOffer offer);
    }

    final class OfferViewHolder extends RecyclerView.ViewHolder
    {

        protected SwitchCompat activationSwitch;
        protected LinearLayout loadingContainer;
        protected TextView subtitle;
        protected TextView title;

        public OfferViewHolder(View view)
        {
            super(view);
            title = (TextView)view.findViewById(R.id.redeem_rewards_title);
            subtitle = (TextView)view.findViewById(R.id.redeem_rewards_subtitle);
            activationSwitch = (SwitchCompat)view.findViewById(R.id.check_button_view);
            loadingContainer = (LinearLayout)view.findViewById(R.id.lion_loading_container);
        }
    }

    // Placeholder row whose height is set to the given header height.
    private static final class DummyViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * The given height overwrites the inflated layout's height, so the spacer matches the
         * header height passed to the adapter. The view must already carry layout params, which
         * inflate supplies when a parent is passed.
         */
        public DummyViewHolder(View view, int height)
        {
            super(view);
            ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
            layoutparams.height = height;
            view.setLayoutParams(layoutparams);
        }
    }


    private int headerHeight;
    private ArrayList<LionOffer> offers;
    private ActivationListener listener;

    public LionCardAdapter(int height, LionCardPresenter lioncardpresenter)
    {
        offers = new ArrayList<LionOffer>();
        headerHeight = height;
        listener = lioncardpresenter;
        // Stable IDs let RecyclerView match rows across notifyDataSetChanged by getItemId rather
        // than by position.
        setHasStableIds(true);
    }

    static LionOffer getOffer(LionCardAdapter lioncardadapter, int position)
    {
        // Subtracts one for the spacer row, so position 3 reads offers index 2. Position 0 would
        // read index -1 and throw, so callers pass only offer rows.
        return lioncardadapter.offers.get(position - 1);
    }

    @Override
    public final long getItemId(int position)
    {
        long itemId;
        // The spacer gets -1, so with stable IDs no offer may use -1 as its id.
        if(position == 0)
            itemId = -1L;
        else
            itemId = offers.get(position - 1).getId().longValue();
        return itemId;
    }

    @Override
    public final int getItemCount()
    {
        // One spacer row plus one row per offer: 4 offers give 5 rows, and an empty list gives 1.
        return 1 + offers.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        int viewType;
        // Type 0 is the spacer and type 1 an offer row; onCreateViewHolder branches on these same
        // values.
        if(position == 0)
            viewType = 0;
        else
            viewType = 1;
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position)
    {
        boolean isOfferRow;
        // Position 0 is the spacer, which keeps the height set at creation and needs no binding.
        if(position == 0)
            isOfferRow = false;
        else
            isOfferRow = true;
        if(isOfferRow)
        {
            OfferViewHolder offerviewholder = (OfferViewHolder)viewholder;
            LionOffer lionoffer = offers.get(position - 1);
            offerviewholder.title.setText(lionoffer.getTitle());
            offerviewholder.subtitle.setText(OfferFormatter.format(lionoffer));
            lionoffer.getId().longValue();
            // Skips the switch's state animation, so a recycled row doesn't animate from the
            // previous offer's state.
            offerviewholder.activationSwitch.jumpDrawablesToCurrentState();
            // While LionOfferActivationManager's isActivated returns true for the offer, the
            // loading container stands in for the switch. Otherwise the switch is shown and set to
            // the offer's own flag, which ActivationSwitchListener compares against to ignore this
            // call.
            if(LionOfferActivationManager.getInstance().isActivated(lionoffer))
            {
                offerviewholder.loadingContainer.setVisibility(View.VISIBLE);
                offerviewholder.activationSwitch.setVisibility(View.INVISIBLE);
            } else
            {
                offerviewholder.loadingContainer.setVisibility(View.INVISIBLE);
                offerviewholder.activationSwitch.setVisibility(View.VISIBLE);
                offerviewholder.activationSwitch.setChecked(lionoffer.isActivated());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType)
    {
        // RecyclerView hands itself in as the parent.
        RecyclerView recyclerview = (RecyclerView) viewgroup;
        LayoutInflater layoutinflater = LayoutInflater.from(recyclerview.getContext());
        if(viewType == 0)
        {
            View view = layoutinflater.inflate(R.layout.row_lion_reward_activation_dummy, recyclerview, false);
            return new DummyViewHolder(view, headerHeight);
        } else
        {
            View view = layoutinflater.inflate(R.layout.row_lion_reward_activation, recyclerview, false);
            SwitchCompat switchcompat = (SwitchCompat)view.findViewById(R.id.check_button_view);
            OfferViewHolder offerviewholder = new OfferViewHolder(view);
            // Listeners are attached once per holder and look up the current position only when an
            // event happens, so a recycled holder needs no new listeners.
            switchcompat.setOnCheckedChangeListener(new ActivationSwitchListener(this, offerviewholder));
            view.setOnClickListener(new RewardRowClickListener(this, offerviewholder));
            return offerviewholder;
        }
    }

    public final void updateOffer(LionOffer lionoffer)
    {
        // indexOf relies on LionOffer's equals. An offer not in the list leaves the entries
        // unchanged, but the list is still refreshed.
        int index = offers.indexOf(lionoffer);
        if(index != -1)
            offers.set(index, new LionOffer(lionoffer));
        notifyDataSetChanged();
    }

    public final void updateOffers(ArrayList updatedOffers)
    {
        // Works like updateOffer for each element, with a single refresh at the end; the raw list
        // is cast to LionOffer elements as it is read.
        for(LionOffer lionoffer : (ArrayList<LionOffer>)updatedOffers)
        {
            int index = offers.indexOf(lionoffer);
            if(index != -1)
                offers.set(index, new LionOffer(lionoffer));
        }

        notifyDataSetChanged();
    }

    static ActivationListener getListener(LionCardAdapter lioncardadapter)
    {
        return lioncardadapter.listener;
    }

    public final void setOffers(List<LionOffer> list)
    {
        // Clears the list, adds a new LionOffer built from each element in order, and notifies
        // once when the index reaches the list size. An empty list leaves only the spacer row.
        offers.clear();
        int i = 0;
        do
        {
            if(i >= list.size())
            {
                notifyDataSetChanged();
                return;
            }
            LionOffer lionoffer = list.get(i);
            offers.add(new LionOffer(lionoffer));
            i++;
        } while(true);
    }
}
