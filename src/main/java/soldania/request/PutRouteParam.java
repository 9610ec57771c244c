/*
 * Request parameters for replacing a stored route: the base class's username plus the whole route
 * object, which becomes the request body.
 */
package soldania.request;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import robbins.service.RobbinsJourneyParam;

public final class PutRouteParam extends RobbinsJourneyParam {

    private SoldaniaRoute route;

    public PutRouteParam(
        SoldaniaRoute route,
        String username) {

        super(username);
        this.route = route;
    }


    public final SoldaniaRoute getRoute() {
        return route;
    }
}
