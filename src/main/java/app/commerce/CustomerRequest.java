package app.commerce;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LodCredentialsManager;
import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;

import java.util.HashMap;
import java.util.Map;

/**
 * Commerce request made for the signed-in customer: it goes to the customer part of the service
 * and carries the customer's LOD access token.
 */
public class CustomerRequest<T> extends CommerceRequest<T> {

    /** The header the LOD access token travels in (LodAuthenticator renews it under this name). */
    private static final String LOD_AUTHENTICATION_HEADER = "Authorization-Token";

    /** The customer root, ending with a slash. */
    public static String getCustomerUrl() {
        return getBaseUrl() + "customer/";
    }

    /** The LOD access token header, left out while no credentials are held. */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        LodCredentials credentials = LodCredentialsManager.getInstance().getLodCredentials();
        if (credentials != null && credentials.getAccessToken() != null) {
            headers.put(LOD_AUTHENTICATION_HEADER, credentials.getAccessToken());
        }
        return headers;
    }

    public static Map<String, String> getParams() {
        return getDefaultParams();
    }
}
