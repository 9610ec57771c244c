/*
 * Describes a JSON GET for gifts at the environment's backend URL plus /rest/offers/gifts, sending
 * the product ids as a single productId parameter.
 */
package app.offers2;

import error.ServiceError;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGiftsWrapper;
import com.applause.android.util.Strings;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import app.annotations.DataType;
import app.annotations.Method;
import config.EnvironmentHolder;

@DataType(HttpDataType.JSON)
@Method(HttpMethod.GET)
public final class GiftsRequest extends ResponseHandler<Object, SmilesGiftsWrapper, ServiceError> {
    @Override
    public final String url(Object obj) {
        return EnvironmentHolder.getBackendUrl() + "/rest/offers/gifts";
    }

    @Override
    public final Map params(Object requestParams) {
        Map params = new LinkedHashMap();
        // Ids are joined with commas, so 12 and 34 give 12,34 and an empty list gives an empty
        // string; the argument must be ProductIdsParams.
        params.put("productId", String.join(",", ((ProductIdsParams) requestParams).getProductIds()));
        return params;
    }
}
