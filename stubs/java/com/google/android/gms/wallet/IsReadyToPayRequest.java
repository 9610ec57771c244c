// Stand-in for the Wallet API's IsReadyToPayRequest: asks whether the user can pay with the wallet.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private IsReadyToPayRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public IsReadyToPayRequest build() {
            return new IsReadyToPayRequest();
        }
    }
}
