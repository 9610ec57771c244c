/*
 * Builds a POST form request whose URL is the base URL from EncryptedFormRequest with
 * "DradaTix.ws" appended. buildParams turns a LoyaltyDradaTixParam into ordered form fields, and a
 * signature field comes last.
 */
package app.dradatix;

import com.cynovia.mgcommon.webservice.HttpMethod;

import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.LoyaltyDradaTixParam;
import request2.EncryptedFormRequest;

import java.util.LinkedHashMap;

/**
 * Encrypted POST form request to the DradaTix.ws endpoint.
 */
public final class DradaTixRequest extends EncryptedFormRequest {

    private static final String VERSION = "2.4";

    @Override
    public final String url(Object params) {
        return super.url(params) + "DradaTix.ws";
    }

    @Override
    public final LinkedHashMap<String, String> buildParams(Object rawParams) {
        // rawParams must be a LoyaltyDradaTixParam; any other type throws ClassCastException here.
        LoyaltyDradaTixParam params = (LoyaltyDradaTixParam) rawParams;

        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();

        parameters.put("migration_token", "");
        parameters.put("country_code", normalizeLocale(params.getCountryCode()));
        parameters.put("language", params.getLanguage());
        parameters.put("password", params.getPassword());
        parameters.put("username", params.getUsername());
        parameters.put("version", VERSION);
        // computeSignature is evaluated before put, so it sees the six earlier fields but not
        // "key" itself. LinkedHashMap keeps insertion order, which leaves "key" as the last field.
        parameters.put("key", computeSignature("DradaTix.ws", parameters));

        return parameters;
    }

    @Override
    public final HttpMethod method() {
        return HttpMethod.POST;
    }
}
