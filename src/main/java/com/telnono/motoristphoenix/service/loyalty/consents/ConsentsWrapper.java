package com.telnono.motoristphoenix.service.loyalty.consents;

import serialization.JsonName;

public class ConsentsWrapper {

    /**
     * Always sends tos as true; the other three flags pass through unchanged, null included.
     */
    static class Consents {

        @JsonName("newsletters")
        private Boolean newsletters;

        @JsonName("loyaltyOptIn")
        private Boolean loyaltyOptIn;

        @JsonName("paymentsOptIn")
        private Boolean paymentsOptIn;

        @JsonName("tos")
        private Boolean tos;

        public Consents(Boolean newsletters, Boolean loyaltyOptIn, Boolean paymentsOptIn) {
            this.loyaltyOptIn = loyaltyOptIn;
            this.newsletters = newsletters;
            this.paymentsOptIn = paymentsOptIn;
            this.tos = true;
        }
    }

    @JsonName("consents")
    private Consents consents;

    public ConsentsWrapper(Consents consents) {
        this.consents = consents;
    }
}
