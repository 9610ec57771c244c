/*
 * Extends a data load. onData forwards the first result to the listener. onFinish then requests
 * the wish list, delivers it as data and only afterwards signals finish, and it also signals
 * finish on failure.
 */
package app.loyalty4;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;

import callback.DataCallback;
import callback.RefreshCallback;

import java.util.List;

final class CategoryRefreshCallback extends DataCallback {
    final BaseCallback listener;
    final CategoryRepository repository;

    CategoryRefreshCallback(CategoryRepository categoryRepository, BaseCallback baseCallback, BaseCallback baseCallback2) {
        super(baseCallback);
        this.repository = categoryRepository;
        this.listener = baseCallback2;
    }

    @Override
    public final void onFinish() {
        // The anonymous callback closes over the outer listener, so both results reach the same
        // receiver.
        RefreshCallback refreshCallback = new RefreshCallback(listener) {
            @Override
            public final void onRefresh(Object result) {
                List list = (List) result;
                ListenerTracker.deliverData(CategoryRefreshCallback.this.listener, list);
                // Finish is signalled after the data, so the receiver sees the wish list before
                // completion.
                ListenerTracker.notifyFinish(CategoryRefreshCallback.this.listener);
            }

            @Override
            public final void onFailure(ServiceError serviceError) {
                // The base failure handling runs first; notifyFinish still follows so the listener
                // is not left without a finish signal.
                super.onFailure(serviceError);
                ListenerTracker.notifyFinish(CategoryRefreshCallback.this.listener);
            }
        };
        CategoryRepository.fetchProducts(repository, refreshCallback);
    }

    @Override
    public final void onData(Object result) {
        List list = (List) result;
        ListenerTracker.deliverResult(listener, list);
    }
}
