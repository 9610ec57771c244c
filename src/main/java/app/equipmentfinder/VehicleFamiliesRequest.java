/*
 * Asks the equipment finder for the family groups of one country. The single text value becomes
 * the country parameter, and the familygroups path is appended to the parent's root URL.
 */
package app.equipmentfinder;

import app.offers.ApiRequestBase;
import app.search.params.SimpleTextParam;

import com.cynovia.common.service.apigee.Fault;
import com.cynovia.common.service.vehicle.model.VehicleEquipmentDataWrapper;

import java.util.Map;

import urls.UrlBuilder;

/**
 * Asks the equipment finder for the family groups (equipment types) of the country.
 */
public final class VehicleFamiliesRequest extends ApiRequestBase<SimpleTextParam, VehicleEquipmentDataWrapper, Fault> {

    @Override
    public Map<String, String> params(SimpleTextParam param) {
        Map<String, String> params = super.params(param);
        // The country is the only parameter this request adds to the parent's map.
        params.put("country", param.getValue());
        return params;
    }

    @Override
    public String url(SimpleTextParam param) {
        return UrlBuilder.concat(new StringBuilder(), super.url(param), "equipmentfinder/familygroups/");
    }
}
