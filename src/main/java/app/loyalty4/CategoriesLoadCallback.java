package app.loyalty4;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.DataCallback;
import callback.RefreshCallback;

import java.util.List;

/**
 * Delivers the stored categories, then, once loading finishes, the categories fetched again from
 * the service with their products. The listener's finish is signalled only after that second
 * step, on success or failure.
 */
final class CategoriesLoadCallback extends DataCallback {
    final BaseCallback listener;
    final CategoryRepository repository;

    CategoriesLoadCallback(CategoryRepository categoryRepository, BaseCallback baseCallback, BaseCallback baseCallback2) {
        super(baseCallback);
        this.repository = categoryRepository;
        this.listener = baseCallback2;
    }

    @Override
    public final void onFinish() {
        CategoryRepository.fetchCategories(repository, new RefreshCallback(listener) {
            @Override
            public final void onRefresh(Object result) {
                ListenerTracker.deliverData(listener, (List) result);
                ListenerTracker.notifyFinish(listener);
            }

            @Override
            public final void onFailure(ServiceError serviceError) {
                super.onFailure(serviceError);
                ListenerTracker.notifyFinish(listener);
            }
        });
    }

    @Override
    public final void onData(Object result) {
        ListenerTracker.deliverResult(listener, (List) result);
    }
}
