/*
 * Pairs the saved payment method codes, held as ints, with the B2B payment cards; both arrays are
 * stored by reference, so later changes to a caller's array show through the getters.
 */
package com.telnono.motoristphoenix.model.mpp;

import com.telnono.motoristphoenix.service.mpp.paymentmethods.HybrisPaymentMethod;

public class GetSavedPaymentTypesWrapper {
    private MppB2BPaymentCard [] paymentCards;
    /**
     * The codes are plain ints, with no mapping to names in this class.
     */
    private int[] savedMethods;
    /** What each saved method requires at payment time (the wallet's requirements list). */
    private HybrisPaymentMethod[] paymentMethods;

    /**
     * The ints come first and the cards second.
     */
    public GetSavedPaymentTypesWrapper(int[] savedMethods, MppB2BPaymentCard[] paymentCards) {
        this.savedMethods = savedMethods;
        this.paymentCards = paymentCards;
    }

    public MppB2BPaymentCard[] getPaymentCards() {
        return paymentCards;
    }

    public int[] getSavedMethods() {
        return savedMethods;
    }

    public HybrisPaymentMethod[] getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentCards(MppB2BPaymentCard[] paymentCards) {
        this.paymentCards = paymentCards;
    }

    public void setSavedMethods(int[] savedMethods) {
        this.savedMethods = savedMethods;
    }
}
