/*
 * Handles the category response: the background step may replace the stored categories, and the UI
 * step passes the list to CategoryRepository.fetchCategoryProducts. The superclass gets the first
 * listener, while the listener field keeps the second, which receives the product fetch result.
 */
package app.loyalty4;

import callback.RefreshListener;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.service.loyalty.listcatalogcategories.CategoryWrapper;
import request2.OnlineResponseListener;

import java.sql.SQLException;
import java.util.List;

final class CategoriesCallback extends OnlineResponseListener<CategoryWrapper> {

    final CategoryRepository repository;
    final RefreshListener<List<SolCategory>> listener;

    CategoriesCallback(CategoryRepository repository
            , RefreshListener<List<SolCategory>> listener
            , RefreshListener<List<SolCategory>> onlineListener) {
        super(listener);
        this.repository = repository;
        this.listener = onlineListener;
    }

    @Override
    public CategoryWrapper onSuccessBackground(CategoryWrapper data, Boolean online) throws SQLException {
        // Unboxing a null flag throws, and the stored categories are rewritten only when the flag
        // is false.
        if (!online) {
            CategoryRepository.getCategoryDao(repository).cleanAndInsert(data.getList());
        }
        return data;
    }

    @Override
    public void onSuccessUi(final CategoryWrapper data) {
        CategoryRepository.fetchCategoryProducts(repository, data.getList(), listener);
    }
}
