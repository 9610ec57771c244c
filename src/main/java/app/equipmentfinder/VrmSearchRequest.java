/*
 * Registration-number lookup in the equipment finder. Country, registration number and search type
 * are added to the parent's parameters, and the vrm path is appended to the parent's root URL.
 */
package app.equipmentfinder;

import app.offers.ApiRequestBase;
import app.search.params.TwoTextParam;

import com.cynovia.common.service.apigee.Fault;
import com.cynovia.common.service.vehicle.model.VehicleWrapper;

import java.util.Map;

import urls.UrlBuilder;

/**
 * Looks a vehicle up by its registration number, with the search type the configuration gives.
 */
public final class VrmSearchRequest extends ApiRequestBase<TwoTextParam, VehicleWrapper, Fault> {

    @Override
    public Map<String, String> params(TwoTextParam param) {
        Map<String, String> params = super.params(param);
        params.put("country", param.getValue());
        params.put("vrm", param.getFirst());
        // Both text values are put in unchecked, so a null registration or type goes into the map
        // as it is.
        params.put("type", param.getSecond());
        return params;
    }

    @Override
    public String url(TwoTextParam param) {
        return UrlBuilder.concat(new StringBuilder(), super.url(param), "equipmentfinder/vrm/");
    }
}
