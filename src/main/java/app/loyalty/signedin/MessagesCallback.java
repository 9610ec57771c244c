/*
 * Receives the loaded message list and hands it, cast to List without a check, to the CRM offers
 * section for rendering.
 */
package app.loyalty.signedin;

import java.util.List;

import callback.DataCallback;

final class MessagesCallback extends DataCallback {
   final SignedInCrmOffersSection section;

   MessagesCallback(SignedInCrmOffersSection section) {
      this.section = section;
   }

   @Override
   public final void onData(Object result) {
      List messages = (List)result;
      SignedInCrmOffersSection.onMessagesLoaded(this.section, messages);
   }
}
