/*
 * Builds the query parameters and URL for a distance matrix call. params starts from the base
 * class map and adds a fixed "m" value, the language and the units. It also adds the origins and
 * destinations, each written as "lat,lng" pairs joined by semicolons. One formatter, built in the
 * constructor, writes every coordinate. url appends the distance matrix path to the base URL.
 */
package app.ralvetor.distance;

import app.offers.ApiRequestBase;

import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceLatLng;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixParam;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixUnit;
import com.telnono.motoristphoenix.service.ralvetor.matrix.DistanceMatrixWrapper;
import com.cynovia.common.service.apigee.Fault;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Map;



import urls.UrlBuilder;

public final class DistanceMatrixRequest extends ApiRequestBase<DistanceMatrixParam, DistanceMatrixWrapper, Fault> {

	/** The decimal formatter */
	private DecimalFormat formatter;

	/**
	 * Basic constructor
	 */
	public DistanceMatrixRequest() {
		super();
		// The pattern gives at least one integer digit, up to twelve fraction digits and no
		// grouping, and it drops trailing zeros: 40.50 gives "40.5" and 3.0 gives "3".
		formatter = new DecimalFormat("##0.############");
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		// A locale whose decimal separator is a comma would turn 40.5 into "40,5", which clashes
		// with the comma between latitude and longitude.
		symbols.setDecimalSeparator('.');
		formatter.setDecimalFormatSymbols(symbols);
	}

	@Override
	public final Map<String, String> params(final DistanceMatrixParam param) {
		Map<String, String> paramsMap = super.params(param);
		paramsMap.put("m", "search");
		paramsMap.put("language", param.getLanguage());
		// Any unit other than IMPERIAL is sent as metric; getUnits() must be non-null because
		// equals is called on it.
		paramsMap.put("units", param.getUnits().equals(DistanceMatrixUnit.IMPERIAL) ? "imperial" : "metric");
		if (param.getOrigins() != null) {
			String origins = "";
			for (DistanceLatLng latLng : param.getOrigins()) {
				// Only the first pair has no leading separator, so origins (40.5, -3.25) and (41,
				// 2) give "40.5,-3.25;41,2".
				if (origins.isEmpty()) {
					origins = new StringBuilder(origins).append(formatter.format(latLng.getLatitude())).append(",").append(formatter.format(latLng.getLongitude())).toString();
				}
				else {
					origins = new StringBuilder(origins).append(";").append(formatter.format(latLng.getLatitude())).append(",").append(formatter.format(latLng.getLongitude())).toString();
				}
			}
			// An empty list leaves the key out instead of sending an empty value.
			if (!origins.isEmpty()) {
				paramsMap.put("origins", origins);
			}
		}

		// Destinations follow the same joining and omission rules as origins.
		if (param.getDestinations() != null) {
			String destinations = "";
			for (DistanceLatLng latLng : param.getDestinations()) {
				if (destinations.isEmpty()) {
					destinations = new StringBuilder(destinations).append(formatter.format(latLng.getLatitude())).append(",").append(formatter.format(latLng.getLongitude())).toString();
				}
				else {
					destinations = new StringBuilder(destinations).append(";").append(formatter.format(latLng.getLatitude())).append(",").append(formatter.format(latLng.getLongitude())).toString();
				}
			}
			if (!destinations.isEmpty()) {
				paramsMap.put("destinations", destinations);
			}
		}
		return paramsMap;
	}

	@Override
	public final String url(final DistanceMatrixParam param) {
		return UrlBuilder.build(new StringBuilder(), super.url(param), "ralvetor/distanceMatrix/");
	}
}
