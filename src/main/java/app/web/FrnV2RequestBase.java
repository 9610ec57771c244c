package app.web;

import com.cynovia.mgcommon.webservice.ResponseHandler;

import config.EnvironmentHolder;
import error.ServiceError;

/**
 * Base of the FRN v2 (fuel rewards network) requests: JSON answers under the FRN services root,
 * to which subclasses append their path.
 */
public abstract class FrnV2RequestBase<P> extends ResponseHandler<P, Object, ServiceError> {

    /** The FRN v2 services root, ending with a slash. */
    @Override
    public String url(P params) {
        return EnvironmentHolder.getBackendUrl() + "/frn/v2/";
    }
}
