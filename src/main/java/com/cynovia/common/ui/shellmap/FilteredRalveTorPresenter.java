/*
 * A presenter variant whose station searches ignore the user's filter selections. Each request
 * gets the fixed type string and empty fuel and amenity lists instead.
 */
package com.cynovia.common.ui.shellmap;

import app.ralvetor.params.ClosestStationsAroundLocationParam;
import java.util.ArrayList;

public final class FilteredRalveTorPresenter extends RalveTorPresenter {
    @Override
    protected ClosestStationsAroundLocationParam applySearchFilters(ClosestStationsAroundLocationParam param) {
        param.setType("0,2,3");
        param.setFuels(new ArrayList<>());
        param.setAmenities(new ArrayList<>());

        return param;
    }


    public FilteredRalveTorPresenter(RalveTorActivity view) {
        super(view);
    }
}
