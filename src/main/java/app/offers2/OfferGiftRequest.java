/*
 * Base for encrypted POST requests about gifts: subclasses add fields in buildBaseParams, and body
 * turns that map into JSON and encrypts it. The form parameters stay empty, so all data travels in
 * the encrypted body, which the fixed headers describe.
 */
package app.offers2;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.MotoristConfig;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.annotations.DataType;
import app.annotations.Method;
import app.json.GsonProvider;
import request2.EncryptedFormRequest;

@DataType(HttpDataType.JSON)
@Method(HttpMethod.POST)
@Instrumented
public abstract class OfferGiftRequest<P extends RequestParams, L> extends EncryptedFormRequest {
    @Override
    public final String body(Object requestParams) {
        Gson gson = GsonProvider.getGson();
        HashMap buildBaseParams = buildBaseParams((RequestParams) requestParams);
        // The JSON text is encrypted as a whole, so the password, already encrypted on its own, is
        // encrypted a second time inside it.
        return EncryptedFormRequest.encrypt(!(gson instanceof Gson) ? gson.toJson(buildBaseParams) : GsonInstrumentation.toJson(gson, buildBaseParams));
    }

    @Override
    public final Map headers(Object obj) {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("Content-Encoding", "x-sol-enc");
        return hashMap;
    }

    @Override
    public final LinkedHashMap buildParams(Object obj) {
        return new LinkedHashMap();
    }

    /**
     * Overrides must call this first to keep the supplier and credentials; it reads
     * MotoristConfig.solUser, which must be set.
     */
    protected HashMap buildBaseParams(RequestParams requestParams) {
        HashMap hashMap = new HashMap();
        hashMap.put("supplier", "EXAMPLE_SUPPLIER");
        hashMap.put("username", MotoristConfig.solUser.getUsername());
        hashMap.put("password", EncryptedFormRequest.encryptField(MotoristConfig.solUser.getPassword(), false));
        return hashMap;
    }
}
