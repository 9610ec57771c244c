/*
 * Free-text search in the equipment finder. params adds country, query text and a result limit to
 * the parent's map, and url appends the search path to the parent's root.
 */
package app.equipmentfinder;

import app.offers.ApiRequestBase;
import app.search.params.TextIntParam;

import com.cynovia.common.service.apigee.Fault;
import com.cynovia.common.service.vehicle.model.VehicleWrapper;

import java.util.Map;

import urls.UrlBuilder;

/**
 * Searches the equipment finder for vehicles matching a free text, at most the given number.
 */
public final class EquipmentSearchRequest extends ApiRequestBase<TextIntParam, VehicleWrapper, Fault> {

    @Override
    public Map<String, String> params(TextIntParam param) {
        Map<String, String> params = super.params(param);
        params.put("country", param.getValue());
        params.put("q", param.getText());
        // The number is sent as decimal text, so 10 gives "10"; it is passed on as given, with no
        // bounds check here.
        params.put("limit", String.valueOf(param.getNumber()));
        return params;
    }

    @Override
    public String url(TextIntParam param) {
        return UrlBuilder.concat(new StringBuilder(), super.url(param), "equipmentfinder/search/");
    }
}
