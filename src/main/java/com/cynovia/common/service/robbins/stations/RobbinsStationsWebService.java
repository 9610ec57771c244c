/*
 * Base for all station services. It appends the Locations segment to the base URL, and subclasses
 * may add a guid suffix after it.
 */
package com.cynovia.common.service.robbins.stations;

import com.cynovia.common.service.robbins.RobbinsBaseParam;
import com.cynovia.common.service.robbins.RobbinsWebServiceV3;

public abstract class RobbinsStationsWebService<P extends RobbinsBaseParam, L> extends RobbinsWebServiceV3<P, L> {

    @Override
    public String url(P params) {
        return super.url(params) + "Locations";
    }
}
