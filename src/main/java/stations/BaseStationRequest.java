package stations;

import app.offers.ApiRequestBase;
import com.cynovia.common.service.apigee.Fault;

import java.util.Map;

/**
 * Base of the requests to the station locator service: its url is the service root under the
 * locator path, and the parameters start from the common ones.
 */
public abstract class BaseStationRequest<P, R> extends ApiRequestBase<P, R, Fault> {

    @Override
    public String url(P param) {
        return super.url(param) + "ralvetor/";
    }

    @Override
    public Map<String, String> params(P param) {
        return super.params(param);
    }
}
