/*
 * Handles a successful add-to-wish-list response. onSuccessBackground flags the product in the
 * local category-product table, drops the cached wish-list responses and returns the response
 * wrapper unchanged. onSuccessUi passes null data to the second listener.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import app.wishlist.AddWishListParams;
import app.wishlist.GetWishListRequest;
import callback.RefreshListener;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;
import com.cynovia.mgcommon.database.requestcache.MGRequestCacheUtil;
import request2.OnlineResponseListener;

import java.sql.SQLException;

final class AddWishListCallback extends OnlineResponseListener {
    final CategoryRepository repository;
    final RefreshListener callback;
    final AddWishListParams request;

    /**
     * The first listener goes to the superclass, and the second is the one notified from
     * onSuccessUi.
     */
    AddWishListCallback(CategoryRepository categoryRepository, RefreshListener refreshListener, RefreshListener refreshListener2, AddWishListParams addWishListParams) {
        super(refreshListener);
        this.repository = categoryRepository;
        this.callback = refreshListener2;
        this.request = addWishListParams;
    }

    @Override
    public final void onSuccessUi(Object result) {
        ListenerTracker.deliverData(callback, null);
    }

    @Override
    public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        CategoryProductsWrapper categoryProductsWrapper = (CategoryProductsWrapper) result;
        // Marks the product named by the request's item id as wish-listed; the remove callback
        // writes false here instead.
        CategoryRepository.getCategoryProductDao(repository).updateWishListByProductCode(request.getItemId(), true);
        MGRequestCacheUtil.dbCleanCacheByWebService(GetWishListRequest.class);
        return categoryProductsWrapper;
    }
}
