/*
 * Supplies the loyalty-offer side of the shared offer-details screen. onCreateInternal reads the
 * LoyaltyOffer from the "selected_offer" intent extra. The parent's resumeActivity later calls
 * updateViewState and bindOfferDetails, which rely on the state getters here that delegate to
 * OfferUtils. Pulling to activate ends in onActivated, which accepts the promotion through
 * LoyaltyOfferManager and then either reloads the offer or restores the view and reports the
 * failure.
 */
package com.telnono.motoristphoenix.ui.loyalty.offerdetails;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.Date;

import app.loyalty4.LoyaltyOfferManager;
import app.loyalty4.OfferUtils;
import app.ui.util.NetworkMonitor;
import callback.RefreshCallback;
import util.StringUtils;
import app.util.time.DateUtils;
import error.ServiceError;
import share.content.LoyaltyOfferShareContent;

/**
 * This activity displays the loyalty information of current offer.
 */
public abstract class BaseLoyaltyOfferDetailsActivity extends AbstractBaseOfferDetailsActivity {

    /**
     * The currentOffer to show its details
     */
    protected LoyaltyOffer offer;

    /**
     * An image of the shared offer
     */
    protected Bitmap shareImage;

    @Override
    protected final String getPanelTitle() {
        return null;
    }

    /**
     * Both date getters return null when no offer came with the intent, instead of dereferencing
     * it.
     */
    @Override
    protected final Date getStartDate() {
        return offer == null ? null : offer.getStartDate();
    }

    @Override
    protected final Date getEndDate() {
        return offer == null ? null : offer.getEndDate();
    }

    /**
     * These three checks pass the possibly null offer to OfferUtils. updateViewState tests expiry
     * and redemption before activity, so those win when several hold.
     */
    @Override
    protected final boolean isExpired() {
        return OfferUtils.isExpired(offer);
    }

    @Override
    protected final boolean isRedeemed() {
        return OfferUtils.isAwarded(offer);
    }

    @Override
    protected final boolean isActive() {
        return OfferUtils.isAccepted(offer);
    }

    @Override
    public final void onActivated() {

        // send GA event with activate offer
        GAEvent.MyOfferDetailsMyOffersActivateOfferLoyaltyOffer.send(offer.getPromotionId());

        // The GA event is sent before the request, so it records each attempt whether or not
        // acceptance succeeds.
        LoyaltyOfferManager.getInstance().acceptPromotion(offer, new RefreshCallback<LoyaltyOffer>() {
            @Override
            public void onRefresh(LoyaltyOffer acceptedOffer) {
                // On success the offer is fetched again by promotion id and handed to a
                // LoyaltyOfferCallback built on this activity.
                OfferUtils.loadOfferById(new LoyaltyOfferCallback(BaseLoyaltyOfferDetailsActivity.this), offer.getPromotionId());

            }

            @Override
            public void onFailure(ServiceError e) {
                // Re-running updateViewState makes the panel reflect the unchanged offer; for a
                // non-active offer this attaches a new pull-to-activate listener.
                updateViewState();

                // A lost connection gets the no-internet alert. Any other failure gets the
                // activation-failed dialog, which ignores calls while one is already showing.
                if (!NetworkMonitor.isConnected()) {
                    DialogUtils.showNoInternetAlert(BaseLoyaltyOfferDetailsActivity.this);
                } else {
                    showActivationFailedDialog();
                }
            }
        });
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        final Bundle extras = getIntent().getExtras();
        subContentText = (MGTextView) findViewById(R.id.offers_details_sub_content);

        // reads the offer from the intent extras.
        if (extras != null) {

            // This key must match the one used by the subclasses' launch methods. Without the
            // extra, offer stays null and bindOfferDetails returns without binding anything.
            offer = (LoyaltyOffer) extras.get("selected_offer");
        }
        // A new offer is marked old by its promotion id as soon as its details are opened.
        if (offer != null && offer.isNew()) {
            OfferUtils.markOfferAsOld(offer.getPromotionId());
        }
    }

    @Override
    protected ShareItem getShareItem() {
        if (offer != null) {
            return new LoyaltyOfferShareContent().buildShareItem(offer, shareImage, null, null);
        }
        return null;
    }

    @Override
    protected final void shareContent() {
        super.shareContent();
        GAEvent.MyOfferDetailsMyOffersShareOfferLoyaltyOffer.send(offer.getPromotionId());

    }

    @Override
    protected void bindOfferDetails() {
        if (offer == null) {
            return;
        }

        titleText.setText(offer.getSmartOnlinePromotion().getTitle());
        final boolean isRedeemed = isRedeemed();
        final boolean isExpired = isExpired();
        final boolean isActive = isActive();

        // Redeemed takes precedence over expired: a redeemed offer gets an enabled gradient and a
        // tick icon, while an expired one gets a disabled gradient and a cross icon.
        if (isRedeemed) {
            gradientView.setVisibility(View.VISIBLE);
            gradientView.setEnabled(true);
            expiredAwardedText.setText(T.myOffersOfferDetails.textRedeemed);
            expiredAwardedIcon.setImageResource(R.drawable.motorist_crm_offers_vink_icon);
            expiredAwardedIcon.setVisibility(View.VISIBLE);
        } else if (isExpired) {
            gradientView.setVisibility(View.VISIBLE);
            gradientView.setEnabled(false);
            expiredAwardedText.setText(T.myOffersOfferDetails.textExpired);
            expiredAwardedIcon.setImageResource(R.drawable.motorist_crm_offers_cross_icon);
        } else {
            gradientView.setVisibility(View.GONE);
        }

        String dateToDisplay = "";

        // The date line follows the same precedence: redeemed shows the award date, expired shows
        // a plain label, and every other offer shows its end date.
        if (isRedeemed) {
            dateToDisplay = StringUtils.format(T.myOffersOfferDetails.textRedeemedDate, DateUtils.formatDate(offer.getSmartOnlinePromotion().getAwardDate()));
        } else if (isExpired) {
            dateToDisplay = T.myOffersOfferDetails.textExpired;
        } else if (isActive) {
            dateToDisplay = StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate()));

        } else if (!isActive) {
            dateToDisplay = StringUtils.format(T.myOffersOfferDetails.textValidUntil, DateUtils.formatDate(offer.getEndDate()));
        }

        dateText.setText(dateToDisplay);
        subContentText.setText(Html.fromHtml(offer.getSmartOnlinePromotion().getDescription()));

        offerImage.setListener(new PhoenixImageView.ImageLoaderListener() {
            @Override
            public void imageLoadingChange(boolean loading) {
                progressContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });
        offerImage.setImageUrl(offer.getSmartOnlinePromotion().getMainImageUrl(),
                R.drawable.placeholder, R.drawable.placeholder);

        // With no image URL the progress container is shown at once. Otherwise the bitmap is also
        // fetched separately through ImageUtils, with a LoyaltyImageListener on this activity.
        if (offer.getSmartOnlinePromotion().getMainImageUrl() == null || offer.getSmartOnlinePromotion().getMainImageUrl().isEmpty()) {
            progressContainer.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadImageWithCallback(offer.getSmartOnlinePromotion().getMainImageUrl(), new LoyaltyImageListener(this));
        }
    }

}
