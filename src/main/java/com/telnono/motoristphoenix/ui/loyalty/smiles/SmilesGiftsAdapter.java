/*
 * Feeds the gifts RecyclerView: position 0 is a text header holding the subtitle, and each later
 * position p shows gifts[p - 1]. showOffers replaces the list and subtitle and reloads everything,
 * turning a null state list into a single empty gift. The view type, chosen from each gift's
 * state, picks one of three holders that share a row layout and differ only in which fields they
 * show. Each gift row tags its view with the bound gift and forwards taps to
 * SmilesGiftsActivity.openGiftDetail.
 */
package com.telnono.motoristphoenix.ui.loyalty.smiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import app.smiles.GiftList;
import util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for the gifts list.
 */
public class SmilesGiftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private GiftClickListener clickListener;
    private ArrayList gifts = new ArrayList<SmilesGift>();
    private String subtitle;
    /**
     * Whether the last non-null offer list had a claimed gift; available rows then show the
     * change-gift text.
     */
    private boolean offersClaimed = false;

    public SmilesGiftsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public final void setClickListener(GiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final long getItemId(int position) {
        // The header at position 0 has no product id
        return position == 0 ? -1 : Long.parseLong(((SmilesGift) gifts.get(position - 1)).getProductId());
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            // 0 for text header
            return 0;
        } else {
            SmilesGift gift = (SmilesGift) this.gifts.get(position - 1);
            // Claimed is tested before redeemed, so a gift with both flags becomes type 2.
            if (gift.isClaimed()) {
                // 2 for activated gift item
                return 2;
            } else if (gift.isRedeemed()) {
                // 3 for redeemed gift item
                return 3;
            } else {
                // 1 for available/empty item
                return 1;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TextViewHolder(this.inflater.inflate(R.layout.row_smiles_gifts_text, parent, false));
        } else {
            View view = this.inflater.inflate(R.layout.row_smiles_gifts_gift, parent, false);
            // Types 1 to 3 inflate the same gift row; only the holder class differs.
            if (viewType == 1) {
                return new AvailableGiftViewHolder(view);
            } else if (viewType == 2) {
                return new ClaimedGiftViewHolder(view);
            } else {
                return new RedeemedGiftViewHolder(view);
            }
        }
    }

    public final void showOffers(String subtitle, GiftList states) {
        this.subtitle = subtitle;
        // Populate gifts
        gifts.clear();
        if (states != null) {
            // offersClaimed is only updated when states are given, so a null call keeps the
            // previous value.
            offersClaimed = states.hasClaimedGift();
            gifts.addAll(states.getGifts());
        } else {
            // The placeholder empty gift gives the list one row besides the header.
            gifts.add(SmilesGift.createEmptyGift());
        }
        // Reload list
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type decides the cast: the header holder gets the subtitle, every other holder
        // the gift at position minus one.
        if (getItemViewType(position) == 0) {
            ((TextViewHolder) holder).bind(this.subtitle);
        } else {
            ((GiftViewHolder) holder).bind((SmilesGift) this.gifts.get(position - 1));
        }
    }

    @Override
    public final int getItemCount() {
        // Add one for the header
        return 1 + this.gifts.size();
    }

    private final class TextViewHolder extends RecyclerView.ViewHolder {

        private TextView text;

        public TextViewHolder(View itemView) {
            super(itemView);
            // The inflated header view itself must be a TextView, since it is cast directly.
            this.text = (TextView) itemView;
        }

        public void bind(String subtitle) {
            this.text.setText(subtitle);
        }

    }

    private final class ClaimedGiftViewHolder extends GiftViewHolder {

        public ClaimedGiftViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SmilesGift gift) {
            super.bind(gift);
            // Claimed rows show the end date in the configured pattern and device locale, or blank
            // text without one, and a grey status with the open-details text in place of the
            // description.
            this.date.setVisibility(View.VISIBLE);
            Date validTo = gift.getValidTo();
            if (validTo != null) {
                this.date.setText(StringUtils.format(
                        T.smilesGifts.endDate,
                        new SimpleDateFormat(AppConfig.getConfig().getDateFormat(), Locale.getDefault()).format(validTo)));
            } else {
                this.date.setText("");
            }
            this.description.setVisibility(View.GONE);
            this.status.setVisibility(View.VISIBLE);
            this.status.setText(gift.getOpenDetails());
            this.status.setBackgroundResource(R.color.davy_grey);
        }
    }

    private final class AvailableGiftViewHolder extends GiftViewHolder {

        public AvailableGiftViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SmilesGift gift) {
            super.bind(gift);
            this.description.setVisibility(View.VISIBLE);
            // When the offer has a claimed gift, the description becomes the gift's change-gift
            // text; otherwise it keeps the text set by the base bind.
            if (offersClaimed) {
                this.description.setText(gift.getChangeGift());
            }
            this.status.setVisibility(View.GONE);
        }

    }

    private final class RedeemedGiftViewHolder extends GiftViewHolder {

        public RedeemedGiftViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SmilesGift gift) {
            super.bind(gift);
            // Redeemed rows drop date and description and show a green redeemed status.
            this.date.setVisibility(View.GONE);
            this.description.setVisibility(View.GONE);
            this.status.setVisibility(View.VISIBLE);
            this.status.setText(T.smilesGifts.statusRedeemed);
            this.status.setBackgroundResource(R.color.live_green);
        }

    }

    /**
     * Listener for clicks on gifts.
     */
    public interface GiftClickListener {
    }

    /**
     * View holder for a {@link SmilesGift}.
     * Hosts an image, a title, a date, a description and a status.
     */
    public abstract class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Fields are public so SmilesGiftsActivity can use the row's title view as a shared
         * transition element.
         */
        public TextView title;
        public TextView date;
        public TextView description;
        public TextView status;
        public PhoenixImageView image;

        public GiftViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.row_smiles_gift_title);
            this.date = (TextView) itemView.findViewById(R.id.row_smiles_gift_date);
            this.description = (TextView) itemView.findViewById(R.id.row_smiles_gift_description);
            this.status = (TextView) itemView.findViewById(R.id.row_smiles_gift_status);
            this.image = (PhoenixImageView) itemView.findViewById(R.id.row_smiles_gift_image);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        /**
         * On gift clicked.
         *
         * @param v View.
         */
        @Override
        public final void onClick(View v) {
            // The gift comes from the view's tag set in bind, and the listener must be a
            // SmilesGiftsActivity for the cast to succeed.
            if (clickListener != null) {
                ((SmilesGiftsActivity) clickListener).openGiftDetail((SmilesGift) itemView.getTag(), this);
            }
        }

        /**
         * Bind a gift to this view holder.
         *
         * @param gift {@link SmilesGift}
         */
        public void bind(SmilesGift gift) {
            // Recycled rows are rebound here, which also replaces the tag that onClick reads.
            String imageUrl = gift.getImage();
            this.title.setText(gift.isRedeemed() ? gift.getRedeemedTitle() : gift.getTitle());
            // The base description is the change-gift text for the empty gift and the
            // not-activated status otherwise; subclasses hide or replace it.
            this.description.setText(gift.isEmptyGift() ? gift.getChangeGift() : T.smilesGifts.statusNoActivated);
            // Image choice: the empty gift uses the stock image, a missing URL the placeholder,
            // and otherwise the URL is loaded with the placeholder passed alongside.
            if (gift.isEmptyGift()) {
                this.image.setImageResource(R.drawable.smiles_empty_image);
            } else if (StringUtils.isEmpty(imageUrl)) {
                this.image.setImageResource(R.drawable.placeholder_sl);
            } else {
                this.image.setImageUrl(R.drawable.placeholder_sl, imageUrl);
            }

            // Set gift as tag
            itemView.setTag(gift);

        }

    }

}
