/*
 * Despite its name, this request asks for the families path: country and family group are added to
 * the parent's parameters, and the families path is appended to the parent's root URL.
 */
package app.equipmentfinder;

import app.offers.ApiRequestBase;
import app.search.params.PairTextParam;

import com.cynovia.common.service.apigee.Fault;
import com.cynovia.common.service.vehicle.model.VehicleSubcategoryDataWrapper;

import java.util.Map;

import urls.UrlBuilder;

/**
 * Asks the equipment finder for the families (subcategories) of a family group.
 */
public final class VehicleFamilyManufacturersRequest extends ApiRequestBase<PairTextParam, VehicleSubcategoryDataWrapper, Fault> {

    @Override
    public Map<String, String> params(PairTextParam param) {
        Map<String, String> params = super.params(param);
        params.put("country", param.getValue());
        // The family group is always put in, even when null, unlike the optional keys of the
        // manufacturers request.
        params.put("familygroup", param.getSecond());
        return params;
    }

    @Override
    public String url(PairTextParam param) {
        return UrlBuilder.concat(new StringBuilder(), super.url(param), "equipmentfinder/families/");
    }
}
