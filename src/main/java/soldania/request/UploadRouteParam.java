/*
 * Request parameters for uploading a new route: the base class's username, the route itself and a
 * distance threshold. UploadRouteRequest sends that threshold as a header, rounded to a whole
 * number.
 */
package soldania.request;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import robbins.service.RobbinsJourneyParam;

public final class UploadRouteParam extends RobbinsJourneyParam {

    private Float distanceThreshold;
    private SoldaniaRoute route;

    public UploadRouteParam(
        SoldaniaRoute route,
        Float distanceThreshold,
        String username) {

        super(username);
        this.route = route;
        this.distanceThreshold = distanceThreshold;
    }

    public final Float getDistanceThreshold() {
        return distanceThreshold;
    }

    public final SoldaniaRoute getRoute() {
        return route;
    }
}
