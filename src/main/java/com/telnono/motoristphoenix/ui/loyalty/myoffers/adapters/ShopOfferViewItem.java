/*
 * Wraps one ShopOffer for the same two places as the loyalty item: a pager card from createView
 * and a row in the offers list. The holder binds the row itself, and this item supplies the offer
 * and a click listener. Shop offers have three states, expired, accepted and not yet activated,
 * with expired checked first. Both openDetails and openFromDeepLink go through openDetailsScreen,
 * which sends an Adobe dashboard-click event and starts the shop details screen with the offer as
 * an intent extra. A Google Analytics event keyed by the offer's uid follows.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.telnono.motoristphoenix.ui.customviews.arcprogressview.ArcProgressView;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyShopOfferDetailsActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import app.util.time.DateUtils;

import java.util.Date;

/**
 * The shop offer view item.
 */
public final class ShopOfferViewItem extends AbstractOfferViewItem
{

    /**
     * The shop offer view holder for the offer list.
     */
    public static final class ShopOfferViewHolder extends RecyclerView.ViewHolder
    {

        public PhoenixImageView imageView;

        private MGTextView titleView;

        private MGTextView validityView;

        private ArcProgressView progressView;

        private View expiredAwardedView;

        private View gradientView;

        private View progressLayout;

        /**
         * Constructor.
         *
         * @param view the view.
         */
        public ShopOfferViewHolder(View view)
        {
            super(view);
            imageView = (PhoenixImageView) view.findViewById(R.id.offer_item_image);
            titleView = (MGTextView) view.findViewById(R.id.offer_item_title);
            validityView = (MGTextView) view.findViewById(R.id.offer_item_validity);
            progressView = (ArcProgressView) view.findViewById(R.id.offer_item_progress_container);
            expiredAwardedView = view.findViewById(R.id.offer_item_expired_awarded_view);
            gradientView = view.findViewById(R.id.gradient);
            progressLayout = view.findViewById(R.id.progress_layout_container);
            // Hides progressLayout while the image loads and shows it when loading ends; the field
            // is already assigned when the listener is installed.
            imageView.setListener(new PhoenixImageView.ImageLoaderListener()
            {
                @Override
                public void imageLoadingChange(boolean loading)
                {
                    progressLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
                }
            });
        }

        /**
         * Fills the row from the offer and installs the click listener. Expired wins over
         * accepted, so an accepted offer that has expired shows only the expired banner and
         * overlay.
         */
        public void bind(ShopOffer offer, View.OnClickListener clickListener)
        {

            imageView.setImageUrl(offer.getDetailImageUrl(), R.drawable.placeholder, R.drawable.placeholder);
            titleView.setText(offer.getTitle());
            if (offer.isExpired())
            {
                validityView.setVisibility(View.GONE);
                gradientView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                expiredAwardedView.setVisibility(View.VISIBLE);
                gradientView.setEnabled(false);
            } else
            {
                if (offer.getAcceptedStatus())
                {
                    // Unlike loyalty offers, the offer's code is passed as the last argument to
                    // the arc.
                    progressView.configureImagePanel(offer.getAcceptedStatus(), offer.getStartDate(), offer.getEndDate(), offer.getCode());
                    validityView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    expiredAwardedView.setVisibility(View.GONE);
                    validityView.setText(
                            StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate()))
                    );
                    gradientView.setVisibility(View.GONE);
                } else
                {
                    // Not yet accepted: the end date is shown, while the arc, banner and overlay
                    // are hidden.
                    validityView.setVisibility(View.VISIBLE);
                    validityView.setText(StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate())));
                    progressView.setVisibility(View.GONE);
                    expiredAwardedView.setVisibility(View.GONE);
                    gradientView.setVisibility(View.GONE);
                }
            }
            // Replaced on each bind so a reused holder opens the offer it now shows.
            this.itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * The offer that the view item has.
     */
    private ShopOffer offer;

    /**
     * Constructor.
     *
     * @param viewType The view type.
     * @param offer    The offer object.
     */
    public ShopOfferViewItem(ViewType viewType, ShopOffer offer)
    {
        super(viewType);
        this.offer = offer;
    }

    /**
     * To open the details screen.
     *
     * @param context The context
     */
    private void openDetailsScreen(Context context)
    {
        //ANALYTICS
        AdobeAnalyticsEvent.DashboardClick.send(AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist)
                .addContextDataItem(AdobeCustomContextKey.DashboardCardClick, AdobeCustomContextValue.MyOffers));

        // Runs after the Adobe event above, which is therefore sent on both paths that reach this
        // method, dashboard or list clicks and deep links.
        Intent intent = new Intent(context, MyShopOfferDetailsActivity.class);
        // putExtra only accepts an object like this if ShopOffer is Parcelable or Serializable.
        // Any screen reading the offer back must use the same "selected_offer" key.
        intent.putExtra("selected_offer", offer);
        context.startActivity(intent);
    }

    @Override
    public ListItemType getListItemType()
    {
        return ListItemType.SHOP_OFFER_LIST_ITEM;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container)
    {
        // Inflated without a parent; the method attaches it to container itself further down.
        View view = layoutInflater.inflate(R.layout.layout_pager_image_item, null);
        PhoenixImageView imageView = (PhoenixImageView) view.findViewById(R.id.card_image_view);
        ArcProgressView progressView = (ArcProgressView) view.findViewById(R.id.offer_progress_container);
        MGTextView statusView = (MGTextView) view.findViewById(R.id.pager_item_status);
        TextView titleView = (MGTextView) view.findViewById(R.id.pager_item_title);
        View gradientView = view.findViewById(R.id.gradient);

        View progressLayout = view.findViewById(R.id.progress_layout_container);
        // Installed before the image load starts so the progress layout stays hidden until loading
        // ends.
        imageView.setListener(new ShopOfferImageLoadingListener(progressLayout));
        imageView.setImageUrl(offer.getDetailImageUrl(), R.drawable.placeholder, R.drawable.placeholder);
        titleView.setText(offer.getTitle());
        // Expired is checked before the accepted status, so an accepted offer past its end shows
        // the expired look.
        if (offer.isExpired())
        {
            statusView.setVisibility(View.GONE);
            statusView.setText(T.myOffersOfferDetails.textExpired);
            progressView.setVisibility(View.GONE);
            gradientView.setVisibility(View.VISIBLE);
            gradientView.setEnabled(false);
        } else if (offer.getAcceptedStatus())
        {
            statusView.setText(StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate())));
            gradientView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else
        {
            gradientView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            // Not yet accepted: the card prompts activation, with no overlay or arc.
            statusView.setText(T.myOffersOfferDetails.textActivateNow);
        }
        // Runs after the branch, so the arc gets the accepted flag, dates and code in every state,
        // including those that hide it.
        progressView.configureImagePanel(offer.getAcceptedStatus(), offer.getStartDate(), offer.getEndDate(), offer.getCode());
        // The view is both added to container and returned; adding it to another parent afterwards
        // would throw because it already has one.
        container.addView(view);
        return view;
    }

    @Override
    public void openDetails(Context context)
    {
        openDetailsScreen(context);
        // Only DashboardCard sends the dashboard event; every other view type sends the my-offers
        // event, each with the offer's uid.
        if (viewType == ViewType.DashboardCard)
        {
            GAEvent.DashboardMyOffersClickCardImageShopOffer.send(offer.getUid());
        } else
        {
            GAEvent.MyOffersMyOffersOpenOfferShopOffer.send(offer.getUid());
        }
    }

    @Override
    public void openFromDeepLink(MyOffersActivity context)
    {
        openDetailsScreen(context);
        // Sent whatever the view type, after the same details screen and Adobe event as a normal
        // click.
        GAEvent.DeepLinkingMyOffersOpenOfferShopOffer.send(offer.getUid());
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
        return offer.getTitle();
    }

    @Override
    public void bind(final RecyclerView.ViewHolder viewHolder)
    {
        // Holders of other types are ignored, leaving the row unbound.
        if (viewHolder instanceof ShopOfferViewHolder)
        {
            final ShopOfferViewHolder holder = (ShopOfferViewHolder) viewHolder;
            final ShopOffer offer = this.offer;
            final View.OnClickListener itemClickListener = new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    Context context = v.getContext();
                    openDetails(context);
                }
            };
            // Binding happens in the holder; this item supplies only the offer and a listener that
            // calls openDetails with the clicked view's context.
            holder.bind(offer, itemClickListener);
        }
    }
}
