/*
 * Handles a successful remove-from-wish-list response. onSuccessBackground clears the product's
 * flag in the local category-product table, drops the cached wish-list responses and returns the
 * wrapper. onSuccessUi passes null data to the second listener.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import app.wishlist.DeleteWishListParams;
import app.wishlist.GetWishListRequest;
import callback.RefreshListener;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;
import com.cynovia.mgcommon.database.requestcache.MGRequestCacheUtil;
import request2.OnlineResponseListener;

import java.sql.SQLException;

final class RemoveWishListCallback extends OnlineResponseListener {
    final RefreshListener callback;
    final CategoryRepository repository;
    final DeleteWishListParams request;

    /**
     * The first listener goes to the superclass, and the second is the one notified from
     * onSuccessUi.
     */
    RemoveWishListCallback(CategoryRepository categoryRepository, RefreshListener refreshListener, RefreshListener refreshListener2, DeleteWishListParams deleteWishListParams) {
        super(refreshListener);
        this.repository = categoryRepository;
        this.callback = refreshListener2;
        this.request = deleteWishListParams;
    }

    @Override
    public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        CategoryProductsWrapper categoryProductsWrapper = (CategoryProductsWrapper) result;
        CategoryRepository.getCategoryProductDao(repository).updateWishListByProductCode(request.getItemId(), false);
        // Dropping the cached GetWishListRequest responses keeps a later wish-list fetch from
        // returning the list as it was before the removal.
        MGRequestCacheUtil.dbCleanCacheByWebService(GetWishListRequest.class);
        return categoryProductsWrapper;
    }

    @Override
    public final void onSuccessUi(Object result) {
        ListenerTracker.deliverData(callback, null);
    }
}
