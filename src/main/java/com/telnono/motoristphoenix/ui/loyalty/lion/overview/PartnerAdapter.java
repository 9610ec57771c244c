/*
 * Lists partners in a RecyclerView. setPartners replaces the backing list and redraws it, and each
 * PartnerViewHolder fills a title, subtitle, image and a shared button label from a DynamoPartner.
 * Tapping a row casts the stored listener to LionOverviewFragmentListener, takes its fragment and
 * asks that fragment's presenter to open the partner. The listener given to the constructor must
 * therefore be of that type for clicks to work.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class PartnerAdapter extends RecyclerView.Adapter {
    private PartnerListener listener;
    /**
     * An untyped list; each element is cast to DynamoPartner when its row is bound.
     */
    private ArrayList partners = new ArrayList<>();

    public interface PartnerListener {
    }

    public PartnerAdapter(PartnerListener partnerListener) {
        listener = partnerListener;
    }

    /**
     * Clears before copying, so only the latest list is shown; notifyDataSetChanged rebinds every
     * row, e.g. going from 5 partners to 3.
     */
    public final void setPartners(List<DynamoPartner> list) {
        partners.clear();
        partners.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((PartnerViewHolder) viewHolder).bind((DynamoPartner) partners.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.partner_row, parent, false));
    }

    @Override
    public final int getItemCount() {
        return partners.size();
    }

    public final class PartnerViewHolder extends RecyclerView.ViewHolder {
        private PhoenixImageView imageView;
        private TextView buttonTextView;
        private MGTextView titleView;
        private MGTextView subtitleView;

        public PartnerViewHolder(View view) {
            super(view);
            titleView = (MGTextView) view.findViewById(R.id.lion_partner_title);
            subtitleView = (MGTextView) view.findViewById(R.id.lion_partner_subtitle);
            imageView = (PhoenixImageView) view.findViewById(R.id.lion_partner_image);
            buttonTextView = (TextView) view.findViewById(R.id.lion_partner_button_text);
        }

        public final void bind(DynamoPartner dynamoPartner) {
            titleView.setText(dynamoPartner.getTitle());
            subtitleView.setText(dynamoPartner.getSubtitle());
            imageView.setImageUrl(dynamoPartner.getImage());
            // The button label is the same localized text on every row, not taken from the
            // partner.
            buttonTextView.setText(T.loyaltyLionOverview.partnersButton);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LionOverviewFragment.getPresenter(((LionOverviewFragmentListener) PartnerAdapter.getListener(
                            PartnerAdapter.this)).fragment).openPartner(dynamoPartner);
                }
            };
            // The click listener is replaced on each bind, so a recycled row opens the partner it
            // now shows, not the one it held before.
            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Static accessor the anonymous click listener uses to reach the private listener field.
     */
    static PartnerListener getListener(PartnerAdapter adapter) {
        return adapter.listener;
    }
}
