/*
 * Request parameters for fetching one route: the base class's username plus the id of the route to
 * load.
 */
package soldania.request;

import robbins.service.RobbinsJourneyParam;

public final class GetRouteParam extends RobbinsJourneyParam {

    private String routeId;

    public GetRouteParam(String username, String routeId) {
        super(username);
        this.routeId = routeId;
    }

    public final String getRouteId() {
        return routeId;
    }
}
