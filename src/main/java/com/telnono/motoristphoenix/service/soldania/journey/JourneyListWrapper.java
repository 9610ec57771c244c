/*
 * Holds a list of routes, either read by Gson from the Journeys key or passed to the constructor,
 * and returns that same list from its getter.
 */
package com.telnono.motoristphoenix.service.soldania.journey;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;

import java.util.List;

public class JourneyListWrapper {

    @SerializedName("Journeys")
    private List<SoldaniaRoute> routeList;

    public JourneyListWrapper(List<SoldaniaRoute> routeList) {
        this.routeList = routeList;
    }

    public final List<SoldaniaRoute> getRouteList() {
        return routeList;
    }

}
