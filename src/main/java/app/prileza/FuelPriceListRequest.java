/*
 * Builds the request for one station's fuel price list. The station id is added as a query
 * parameter and is also passed to the base URL, to which a fixed path segment is appended.
 */
package app.prileza;

import app.offers.ApiRequestBase;

import com.telnono.motoristphoenix.service.ralvetor.fuel.FuelWrapper;
import com.cynovia.common.service.apigee.Fault;

import java.util.Map;

import app.annotations.Priority;
import urls.UrlBuilder;

@Priority(300)
public final class FuelPriceListRequest extends ApiRequestBase<String, FuelWrapper, Fault> {


  @Override
  public final Map<String, String> params(final String stationId) {
    // Starts from the base class parameters and adds the search mode, station id and device id.
    // Map.put overwrites any equal keys set by the base.
    final Map<String, String> params = super.params(stationId);
    params.put("m", "search");
    params.put("stationid", stationId);

    params.put("devid", "YOUR_FUEL_PRICE_DEV_ID");
    return params;
  }

  @Override
  public final String url(final String stationId) {
    return UrlBuilder.concat(new StringBuilder(), super.url(stationId), "ralvetor/fuelPriceLists/");
  }
}
