/*
 * Request parameters for deleting a saved route: the username held by the base class plus the id
 * of the route to delete.
 */
package soldania.request;

import robbins.service.RobbinsJourneyParam;

public final class DeleteRouteParam extends RobbinsJourneyParam {

    private String routeId;

    public DeleteRouteParam(String username, String routeId) {
        super(username);
        this.routeId = routeId;
    }

    public final String getRouteId() {
        return routeId;
    }
}
