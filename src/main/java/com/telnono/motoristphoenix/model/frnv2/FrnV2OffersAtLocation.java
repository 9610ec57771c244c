/*
 * Same offers response shape as FrnV2OffersRetailer, with no added fields.
 */
package com.telnono.motoristphoenix.model.frnv2;

@SuppressWarnings("unused")
public class FrnV2OffersAtLocation extends FrnV2OffersRetailer {

    public FrnV2OffersAtLocation() {
        super();
    }
}
