/*
 * Reads all stored categories and attaches to each its stored products, so the listener receives
 * complete categories from one background database task.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataListener;

import java.sql.SQLException;
import java.util.List;

/**
 * Database task to load the offline categories and products
 */
final class LoadCategoriesTask extends DatabaseTask<Void, List<SolCategory>> {

    final CategoryRepository repository;

    LoadCategoriesTask(CategoryRepository repository, DataListener<List<SolCategory>> listener) {
        super(listener);
        this.repository = repository;
    }

    @Override
    protected List<SolCategory> dbOperation(Void... args) throws SQLException {
        List<SolCategory> categories = CategoryRepository.getCategoryDao(repository).selectAll();
        // One product query runs per category, so the work grows with the number of categories,
        // and an empty list skips the loop and returns as it is.
        for (SolCategory category : categories) {
            List<SolCategoryProduct> products = CategoryRepository.queryByCategory(repository, category);
            category.setCategoryProducts(products);
        }
        return categories;
    }
}
