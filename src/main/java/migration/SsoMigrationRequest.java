package migration;

import com.cynovia.mgcommon.webservice.HttpMethod;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.MigrationWrapper;

import app.annotations.Method;
import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

/**
 * Asks the loyalty server for the data a Sol user takes into SSO (card, date of birth, marketing
 * consents); the user signs in with the stored username and password.
 */
@Method(HttpMethod.POST)
public final class SsoMigrationRequest extends EncryptedFormRequest<SsoMigrationParam, MigrationWrapper> {

    @Override
    public final String url(SsoMigrationParam params) {
        return super.url(params).concat("GetMigrationInfo.ws");
    }

    @Override
    public final LinkedHashMap buildParams(SsoMigrationParam params) {
        LinkedHashMap<String, Object> retVal = new LinkedHashMap<>();
        retVal.put("username", params.getUsername() != null ? params.getUsername() : "");
        retVal.put("password", EncryptedFormRequest.encryptField(params.getPassword(), false));
        retVal.put("country_code", EncryptedFormRequest.normalizeLocale(params.getCountryCode()));
        retVal.put("language", EncryptedFormRequest.normalizeLocale(params.getLanguageCode()));
        EncryptedFormRequest.addCommonParams(retVal, "GetMigrationInfo");
        return retVal;
    }
}
