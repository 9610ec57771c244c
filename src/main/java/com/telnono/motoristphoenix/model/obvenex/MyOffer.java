/*
 * Defines a serializable offer view with expiry, activation and use state, plus a comparator that
 * orders offers for display. The comparator checks state pairs in a fixed order. For live, unused
 * offers, an activated one comes first. Other pairs go through used, expired and end-date rules.
 * Any pair not settled by those rules falls back to the moment each offer stops being usable,
 * earliest first.
 */
package com.telnono.motoristphoenix.model.obvenex;

import java.io.Serializable;
import java.util.Date;

public interface MyOffer extends Serializable {

    /**
     * Epoch milliseconds at which the offer stops being usable; the comparator's fallback sorts by
     * it ascending.
     */
    long getActivatedTimeToExpire();

    Date getEndDate();

    String getId();

    String getImageUrl();

    String getTitle();

    boolean isActivated();

    boolean isExpired();

    boolean isUsed();

    class Comparator implements java.util.Comparator<MyOffer> {

        /**
         * Orders by end date in epoch milliseconds, ascending, so both end dates must be non-null.
         */
        private int compareOffersByEndTime(MyOffer offerLhs, MyOffer offerRhs) {
            // Returns 0 when both offers have the same end time.
            return Long.compare(offerLhs.getEndDate().getTime(), offerRhs.getEndDate().getTime());
        }

        @Override
        public int compare(MyOffer offer, MyOffer otherOffer) {
            // The first branch is taken only when both offers are still live and neither is used.
            if (areBothNotExpired(offer, otherOffer) && areBothNotUsed(offer, otherOffer)) {
                // With exactly one of two live, unused offers activated, the activated one sorts
                // first; if both or neither are activated, the activated-time fallback decides.
                if (isOnlyOneActivated(offer, otherOffer)) {
                    return offer.isActivated() ? -1 : 1;
                }
            } else {
                if (areBothNotExpired(offer, otherOffer) && isAtLeastOneUsed(offer, otherOffer)) {
                    // The used offer of the pair sorts after the other.
                    return offer.isUsed() ? 1 : -1;
                }
                if (isAtLeastOneNotExpired(offer, otherOffer)) {
                    return offer.isExpired() ? 1 : -1;
                }
                // Both offers are expired here, since the previous check failed; of the two, the
                // used one sorts first.
                if (isOnlyOneUsed(offer, otherOffer)) {
                    return !offer.isUsed() ? 1 : -1;
                }
                if (areBothUsed(offer, otherOffer)) {
                    // Arguments are swapped so that two expired, used offers sort by end date
                    // descending, latest end first.
                    return compareOffersByEndTime(otherOffer, offer);
                }
            }
            // Fallback ordering: the earlier time-to-expire sorts first, e.g. 1000 against 2000
            // gives -1.
            return compareOffersByActivatedTime(offer, otherOffer);
        }

        private boolean areBothNotExpired(MyOffer offerLhs, MyOffer offerRhs) {
            return !offerLhs.isExpired() && !offerRhs.isExpired();
        }

        private boolean areBothNotUsed(MyOffer offerLhs, MyOffer offerRhs) {
            return !offerLhs.isUsed() && !offerRhs.isUsed();
        }

        private boolean areBothUsed(MyOffer offerLhs, MyOffer offerRhs) {
            return offerLhs.isUsed() && offerRhs.isUsed();
        }

        private int compareOffersByActivatedTime(MyOffer offerLhs, MyOffer offerRhs) {
            return Long.compare(offerLhs.getActivatedTimeToExpire(), offerRhs.getActivatedTimeToExpire());
        }

        private boolean isAtLeastOneNotExpired(MyOffer offerLhs, MyOffer offerRhs) {
            return !offerLhs.isExpired() || !offerRhs.isExpired();
        }

        private boolean isAtLeastOneUsed(MyOffer offerLhs, MyOffer offerRhs) {
            // True when at least one of the two offers is not used.
            return !offerLhs.isUsed() || !offerRhs.isUsed();
        }

        private boolean isOnlyOneActivated(MyOffer offerLhs, MyOffer offerRhs) {
            // Exclusive or: true only when exactly one of the two offers is activated.
            return (offerLhs.isActivated() && offerRhs.isActivated()) || (!offerLhs.isActivated() && !offerRhs.isActivated()) ? false : true;
        }

        private boolean isOnlyOneUsed(MyOffer offerLhs, MyOffer offerRhs) {
            return (offerLhs.isUsed() && offerRhs.isUsed()) || (!offerLhs.isUsed() && !offerRhs.isUsed()) ? false : true;
        }
    }
}
