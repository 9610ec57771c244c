/*
 * Loads one category's products in two stages. First the stored products reach the listener
 * through onData. Then onFinish asks the repository for fresh products of the same category and
 * passes them on. The listener gets a finish notice after either outcome of the second stage.
 */
package app.loyalty4;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.RefreshCallback;
import callback.FullCallback;
import error.ServiceError;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.cynovia.mgcommon.core.listener.Listener;

import java.util.Collections;
import java.util.List;

final class CategoryProductsCallback extends DataCallback<List<SolCategoryProduct>> {

    final SolCategory category;
    final CategoryRepository repository;
    final FullCallback<List<SolCategoryProduct>> listener;

    CategoryProductsCallback(CategoryRepository repository
            , Listener dataListener
            , FullCallback<List<SolCategoryProduct>> listener
            , SolCategory category) {
        super(dataListener);
        this.repository = repository;
        this.listener = listener;
        this.category = category;
    }

    @Override
    public void onData(List<SolCategoryProduct> data) {
        ListenerTracker.deliverResult(listener, data);
    }

    @Override
    public void onFinish() {
        // The repository takes a list, so the single category is wrapped, and the reply is read
        // back at index 0, which needs a non-empty list.
        List<SolCategory> categories = Collections.singletonList(category);
        RefreshCallback<List<SolCategory>> onlineCallback = new RefreshCallback<List<SolCategory>>(listener) {

            @Override
            public void onRefresh(List<SolCategory> data) {
                ListenerTracker.deliverData(CategoryProductsCallback.this.listener, data.get(0).getCategoryProducts());
                ListenerTracker.notifyFinish(CategoryProductsCallback.this.listener);
            }

            @Override
            public void onFailure(ServiceError error) {
                // notifyFinish still follows, so the listener hears that the load has ended on
                // failure as well as on success.
                super.onFailure(error);
                ListenerTracker.notifyFinish(CategoryProductsCallback.this.listener);
            }
        };
        CategoryRepository.fetchCategoryProducts(repository, categories, onlineCallback);
    }
}
