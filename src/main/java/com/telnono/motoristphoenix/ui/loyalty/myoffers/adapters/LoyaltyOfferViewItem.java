/*
 * Wraps one LoyaltyOffer so it can appear either as a pager card built by createView or as a row
 * in the offers RecyclerView filled by bind. Both paths pick a display state from OfferUtils in
 * the same order: awarded, then expired, then accepted, otherwise not yet activated. They then
 * toggle the gradient, the progress arc and the status or validity text to match. Clicking a bound
 * row calls openDetails, which picks the advanced or normal details screen from the AdvancedOffers
 * feature flag and then sends an analytics event chosen by the view type given at construction.
 * openFromDeepLink opens the same screens but sends a deep-link event.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.customviews.arcprogressview.ArcProgressView;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyAdvancedOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import config.EnvironmentHolder;
import app.loyalty4.OfferUtils;
import util.StringUtils;
import app.util.time.DateUtils;

import java.util.Date;

/**
 * The generic loyalty offer view.
 */
public final class LoyaltyOfferViewItem extends AbstractOfferViewItem
{

    /**
     * The offer that this view item has.
     */
    private LoyaltyOffer offer;

    /**
     * The loyalty offer view holder for the offer list.
     */
    public static final class LoyaltyOfferViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * Offer image; its loading state drives progressLayout through the listener attached at
         * the end of the constructor.
         */
        PhoenixImageView imageView;

        MGTextView titleView;

        MGTextView validityView;

        ArcProgressView progressView;

        /**
         * Banner shown only for awarded and expired offers; bind switches its icon and text
         * between the redeemed and expired variants.
         */
        View expiredAwardedView;

        ImageView expiredAwardedIcon;

        MGTextView expiredAwardedText;

        /**
         * Overlay shown for awarded and expired offers; its enabled flag is true for awarded and
         * false for expired, which is how the two states differ on it.
         */
        View gradientView;

        /**
         * Container hidden while the image is loading and shown once loading ends.
         */
        View progressLayout;

        /**
         * Constructor.
         *
         * @param view the view.
         */
        public LoyaltyOfferViewHolder(View view)
        {
            super(view);
            imageView = (PhoenixImageView) view.findViewById(R.id.offer_item_image);
            titleView = (MGTextView) view.findViewById(R.id.offer_item_title);
            validityView = (MGTextView) view.findViewById(R.id.offer_item_validity);
            progressView = (ArcProgressView) view.findViewById(R.id.offer_item_progress_container);
            expiredAwardedView = view.findViewById(R.id.offer_item_expired_awarded_view);
            expiredAwardedIcon = (ImageView) view.findViewById(R.id.offer_expired_awarded_iv);
            expiredAwardedText = (MGTextView) view.findViewById(R.id.offer_expired_awarded_tv);
            gradientView = view.findViewById(R.id.gradient);
            progressLayout = view.findViewById(R.id.progress_layout_container);
            // The listener reads progressLayout when the callback fires, and the field is assigned
            // above, so the first load already toggles it: loading true hides the layout, false
            // shows it.
            imageView.setListener(new PhoenixImageView.ImageLoaderListener()
            {
                @Override
                public void imageLoadingChange(boolean loading)
                {
                    progressLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    /**
     * The pager view holder.
     */
    protected static final class PagerViewHolder
    {

        /**
         * Unlike the list holder, this constructor attaches no image listener; createView adds a
         * PagerImageLoadingListener itself.
         */
        PhoenixImageView imageView;

        ArcProgressView progressView;

        MGTextView statusView;

        MGTextView titleView;

        View gradientView;

        View progressLayout;

        /**
         * Constructor.
         *
         * @param view the view.
         */
        public PagerViewHolder(View view)
        {
            imageView = (PhoenixImageView) view.findViewById(R.id.card_image_view);
            progressView = (ArcProgressView) view.findViewById(R.id.offer_progress_container);
            statusView = (MGTextView) view.findViewById(R.id.pager_item_status);
            titleView = (MGTextView) view.findViewById(R.id.pager_item_title);
            gradientView = view.findViewById(R.id.gradient);
            progressLayout = view.findViewById(R.id.progress_layout_container);
        }
    }

    /**
     * A generic loyalty offer view item.
     *
     * @param viewType     The view type.
     * @param loyaltyOffer The loyalty offer.
     */
    public LoyaltyOfferViewItem(ViewType viewType, LoyaltyOffer loyaltyOffer)
    {
        super(viewType);
        this.offer = loyaltyOffer;
    }

    @Override
    public ListItemType getListItemType()
    {
        return ListItemType.LOYALTY_OFFER_LIST_ITEM;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container)
    {
        // Inflated without a parent, so the root's layout attributes are not turned into params
        // for container; the view is attached by addView further down.
        View view = layoutInflater.inflate(R.layout.layout_pager_image_item, null);
        final PagerViewHolder viewPagerViewHolder = new PagerViewHolder(view);
        // The listener is set before setImageUrl so the loading change from this first load
        // reaches it and hides the progress layout meanwhile.
        viewPagerViewHolder.imageView.setListener(new PagerImageLoadingListener(viewPagerViewHolder));
        viewPagerViewHolder.imageView.setImageUrl(offer.getSmartOnlinePromotion().getMainImageUrl(), R.drawable.placeholder, R.drawable.placeholder);
        viewPagerViewHolder.titleView.setText(offer.getSmartOnlinePromotion().getTitle());
        if (EnvironmentHolder.environment.isAllowDebugOnScreen())
        {
            // Debug builds prefix the promotion id, e.g. id 42 and title "Free coffee" become "42
            // Free coffee".
            viewPagerViewHolder.titleView.setText(offer.getPromotionId() + " " + viewPagerViewHolder.titleView.getText());
        }
        // Configured before the state branch, so the arc holds this offer's dates even in states
        // that hide it.
        viewPagerViewHolder.progressView.configureImagePanel(offer.getSmartOnlinePromotion().getAcceptedStatus(), offer.getStartDate(), offer.getEndDate(), null);
        // Order matters: an offer that is both awarded and expired falls into this first branch
        // and shows as awarded.
        if (OfferUtils.isAwarded(offer))
        {
            viewPagerViewHolder.gradientView.setVisibility(View.VISIBLE);
            viewPagerViewHolder.gradientView.setEnabled(true);
            viewPagerViewHolder.statusView.setVisibility(View.GONE);
            viewPagerViewHolder.progressView.setVisibility(View.GONE);
        } else if (OfferUtils.isExpired(offer))
        {
            viewPagerViewHolder.statusView.setVisibility(View.GONE);
            viewPagerViewHolder.gradientView.setVisibility(View.VISIBLE);
            viewPagerViewHolder.progressView.setVisibility(View.GONE);
            viewPagerViewHolder.gradientView.setEnabled(false);
        } else if (OfferUtils.isAccepted(offer))
        {
            viewPagerViewHolder.gradientView.setVisibility(View.GONE);
            viewPagerViewHolder.progressView.setVisibility(View.VISIBLE);
            viewPagerViewHolder.statusView.setText(StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate())));
        } else
        {
            viewPagerViewHolder.gradientView.setVisibility(View.GONE);
            // Not yet accepted: the card prompts activation, and the progress arc keeps the
            // visibility it had when inflated.
            viewPagerViewHolder.statusView.setText(T.myOffersList.textActivateNow);
        }
        // The view is added here and also returned, so callers must not add it to a parent again;
        // Android throws IllegalStateException for a view that already has a parent.
        container.addView(view);
        return view;
    }

    @Override
    public void openDetails(Context context)
    {
        // The feature flag alone picks the details screen; both receive the same offer.
        if (AppConfig.isFeatureEnabled(FeatureEnum.AdvancedOffers))
        {
            MyAdvancedOfferDetailsActivity.launch(context, offer);
        } else
        {
            MyNormalOfferDetailsActivity.launch(context, offer);
        }
        // Only DashboardCard counts as a dashboard click; every other view type, including
        // OfferList, sends the my-offers event.
        if (viewType == ViewType.DashboardCard)
        {
            GAEvent.DashboardMyOffersClickCardImageLoyaltyOffer.send(offer.getPromotionId());
        } else
        {
            GAEvent.MyOffersMyOffersOpenOfferLoyaltyOffer.send(offer.getPromotionId());
        }
    }

    @Override
    public void openFromDeepLink(MyOffersActivity context)
    {
        if (AppConfig.isFeatureEnabled(FeatureEnum.AdvancedOffers))
        {
            MyAdvancedOfferDetailsActivity.launch(context, offer);
        } else
        {
            MyNormalOfferDetailsActivity.launch(context, offer);
        }
        // Sent whatever the view type, since only a deep link reaches this method.
        GAEvent.DeepLinkingMyOffersOpenOfferLoyaltyOffer.send(offer.getPromotionId());
    }

    @Override
    public Date getEndDate()
    {
        return offer.getEndDate();
    }

    @Override
    public Date getStartDate()
    {
        return offer.getStartDate();
    }

    @Override
    public Object getOffer()
    {
        return this.offer;
    }

    @Override
    public String toString()
    {
        // Returns the promotion title, which makes log and debug output of items readable.
        return offer.getSmartOnlinePromotion().getTitle();
    }

    @Override
    public void bind(final RecyclerView.ViewHolder viewHolder)
    {
        // A holder of any other type is left untouched, so a mismatched view type produces an
        // unbound row rather than a cast error.
        if (viewHolder instanceof LoyaltyOfferViewHolder)
        {
            LoyaltyOfferViewHolder offerViewHolder = (LoyaltyOfferViewHolder) viewHolder;
            final LoyaltyOffer offer = this.offer;


            // Uses the clicked view's context, so details open from whatever screen hosts the row.
            View.OnClickListener itemClickListener = new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    Context context = v.getContext();
                    openDetails(context);
                }
            };

            offerViewHolder.imageView.setImageUrl(offer.getSmartOnlinePromotion().getMainImageUrl(), R.drawable.placeholder, R.drawable.placeholder);
            offerViewHolder.titleView.setText(offer.getSmartOnlinePromotion().getTitle());
            if (EnvironmentHolder.environment.isAllowDebugOnScreen())
            {
                offerViewHolder.titleView.setText(offer.getPromotionId() + " " + offerViewHolder.titleView.getText());
            }
            // Same state order as createView. RecyclerView reuses holders, so a view hidden while
            // binding one offer stays hidden for the next unless a later bind sets it again.
            if (OfferUtils.isAwarded(offer))
            {
                offerViewHolder.gradientView.setVisibility(View.VISIBLE);
                offerViewHolder.gradientView.setEnabled(true);
                offerViewHolder.validityView.setVisibility(View.GONE);
                offerViewHolder.progressView.setVisibility(View.GONE);
                offerViewHolder.expiredAwardedView.setVisibility(View.VISIBLE);
                offerViewHolder.expiredAwardedText.setText(T.myOffersOfferDetails.textRedeemed);
                offerViewHolder.expiredAwardedIcon.setImageResource(R.drawable.motorist_crm_offers_vink_icon);
            } else if (OfferUtils.isExpired(offer))
            {
                offerViewHolder.expiredAwardedView.setVisibility(View.VISIBLE);
                offerViewHolder.gradientView.setVisibility(View.VISIBLE);
                offerViewHolder.gradientView.setEnabled(false);
                offerViewHolder.validityView.setVisibility(View.GONE);
                offerViewHolder.progressView.setVisibility(View.GONE);
                offerViewHolder.expiredAwardedText.setText(T.myOffersOfferDetails.textExpired);
                offerViewHolder.expiredAwardedIcon.setImageResource(R.drawable.motorist_crm_offers_cross_icon);
            } else if (OfferUtils.isAccepted(offer))
            {
                // The arc is configured only for accepted offers, the only state in the list that
                // shows it.
                offerViewHolder.progressView.configureImagePanel(offer.getSmartOnlinePromotion().getAcceptedStatus(), offer.getStartDate(), offer.getEndDate(), null);
                offerViewHolder.progressView.setVisibility(View.VISIBLE);
                offerViewHolder.validityView.setVisibility(View.VISIBLE);
                offerViewHolder.gradientView.setVisibility(View.GONE);
                offerViewHolder.expiredAwardedView.setVisibility(View.GONE);
                offerViewHolder.validityView.setText(StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate())));
            } else
            {
                // Not yet accepted: the end date is shown, but the progress arc and banner are
                // hidden.
                offerViewHolder.validityView.setVisibility(View.VISIBLE);
                offerViewHolder.validityView.setText(StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate())));
                offerViewHolder.progressView.setVisibility(View.GONE);
                offerViewHolder.expiredAwardedView.setVisibility(View.GONE);
                offerViewHolder.gradientView.setVisibility(View.GONE);
            }
            // Set on each bind so a reused holder opens this item, not the one it showed before.
            offerViewHolder.itemView.setOnClickListener(itemClickListener);
        }
    }
}
