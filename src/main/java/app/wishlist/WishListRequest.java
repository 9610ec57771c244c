/*
 * Base for the wish list requests: sent by POST with a JSON data type, to the parent's URL with
 * "WishList.ws" appended.
 */
package app.wishlist;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpDataType;
import com.cynovia.mgcommon.webservice.HttpMethod;
import request2.EncryptedFormRequest;

/**
 * Base request for the wish list service.
 *
 */
@Method(HttpMethod.POST)
public abstract class WishListRequest<P, L> extends EncryptedFormRequest<P, L> {
    @Override
    public String url(P params) {
        return super.url(params).concat("WishList.ws");
    }

    @Override
    public HttpDataType dataType() {
        return HttpDataType.JSON;
    }
}
