/*
 * Drives the signed-in digital loyalty card block. The constructor finds the views, sets the fixed
 * labels and ties the main card to a DigitalCardPopup over the content scroll view. bindUser then
 * colours the card from the loyalty card config that matches the signed-in card number, fills in
 * the point balance and the barcode, and passes the same data to the popup. Taps on the card and
 * back presses both end in the popup's toggle, so the constructor must have run before either one.
 */
package app.loyalty.signedin;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.DigitalCardPopup;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.LoyaltyCardConfig;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;
import app.misc.LoyaltyCards;

public final class DigitalCardSection implements View.OnClickListener, DigitalCardPopup.OnCardActionListener {
   private View cardRootView;
   private TextView hintView;
   private TextView tapView;
   private CardView cardMainCard;
   private TextView pointsTextView;
   private String cardId;
   private TextView pointsValueView;
   private ImageView barcodeImage;
   private DigitalCardPopup smartOnlineHelper;
   private FragmentActivity activity;

   public DigitalCardSection(BaseFragment fragment, View rootView, ScrollView contentScrollView) {
      this.activity = fragment.getActivity();
      this.cardRootView = rootView.findViewById(R.id.loyalty_signedin_digital_card);
      this.cardMainCard = (CardView)this.cardRootView.findViewById(R.id.loyalty_signedin_digital_card_main_card);
      this.pointsTextView = (TextView)this.cardRootView.findViewById(R.id.loyalty_signedin_digital_card_points_text);
      this.pointsValueView = (TextView)this.cardRootView.findViewById(R.id.loyalty_signedin_digital_card_points_value);
      this.hintView = (TextView)this.cardRootView.findViewById(R.id.loyalty_signedin_digital_card_hint);
      this.barcodeImage = (ImageView)this.cardRootView.findViewById(R.id.loyalty_signedin_barcode_image);
      this.tapView = (TextView)this.cardRootView.findViewById(R.id.loyalty_signedin_tap);
      this.pointsTextView.setText(T.solSignedIn.labelPointBalance + ":");
      this.hintView.setText(T.solSignedIn.textDigitalCard);
      this.tapView.setText(T.solSignedIn.textDigitalCardEnlarge);
      this.smartOnlineHelper = new DigitalCardPopup(this.activity, contentScrollView, this.cardMainCard);
      this.cardMainCard.setOnClickListener(this);
   }

   /**
    * A null user changes nothing. The card id comes from MotoristConfig.solUser, not from the
    * argument, while the balance is read from the argument. If there is no card id or no matching
    * config, nothing is changed, so the block keeps whatever visibility it already had.
    */
   public final void bindUser(SolUser user) {
      if (user != null) {
         this.cardId = MotoristConfig.solUser.getCardId();
         LoyaltyCardConfig cardConfig = LoyaltyCards.getInstance().findConfigForCardNumber(this.cardId);
         if (this.cardId != null && cardConfig != null) {
            this.cardRootView.setVisibility(View.VISIBLE);
            // Config colours are stored without the leading hash, so one is added here.
            // Color.parseColor throws IllegalArgumentException for any value that is not a valid
            // hex colour.
            int textColour = Color.parseColor("#" + cardConfig.getTextColour());
            int highlightedTextColour = Color.parseColor("#" + cardConfig.getHighlightedTextColour());
            this.pointsValueView.setTextColor(highlightedTextColour);
            this.cardMainCard.setCardBackgroundColor(Color.parseColor("#" + cardConfig.getCardColour()));
            CardView mainCard = this.cardMainCard;
            float alpha;
            // The small card is hidden while the enlarged card is shown
            if (this.smartOnlineHelper.isExpanded()) {
               alpha = 0.0F;
            } else {
               alpha = 1.0F;
            }

            mainCard.setAlpha(alpha);
            this.pointsTextView.setTextColor(textColour);
            this.hintView.setTextColor(textColour);
            this.tapView.setTextColor(highlightedTextColour);
            // A null balance shows "-" rather than the text "null".
            this.pointsValueView.setText(
               user.getPointBalanceMinusPending() != null ? String.valueOf(user.getPointBalanceMinusPending()) : "-"
            );
            // The barcode and the popup use LoyaltyCards' active card id, which is a separate
            // lookup from the cardId used to pick the config.
            LoyaltyCards.getInstance().renderBarcode(this.barcodeImage, LoyaltyCards.getInstance().getActiveCardId(), cardConfig.getBarcodeFormat());
            this.smartOnlineHelper.bindCard(cardConfig, user, LoyaltyCards.getInstance().getActiveCardId());
            // The listener is only registered after a bind that found a config.
            this.smartOnlineHelper.setListener(this);
         }
      }
   }

   /**
    * Returns true when the back press was used to toggle a popup that is not idle. Otherwise it
    * returns false, so the caller handles the back press itself.
    */
   public final boolean handleBackPress() {
      if (!this.smartOnlineHelper.isIdle()) {
         this.smartOnlineHelper.toggle();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onClick(View v) {
      // Only the main card gets this listener in the constructor, and the id check stops any other
      // view from toggling the popup.
      if (v.getId() == R.id.loyalty_signedin_digital_card_main_card) {
         this.smartOnlineHelper.toggle();
      }
   }
}
