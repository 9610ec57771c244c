package app.loyalty4;

import callback.DataListener;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.List;

/**
 * Runs once every catalogue and wish list request has answered: marks the wished products in
 * storage and hands the products on to the listener.
 */
final class WishListMergeTask extends DatabaseTask {
    final CategoryRepository repository;
    final List products;
    final List wishList;

    WishListMergeTask(CategoryRepository repository, DataListener listener, List products, List wishList) {
        super(listener);
        this.repository = repository;
        this.products = products;
        this.wishList = wishList;
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        if (wishList != null && !wishList.isEmpty()) {
            CategoryRepository.getCategoryProductDao(repository).updateWishList(wishList, true);
        }
        return products;
    }
}
