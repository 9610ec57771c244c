/*
 * Fetches one equipment-finder vehicle. The country and the vehicle id join the parent's
 * parameters, and the call goes to the same equipment path the vehicle-list request uses, so only
 * the parameters tell the two calls apart.
 */
package app.equipmentfinder;

import app.offers.ApiRequestBase;
import app.search.params.TextPairParam;

import com.cynovia.common.service.apigee.Fault;
import com.cynovia.common.service.vehicle.model.VehicleIdWrapper;

import java.util.Map;

import urls.UrlBuilder;

/**
 * Fetches one vehicle of the equipment finder by its id.
 */
public final class EquipmentRequest extends ApiRequestBase<TextPairParam, VehicleIdWrapper, Fault> {

    @Override
    public Map<String, String> params(TextPairParam param) {
        Map<String, String> params = super.params(param);
        params.put("country", param.getValue());
        // The second value of the pair is the id, and getValue supplies the country.
        params.put("id", param.getSecond());
        return params;
    }

    @Override
    public String url(TextPairParam param) {
        return UrlBuilder.concat(new StringBuilder(), super.url(param), "equipmentfinder/equipment/");
    }
}
