/*
 * Shows the newest CRM loyalty messages on the signed-in screen. showMessages sets the texts,
 * starts the button's loading animation, hides the container and asks the repository for messages.
 * MessagesCallback hands the list to renderMessages, which sets the unread badge and the empty
 * state, adds up to three rows and ends the loading. Tapping a row marks that message read and
 * seen and opens its details. The header button opens the full list.
 */
package app.loyalty.signedin;

import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.ui.crm.CrmLoyaltyMessageDetailsActivity;
import com.telnono.motoristphoenix.ui.crm.CrmValvoTixActivity;
import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import valvotix.ValvoTixRepository;
import loyalty.view.LoyaltySignedInView;
import app.loyalty.ui.LoyaltyMessageViewHolder;

public final class SignedInCrmOffersSection extends LoyaltySignedInView {
   public SignedInCrmOffersSection(BaseActivity baseActivity, View rootView) {
      super(baseActivity, rootView);
   }

   private void renderMessages(List<LoyaltyMessage> messages) {
      // The badge counts every new message in the list, not only the rows shown. For example, five
      // messages with two new give a badge of 2 and three rows.
      int unreadCount = 0;

      for(LoyaltyMessage message : messages) {
         if (message.getNew()) {
            ++unreadCount;
         }
      }

      this.setBadgeCount(unreadCount);
      this.showEmptyState(messages.isEmpty());
      this.container.removeAllViews();

      // Only the first three messages are shown here
      int endIndex = Math.min(3, messages.size());

      // With two messages, endIndex is 2 and both appear. With none, the loop is skipped and only
      // the empty state shows.
      for(final LoyaltyMessage message : messages.subList(0, endIndex)) {
         View messageView = this.inflater.inflate(R.layout.layout_my_offers_independent_item, this.container, false);
         new LoyaltyMessageViewHolder(messageView, new LoyaltyMessageViewHolder.MessageClickListener() {
            @Override
            public final void onMessageClick(LoyaltyMessage message) {
               SignedInCrmOffersSection.openMessage(SignedInCrmOffersSection.this, message);
            }
         }).bind(message);
         this.container.addView(messageView);
      }

      // The container was hidden in showMessages. It is shown again, and the loading stopped, only
      // after the rows are added.
      this.container.setVisibility(View.VISIBLE);
      ((PhoenixTextViewLoading)this.button).stopLoadingAnimation();
   }

   @Override
   protected final void onButtonClicked() {
      Intent i = new Intent(this.activity, CrmValvoTixActivity.class);
      this.activity.startActivity(i);
   }

   public final void showMessages() {
      this.rootView.setVisibility(View.VISIBLE);
      this.headerText.setText(T.solSignedIn.titleMyMessages);
      this.emptyTitle.setText(T.solSignedIn.textNoMessages);
      this.emptyText.setText(T.solSignedIn.textCheckNoMessages);
      this.button.setText(T.solSignedIn.buttonViewAllMessages);
      ((PhoenixTextViewLoading)this.button).startLoadingAnimation();
      this.container.removeAllViews();
      this.container.setVisibility(View.INVISIBLE);
      ValvoTixRepository.loadValvoTix(true, new MessagesCallback(this));
   }

   static void onMessagesLoaded(SignedInCrmOffersSection section, List messages) {
      section.renderMessages(messages);
   }

   static void openMessage(SignedInCrmOffersSection section, LoyaltyMessage message) {
      // The message is marked read and seen before its details open. It travels in the intent
      // under "loyalty_message_key", which requires LoyaltyMessage to be Parcelable or
      // Serializable.
      ValvoTixRepository.markAsRead(message);
      List unseenMessages = new ArrayList();
      unseenMessages.add(message);
      ValvoTixRepository.markAsSeen(unseenMessages);
      Intent iIntent = new Intent(section.activity, CrmLoyaltyMessageDetailsActivity.class);
      iIntent.putExtra("loyalty_message_key", message);
      section.activity.startActivity(iIntent);
   }

   @Override
   public final int getRootViewId() {
      return R.id.loyalty_signedin_crm_offers;
   }
}
