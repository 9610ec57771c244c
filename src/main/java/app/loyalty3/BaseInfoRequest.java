/*
 * Builds the POST form request that fetches base info from the GetBaseInfo.ws endpoint. It takes
 * no caller parameters (Void): country and language both come from AppConfig.currentMarket when
 * the params are built. A failure maps to SmartOnlineErrorResponse.
 */
package app.loyalty3;

import com.cynovia.mgcommon.webservice.HttpMethod;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;

import app.annotations.Method;
import config.AppConfig;
import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

@Method(HttpMethod.POST)
public final class BaseInfoRequest extends EncryptedFormRequest<Void, SmartOnlineErrorResponse> {
    @Override
    public final LinkedHashMap buildParams(Void params) {
        LinkedHashMap<String, Object> retVal = new LinkedHashMap<>();
        String countryCode;
        // for "gb" the language code is sent as the country code
        if ("gb".equalsIgnoreCase(AppConfig.currentMarket.getCountryCode())) {
            countryCode = AppConfig.currentMarket.getLanguageCode();
        } else {
            countryCode = AppConfig.currentMarket.getCountryCode();
        }
        retVal.put("country_code", countryCode);
        retVal.put("language", AppConfig.currentMarket.getLanguageCode());
        // The common params are added last under the action name GetBaseInfo, so in the
        // LinkedHashMap's insertion order they follow country_code and language.
        EncryptedFormRequest.addCommonParams(retVal, "GetBaseInfo");
        return retVal;
    }

    @Override
    public final Integer cacheSecs() {
        return 0; // No cache
    }

    @Override
    public final String url(Void params) {
        // The request has no params, so null is passed to super.url, and the endpoint name is
        // appended to the base URL it returns.
        return super.url(null).concat("GetBaseInfo.ws");
    }
}
