/*
 * POSTs a customer info query to GetCustomerInfo.ws. buildParams turns a CustomerInfoParam into
 * form fields, adds the market country and the common params, and the reply is read as a
 * UserWrapper.
 */
package app.loyalty3;

import com.cynovia.mgcommon.webservice.HttpMethod;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.UserWrapper;

import app.annotations.Method;
import config.AppConfig;
import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

@Method(HttpMethod.POST)
public final class CustomerInfoRequest extends EncryptedFormRequest<CustomerInfoParam, UserWrapper> {
    @Override
    public final String url(CustomerInfoParam params) {
        return super.url(params).concat("GetCustomerInfo.ws");
    }

    @Override
    public final LinkedHashMap buildParams(CustomerInfoParam params) {
        LinkedHashMap<String, Object> retVal = new LinkedHashMap<>();
        // A null card id or username becomes an empty string rather than being left out, so both
        // keys are always present.
        retVal.put("cardid", params.getCardId() != null ? params.getCardId() : "");
        retVal.put("username", params.getUsername() != null ? params.getUsername() : "");
        // The password key is only added for a non-empty password, and the value goes through
        // encryptField together with the param's encrypted flag.
        if (params.getPassword() != null && params.getPassword().length() > 0) {
            retVal.put("password", EncryptedFormRequest.encryptField(params.getPassword(), params.getEncrypted()));
        }
        // Unlike BaseInfoRequest, there is no gb special case: the market country code always goes
        // through normalizeLocale.
        retVal.put("country_code", EncryptedFormRequest.normalizeLocale(AppConfig.currentMarket.getCountryCode()));
        // The language is copied from params as is, with no empty-string default.
        retVal.put("language", params.getLanguage());
        EncryptedFormRequest.addCommonParams(retVal, "GetCustomerInfo");
        return retVal;

    }

}
