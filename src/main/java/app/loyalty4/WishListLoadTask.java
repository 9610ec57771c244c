/*
 * Reads every wish-listed product from the repository's category-product table and returns that
 * list as the task result for the listener given at construction.
 */
package app.loyalty4;

import callback.DataListener;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class WishListLoadTask extends DatabaseTask {
    final CategoryRepository repository;

    WishListLoadTask(CategoryRepository categoryRepository, DataListener dataListener) {
        super(dataListener);
        this.repository = categoryRepository;
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        return CategoryRepository.getCategoryProductDao(repository).selectAllFromWishList();
    }
}
