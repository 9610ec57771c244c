package app.equipmentfinder;

import app.offers.ApiRequestBase;
import app.search.params.TripleTextParam;

import com.cynovia.common.service.apigee.Fault;
import com.cynovia.common.service.vehicle.model.VehicleEquipmentDataWrapper;

import java.util.Map;

import urls.UrlBuilder;

/**
 * Asks the equipment finder for the makes of a family group and family; an unset group or family is left out.
 */
public final class VehicleManufacturersRequest extends ApiRequestBase<TripleTextParam, VehicleEquipmentDataWrapper, Fault> {

    @Override
    public Map<String, String> params(TripleTextParam param) {
        Map<String, String> params = super.params(param);
        params.put("country", param.getValue());
        if (param.getSecond() != null) {
            params.put("familygroup", param.getSecond());
        }
        if (param.getThird() != null) {
            params.put("family", param.getThird());
        }
        return params;
    }

    @Override
    public String url(TripleTextParam param) {
        return UrlBuilder.concat(new StringBuilder(), super.url(param), "equipmentfinder/manufacturers/");
    }
}
