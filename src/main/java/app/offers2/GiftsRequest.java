package app.offers2;

import com.norvavo.android.util.Strings;
import com.cynovia.common.Environment;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import app.annotations.DataType2;
import app.annotations.Method;
import config.EnvironmentHolder;

/**
 * GET request for gift offers for a set of product ids.
 */
@DataType2(HttpDataType.JSON)
@Method(HttpMethod.GET)
public final class GiftsRequest extends ResponseHandler {
    @Override
    public final String url(Object obj) {
        ProductIdsParams productIdsParams = (ProductIdsParams) obj;
        // PROD and UAT both use the live host; every other environment group goes to the
        // acceptance host.
        if (EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.PROD || EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.UAT) {
            return "https://www.airmiles.nl/rest/offers/gifts";
        }
        return "https://acceptatie.airmiles.nl/rest/offers/gifts";
    }

    @Override
    public final Map params(Object obj) {
        Map params = new LinkedHashMap();
        // Ids are sent as one comma-joined value, for example ["12","34"] becomes "12,34".
        params.put("productId", String.join(",", ((ProductIdsParams) obj).getProductIds()));
        return params;
    }
}
