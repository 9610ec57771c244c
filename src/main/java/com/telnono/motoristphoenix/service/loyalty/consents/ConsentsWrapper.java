/*
 * Holds the JSON body for a consents update: a single "consents" object with three user-chosen
 * flags and a terms flag that is always true.
 */
package com.telnono.motoristphoenix.service.loyalty.consents;

import com.google.gson.annotations.SerializedName;

public class ConsentsWrapper {

    static class Consents {

        @SerializedName("newsletters")
        private Boolean newsletters;

        @SerializedName("loyaltyOptIn")
        private Boolean loyaltyOptIn;

        @SerializedName("paymentsOptIn")
        private Boolean paymentsOptIn;

        @SerializedName("tos")
        private Boolean tos;

        /**
         * tos is never taken from the caller; it is set to true for every instance. The other
         * three flags are stored as given, including null.
         */
        public Consents(Boolean newsletters, Boolean loyaltyOptIn, Boolean paymentsOptIn) {
            this.loyaltyOptIn = loyaltyOptIn;
            this.newsletters = newsletters;
            this.paymentsOptIn = paymentsOptIn;
            this.tos = true;
        }
    }

    @SerializedName("consents")
    private Consents consents;

    public ConsentsWrapper(Consents consents) {
        this.consents = consents;
    }
}
