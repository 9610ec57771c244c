/*
 * Runs a database task that reads the stored products of one category through
 * CategoryRepository.queryByCategory and hands the list to the given listener. A SQLException from
 * the query is thrown out of dbOperation to the DatabaseTask superclass.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataListener;

import java.sql.SQLException;
import java.util.List;

final class CategoryProductsTask extends DatabaseTask<Void, List<SolCategoryProduct>> {

    final CategoryRepository repository;
    final SolCategory category;

    CategoryProductsTask(CategoryRepository repository, DataListener<List<SolCategoryProduct>> listener, SolCategory category) {
        super(listener);
        this.repository = repository;
        this.category = category;
    }

    @Override
    protected List<SolCategoryProduct> dbOperation(Void... args) throws SQLException {
        return CategoryRepository.queryByCategory(repository, category);
    }
}
