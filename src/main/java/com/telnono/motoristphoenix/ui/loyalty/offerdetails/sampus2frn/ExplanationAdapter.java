/*
 * Feeds a RecyclerView with one row per offer, showing its short and long descriptions, followed
 * by one footer row that links to a companion app. Row type depends only on position: each index
 * below the offer count is an offer row, and the index equal to the count is the footer, so
 * getItemCount is one more than the list size. A footer click reaches the listener, which must be
 * Sampus2FrnOfferDetailsExplanationActivity because the click handler casts it. Until setListener
 * is called, footer clicks do nothing.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails.sampus2frn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.frnv2.FrnV2Offer;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public final class ExplanationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int OFFER_CELL = 0;
    private final static int DEEPLINK_CELL = 1;

    /**
     * Must be non-null, because getItemCount and getItemViewType call size on it directly.
     */
    private List<FrnV2Offer> offers;
    private LayoutInflater inflater;
    private ExplanationAdapterListener listener;

    public ExplanationAdapter(Context context, ArrayList<FrnV2Offer> offers) {
        inflater = LayoutInflater.from(context);
        this.offers = offers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        if (viewHolder instanceof OfferViewHolder) {
            // Indexing is in range because offer rows only occupy positions below offers.size().
            FrnV2Offer offer = offers.get(index);

            ((OfferViewHolder)viewHolder).bind(offer);
        } else {
            ((DeeplinkViewHolder)viewHolder).bindFooter();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == DEEPLINK_CELL) {
            View view = inflater.inflate(R.layout.layout_fr_deeplink_footer, viewGroup, false);
            return new DeeplinkViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_loyalty_frnv2_offer_details_explanation_item, viewGroup, false);
            return new OfferViewHolder(view);
        }
    }

    public void setOffers(ArrayList<FrnV2Offer> offers) {
        this.offers = offers;
        // Rebinds every row, the footer included, after the list is swapped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three offers, for example, positions 0 to 2 are offer rows and position 3 is the
        // footer.
        if (position == offers.size()) {
            return DEEPLINK_CELL;
        } else {
            return OFFER_CELL;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row.
        return offers.size() + 1;
    }

    public void setListener(ExplanationAdapterListener listener) {
        this.listener = listener;
    }

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, textView;

        public OfferViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.offer_explanation_title);
            textView = itemView.findViewById(R.id.offer_explanation_text);
        }

        public void bind(FrnV2Offer offer) {
            titleView.setText(offer.getDescription());
            textView.setText(offer.getLongDescription());
        }
    }

    /**
     * Non-static so the click handler can reach the adapter's listener.
     */
    public final class DeeplinkViewHolder extends RecyclerView.ViewHolder {

        private TextView deeplinkTitleView;
        private TextView deeplinkSubtitleView;

        public DeeplinkViewHolder(View itemView) {
            super(itemView);

            deeplinkTitleView = itemView.findViewById(R.id.fr_deeplink_title);
            deeplinkSubtitleView = itemView.findViewById(R.id.fr_deeplink_subtitle);
            View container = itemView.findViewById(R.id.fr_deeplink_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks before showOffers sets the listener are ignored; after that, the cast
                    // requires the listener to be the explanation activity.
                    if (getListener() != null) {
                        ExplanationAdapterListener listener = getListener();
                        ((Sampus2FrnOfferDetailsExplanationActivity) listener).goToFrApp();
                    }
                }
            });
        }

        public void bindFooter() {
            deeplinkTitleView.setText(T.frnSignedIn.memberIdDialogFrLinkTitle);
            String frGooglePlayUrl = AppConfig.getConfig().getSampus().getFrAppGooglePlayUrl();

            // The configured value is used as a package name. When no launch intent exists for it,
            // the app counts as not installed and the download subtitle is shown; otherwise the
            // open subtitle is shown.
            if (null == UAirship.getApplicationContext().getPackageManager().getLaunchIntentForPackage(frGooglePlayUrl)) {
                deeplinkSubtitleView.setText(T.frnSignedIn.memberIdDialogFrLinkSubtitleDownload);
            } else {
                deeplinkSubtitleView.setText(T.frnSignedIn.memberIdDialogFrLinkSubtitleOpen);
            }
        }
    }

    private ExplanationAdapterListener getListener() {
        return listener;
    }

    /**
     * Declares no methods; it only marks which object may receive footer clicks.
     */
    public interface ExplanationAdapterListener {

    }

}
