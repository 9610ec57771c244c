/*
 * Stand-in for the zenrevan wallet SDK's initial key data (the SDK is served by no registry),
 * written from WKSManager's call: the initial random and the beta value it generated.
 */
package com.zenrevan.wallet.core.wks.model;

public class WKSInitialDataSet {

    private final byte[] initialRandom;
    private final int beta;

    public WKSInitialDataSet(byte[] initialRandom, int beta) {
        this.initialRandom = initialRandom;
        this.beta = beta;
    }
}
