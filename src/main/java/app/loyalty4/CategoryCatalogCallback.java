/*
 * Receives one category's product list and passes it to the delegate's onRefresh. On failure it
 * keeps the base failure handling and also records an analytics error tagged with the category.
 */
package app.loyalty4;

import analytics2.AnalyticsTracker;
import app.category.CategoryRequest;
import error.ServiceError;
import callback.RefreshCallback;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;
import com.cynovia.mgcommon.core.listener.Listener;
import request2.CallbackResponseListener;

import java.util.HashMap;

final class CategoryCatalogCallback extends CallbackResponseListener {

    final RefreshCallback delegate;
    final CategoryRequest request;

    CategoryCatalogCallback(Listener listener, RefreshCallback delegate, CategoryRequest request) {
        super(listener);
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public final void onSuccessUi(Object result) {
        CategoryProductsWrapper wrapper = (CategoryProductsWrapper) result;
        delegate.onRefresh(wrapper.getList());
    }

    @Override
    public final void onFailure(ServiceError error) {
        super.onFailure(error);
        HashMap params = new HashMap();
        // A null category id is reported as an empty string, so the map never holds null for
        // "catId".
        params.put("catId", request.getCategoryId() != null ? request.getCategoryId() : "");
        params.put("APIVersion", "1.19");
        AnalyticsTracker.getInstance().addError("loyaltyCatalogError", error, params);
    }

    @Override
    public final String getName() {
        // Fixed identifier returned by getName; it does not depend on the request.
        return "LoyaltyListCategoryProductsWebService";
    }
}
