package app.offers;

import com.cynovia.mgcommon.webservice.ResponseHandler;

import config.EnvironmentHolder;

/**
 * Base of the web services of the app's own API: their URLs start at the API root on the backend
 * host the environment (or the motorist.backend.url setting) gives.
 */
public class ApiRequestBase<P, L, E> extends ResponseHandler<P, L, E> {

    /** The backend host, without a trailing slash. */
    public static String getBaseUrl() {
        return EnvironmentHolder.getBackendUrl();
    }

    /** The API root; services append their path to it. */
    @Override
    public String url(P params) {
        return getBaseUrl() + "/gateway/v2/";
    }
}
