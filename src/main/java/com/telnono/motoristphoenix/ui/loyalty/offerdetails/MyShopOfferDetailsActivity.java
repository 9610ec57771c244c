/*
 * Shows one shop offer passed in through the intent extras, filling the offer-details layout from
 * its title, dates, HTML description and image. It overrides the hooks of
 * AbstractBaseOfferDetailsActivity, and the getters return null or a fixed default when no offer
 * was passed. Activation submits the offer through SubmitShopOfferUseCase; on success the returned
 * offer replaces the held one before updateViewState redraws. A separate bitmap load fills
 * shareBitmap so that a share can carry the image.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.cynovia.common.T;
import com.cynovia.common.business.rateme.RateMeActionEnum;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.Date;

import callback.DataCallback;

import app.alsatix.ShopOfferUtils;

import app.rateme.RateMeManager;

import share.content.ShopOfferShareContent;

import app.pellevo.SubmitShopOfferUseCase;

import app.offerservice.ActivateOfferService;

import app.listener.CallbackWrapper;

import error.ServiceError;

import util.StringUtils;

import app.util.time.DateUtils;

public class MyShopOfferDetailsActivity extends AbstractBaseOfferDetailsActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Set from the intent extras in onCreateInternal and replaced by a successful activation
     * result; stays null if the extras carried no offer.
     */
    protected ShopOffer offer;
    /**
     * Filled asynchronously by ShopImageListener once the detail image loads, and null until then,
     * so getShareItem may pass null.
     */
    protected Bitmap shareBitmap;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        subContentText = findViewById(R.id.offers_details_sub_content);

        if (bundle != null) {
            // The extra must hold a ShopOffer under the key selected_offer; any other serializable
            // type there makes this cast throw.
            offer = (ShopOffer) bundle.getSerializable("selected_offer");
        }

        // Mark a new offer as viewed
        if ((offer != null) && offer.isNew())
            ShopOfferUtils.viewOffer(offer);
    }

    @Override
    protected final boolean isActive() {
        // Only an offer with its accepted status set counts as active; with no offer the screen
        // treats it as inactive.
        return ((offer != null) && offer.getAcceptedStatus());
    }

    @Override
    public final void onActivated() {
        // Reads offer without a null check, so this handler requires that an offer was passed in.
        GAEvent.MyOfferDetailsMyOffersActivateOfferShopOffer.send(offer.getUid());

        final DataCallback<ShopOffer> shopOfferCallback = new DataCallback<ShopOffer>() {
            @Override
            public void onData(ShopOffer data) {
                // A null result counts as a failed activation, the same as a service error; all
                // three paths end with updateViewState.
                if (data != null) {
                    offer = data;
                    // Only a successful activation records the rate-me action and may prompt for a
                    // rating.
                    RateMeManager.recordAction(RateMeActionEnum.OfferActivation);
                    RateMeManager.showRateMeDialog(MyShopOfferDetailsActivity.this);
                } else {
                    showActivationFailedDialog();
                }
                updateViewState();
            }

            @Override
            public void onFailure(ServiceError response) {
                showActivationFailedDialog();
                updateViewState();
            }
        };

        // Activate the offer
        final SubmitShopOfferUseCase offerUseCase = new SubmitShopOfferUseCase(new ActivateOfferService());
        // The wrapper carries the anonymous callback above, whose onData swaps in the returned
        // offer so the refresh shows it.
        offerUseCase.execute(offer, new CallbackWrapper<>(shopOfferCallback));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_shop_offers_details;
    }

    @Override
    protected final ShareItem getShareItem() {
        // With no offer there is nothing to share and null is returned; otherwise shareBitmap goes
        // in as it is, possibly still null.
        return (offer != null) ? new ShopOfferShareContent().buildShareItem(offer, shareBitmap, null, null) : null;
    }

    @Override
    protected final void shareContent() {
        super.shareContent();

        if (offer != null) {
            // The analytics event is sent after the parent's share handling, and only when an
            // offer exists.
            GAEvent.MyOfferDetailsMyOffersShareOfferShopOffer.send(offer.getUid());
        }
    }

    @Override
    protected final Date getStartDate() {
        return (offer != null) ? offer.getStartDate() : null;
    }

    @Override
    protected final Date getEndDate() {
        return (offer != null) ? offer.getEndDate() : null;
    }

    @Override
    protected final boolean isExpired() {
        // A missing offer counts as expired, so callers see the expired state.
        return (offer == null) || offer.isExpired();
    }

    @Override
    protected final boolean isRedeemed() {
        // Not implemented for ShopOffer
        return false;
    }

    @Override
    protected final String getPanelTitle() {
        // The offer code serves as the panel title, and is null when there is no offer.
        return (offer != null) ? offer.getCode() : null;
    }

    @Override
    protected final void bindOfferDetails() {
        // Without an offer nothing is bound, and the views keep whatever they showed before.
        if (offer != null) {
            // Set the offer title
            titleText.setText(offer.getTitle());

            // Show the expired state
            if (isExpired()) {
                // Expired offers show the gradient overlay in a disabled state; live offers remove
                // it from the layout.
                gradientView.setVisibility(View.VISIBLE);
                gradientView.setEnabled(false);
            } else {
                gradientView.setVisibility(View.GONE);
            }

            // An expired offer shows only the expired label; a live one shows the valid-until text
            // with its end date formatted by DateUtils.
            String offerDate = isExpired()
                    ? T.myOffersOfferDetails.textExpired
                    : StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate()));

            dateText.setText(offerDate);

            // Update the description
            subContentText.setText(Html.fromHtml(offer.getDescription()));
            // The link movement method makes the anchors in the HTML description tappable.
            subContentText.setMovementMethod(LinkMovementMethod.getInstance());

            // Get the new image
            offerImage.setListener(new PhoenixImageView.ImageLoaderListener() {
                @Override
                public void imageLoadingChange(boolean loading) {
                    // progressContainer is shown whenever no load is in progress, the same state
                    // set directly below when the URL is empty.
                    progressContainer.setVisibility(loading ? (View.GONE) : (View.VISIBLE));
                }
            });

            final String imgUrl = offer.getDetailImageUrl();
            // The placeholder drawable is passed for both image-state arguments.
            offerImage.setImageUrl(imgUrl, R.drawable.placeholder, R.drawable.placeholder);

            // The share bitmap is fetched apart from the displayed image, and only for a non-empty
            // URL.
            if (!StringUtils.isEmpty(imgUrl)) {
                // Load the bitmap used for sharing
                ImageUtils.loadImageWithCallback(imgUrl, new ShopImageListener(this, imgUrl));
            } else {
                progressContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
