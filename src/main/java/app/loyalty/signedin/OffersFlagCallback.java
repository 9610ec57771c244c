/*
 * Acts on the personalised-offers consent flag. Only ACCEPTED starts loading offers; any other
 * value, null included, shows the empty state. On failure the error handles itself and the section
 * is not touched.
 */
package app.loyalty.signedin;

import com.cynovia.common.model.robbins.RobbinsFlagState;

import callback.SimpleCallback;
import error.ServiceError;

final class OffersFlagCallback extends SimpleCallback {
   final SignedInOffersSection section;

   OffersFlagCallback(SignedInOffersSection section) {
      super(0);
      this.section = section;
   }

   @Override
   public final void onResult(Object result) {
      RobbinsFlagState flag = (RobbinsFlagState)result;
      if (RobbinsFlagState.ACCEPTED.equals(flag)) {
         SignedInOffersSection.loadOffersAfterConsent(this.section);
      } else {
         SignedInOffersSection.showNoOffers(this.section);
      }
   }

   @Override
   public final void onFailure(ServiceError error) {
      error.handle();
   }
}
