package request2;

import com.cynovia.mgcommon.webservice.HttpBodyContentType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.cynovia.mgcommon.webservice.ResponseHandler;

import java.util.Map;

import config.EnvironmentHolder;
import error.ServiceError;

/**
 * Base of the requests that post a JSON body to the loyalty (Smart Online) API: subclasses give
 * the body and append their path to the backend host; L is the answer type the JSON is read into.
 */
public class JsonPostRequest<P, L> extends ResponseHandler<P, L, ServiceError> {

    @Override
    public HttpMethod method() {
        return HttpMethod.POST;
    }

    @Override
    public HttpBodyContentType bodyContent() {
        return HttpBodyContentType.APPLICATION_JSON;
    }

    @Override
    public Map<String, String> headers(P params) {
        Map<String, String> headers = super.headers(params);
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        return headers;
    }

    /** The backend host, without a trailing slash; subclasses append "/api/...". */
    @Override
    public String url(P params) {
        return EnvironmentHolder.getBackendUrl();
    }
}
