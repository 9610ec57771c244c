/*
 * Wraps an array of product info groups in a Serializable object; the array is kept and returned
 * by reference and is null until set.
 */
package com.telnono.motoristphoenix.model.mpp;

import java.io.Serializable;

public class MppAllowedProducts implements Serializable {
    private MppProductInfoGroup[] productInfoGroups;

    public MppProductInfoGroup[] getProductInfoGroups() {
        return productInfoGroups;
    }

    public void setProductInfoGroups(MppProductInfoGroup[] productInfoGroups) {
        this.productInfoGroups = productInfoGroups;
    }
}
