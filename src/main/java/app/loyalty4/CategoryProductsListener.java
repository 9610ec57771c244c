/*
 * Collects products for a batch of categories that share one AtomicInteger counter and one result
 * list. It calls the listener with that list only after every category has answered.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import callback.RefreshCallback;
import com.cynovia.mgcommon.core.listener.Listener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class CategoryProductsListener extends RefreshCallback<List<SolCategoryProduct>> {
    final List products;
    final SolCategory category;
    final RefreshCallback listener;
    final AtomicInteger pendingCount;

    CategoryProductsListener(Listener parent
            , SolCategory category
            , AtomicInteger pendingCount
            , RefreshCallback listener
            , ArrayList products) {
        super(parent);
        this.category = category;
        this.pendingCount = pendingCount;
        this.listener = listener;
        this.products = products;
    }

    @Override
    public void onRefresh(List<SolCategoryProduct> result) {
        // The products are stored on the category itself. With a counter of 3, the third reply
        // takes it to 0 and delivers the list, and any later reply goes below 0 and delivers
        // nothing.
        category.setCategoryProducts(result);
        // deliver once every pending category has its products
        if (pendingCount.decrementAndGet() == 0) {
            listener.onRefresh(products);
        }
    }
}
