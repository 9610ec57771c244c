/*
 * Shows up to three loyalty offers on the signed-in screen and links to the full offer list.
 * showOffers sets the texts, starts the button's loading animation, hides the container and then
 * checks consent. With loyalty enabled in Dynamo it reads the account's opt-in; otherwise it
 * requests the personalised-offers flag, and OffersFlagCallback continues from there. fetchOffers
 * refreshes the offers, and renderOffers sorts them, sets the badge, builds the rows and ends the
 * loading. Feature flags decide which list and detail screens open.
 */
package app.loyalty.signedin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.details.LoyaltyOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview.MyOffersContainerActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyAdvancedOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyNormalOfferDetailsActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import callback.SimpleCallback;
import app.util.time.DateUtils;
import error.ServiceError;
import app.loyalty4.OfferUtils;
import loyalty.view.LoyaltySignedInView;
import app.robbins.sync.RobbinsTermsManager;
import util.StringUtils;

public final class SignedInOffersSection extends LoyaltySignedInView {

   public SignedInOffersSection(BaseActivity baseActivity, View rootView) {
      super(baseActivity, rootView);
   }

   @Override
   protected final void onButtonClicked() {
      // The analytics event is sent before either screen opens.
      GAEvent.DriversClubLoyaltyAllOffers.send();
      Intent iIntent;
      // The ObveNexV2 feature decides which all-offers screen opens.
      if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
         iIntent = new Intent(this.activity, MyOffersContainerActivity.class);
         this.activity.startActivity(iIntent);
      } else {
         iIntent = new Intent(this.activity, MyOffersActivity.class);
         this.activity.startActivity(iIntent);
      }

   }

   public final void showOffers() {
      this.rootView.setVisibility(View.VISIBLE);
      this.headerText.setText(T.solSignedIn.titleMyOffers);
      this.emptyTitle.setText(T.solSignedIn.textNoOffers);
      this.emptyText.setText(T.solSignedIn.textCheckSoon);
      this.button.setText(T.solSignedIn.buttonViewAllOffer);
      ((PhoenixTextViewLoading)this.button).startLoadingAnimation();
      this.container.removeAllViews();
      this.container.setVisibility(View.INVISIBLE);
      // Offers are only loaded once the user has agreed to personalised offers
      if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
         // Here an account without opt-in gets the empty state at once, and no offers request is
         // made.
         if (SsoBusiness.getInstance().getAccount().getConsents().getLoyaltyOptIn()) {
            this.fetchOffers();
         } else {
            this.showEmptyState(true);
         }
      } else {
         RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, new OffersFlagCallback(this));
      }

   }

   private void fetchOffers() {
      OfferUtils.refreshOffers(new SimpleCallback(0) {
         // Belongs to this one callback instance, so each fetchOffers call starts with it false
         // until a result arrives.
         private boolean rendered;

         @Override
         public final void onResult(Object result) {
            List offers = (List)result;
            // Set before rendering, so a later failure on this same callback keeps the offers
            // already shown.
            rendered = true;
            SignedInOffersSection.this.renderOffers(offers);
         }

         @Override
         public final void onFailure(ServiceError error) {
            // Empty offers are rendered when no user is signed in or nothing was rendered yet, so
            // the loading state ends. Otherwise the stored offers already shown stay.
            if (MotoristConfig.solUser == null || !rendered) {
               ArrayList<LoyaltyOffer> offers = new ArrayList<>();
               SignedInOffersSection.this.renderOffers(offers);
            }

            // The error is handled in both cases, after any fallback render.
            error.handleWith(null);
         }
      });
   }

   public final void renderOffers(List<LoyaltyOffer> offers) {
      // Sorting happens before counting and trimming, so the badge shows the full count and the
      // rows are the first three in sorted order. For example, seven offers give a badge of 7 and
      // three rows.
      offers = OfferUtils.getOffersSorted(offers, false);
      this.setBadgeCount(offers.size());
      // Only the first three offers are shown here
      int endIndex = Math.min(3, offers.size());
      List offersForDisplay = offers.subList(0, endIndex);
      // The trimmed list is empty exactly when the full list is.
      this.showEmptyState(offersForDisplay.isEmpty());
      this.container.removeAllViews();

      for(LoyaltyOffer offer : (List<LoyaltyOffer>)offersForDisplay) {
         View offerView = this.inflater.inflate(R.layout.layout_my_offers_independent_item, this.container, false);
         PhoenixImageView offerImage = (PhoenixImageView)offerView.findViewById(R.id.offer_independent_item_image);
         TextView offerTitle = (MGTextView)offerView.findViewById(R.id.offer_independent_item_title);
         TextView offerSubtitle = (MGTextView)offerView.findViewById(R.id.offer_independent_item_text);
         offerImage.setImageUrl(offer.getSmartOnlinePromotion().getMainImageUrl(), R.drawable.placeholder, R.drawable.placeholder);
         offerTitle.setText(offer.getSmartOnlinePromotion().getTitle());
         // Expired offers show the expired text. Others show their end date formatted into the
         // valid-until template.
         if (OfferUtils.isExpired(offer)) {
            offerSubtitle.setText(T.myOffersOfferDetails.textExpired);
         } else {
            offerSubtitle.setText(StringUtils.format(T.solSignedIn.textValidUntil, DateUtils.formatDate(offer.getEndDate())));
         }

         // The click handler reads the offer back from the view's tag rather than capturing it.
         offerView.setTag(offer);
         offerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
               LoyaltyOffer offer = (LoyaltyOffer)v.getTag();
               SignedInOffersSection.openOffer(SignedInOffersSection.this, offer);
            }
         });
         this.container.addView(offerView);
      }

      this.container.setVisibility(View.VISIBLE);
      ((PhoenixTextViewLoading)this.button).stopLoadingAnimation();
   }

   static void openOffer(SignedInOffersSection section, LoyaltyOffer offer) {
      // ObveNexV2 is checked first, so it wins when AdvancedOffers is also enabled. With neither
      // flag, the normal details screen opens.
      if (AppConfig.isFeatureEnabled(FeatureEnum.ObveNexV2)) {
         LoyaltyOfferDetailActivity.start(section.activity, offer);
      } else if (AppConfig.isFeatureEnabled(FeatureEnum.AdvancedOffers)) {
         MyAdvancedOfferDetailsActivity.launch(section.activity, offer);
      } else {
         MyNormalOfferDetailsActivity.launch(section.activity, offer);
      }

   }

   /**
    * Called by OffersFlagCallback when the flag is ACCEPTED.
    */
   static void loadOffersAfterConsent(SignedInOffersSection section) {
      section.fetchOffers();
   }

   /**
    * Called by OffersFlagCallback for any other flag value.
    */
   static void showNoOffers(SignedInOffersSection section) {
      section.showEmptyState(true);
   }

   @Override
   public final int getRootViewId() {
      return R.id.loyalty_signedin_offers;
   }
}
