/*
 * Builds the equipment finder's vehicle-list call on top of the shared API request. params adds
 * country, family group, the optional family and make to the parent's parameter map, and url
 * appends the equipment path to the parent's root.
 */
package app.equipmentfinder;

import app.offers.ApiRequestBase;
import app.search.params.QuadTextParam;

import com.cynovia.common.service.apigee.Fault;
import com.cynovia.common.service.vehicle.model.VehicleWrapper;

import java.util.Map;

import urls.UrlBuilder;

/**
 * Asks the equipment finder for the vehicles of a family group, family (optional) and make.
 */
public final class EquipmentByVehicleRequest extends ApiRequestBase<QuadTextParam, VehicleWrapper, Fault> {

    @Override
    public Map<String, String> params(QuadTextParam param) {
        Map<String, String> params = super.params(param);
        params.put("country", param.getValue());
        params.put("familygroup", param.getSecond());
        // Family is optional: when the third value is null, the key is left out of the map
        // altogether.
        if (param.getThird() != null) {
            params.put("family", param.getThird());
        }
        params.put("manufacturer", param.getFourth());
        return params;
    }

    @Override
    public String url(QuadTextParam param) {
        return UrlBuilder.concat(new StringBuilder(), super.url(param), "equipmentfinder/equipment/");
    }
}
