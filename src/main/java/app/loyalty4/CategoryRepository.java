/*
 * Process-wide holder of the category and category-product DAOs, which the package's callbacks and
 * tasks reach through static accessors that take the instance. It starts category loading on a
 * background task and requests the catalogue's categories. It then fans out one product request
 * per category, plus one wish-list request when a user is logged in, and all of them report to
 * shared counters and result lists. Requests take country and language from the current market
 * and, when a user is present, that user's card id and password.
 */
package app.loyalty4;

import app.category.CategoryRequest;
import catalog.CatalogCategoriesRequest;
import catalog.CatalogRequestParams;
import app.shop.categories.CategoryWebService;
import config.AppConfig;
import app.wishlist.GetWishListParams;
import app.wishlist.GetWishListRequest;
import app.wishlist.ProductsRequestParams;
import callback.BaseCallback;
import callback.RefreshCallback;
import callback.RefreshListener;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.database.dao.loyalty.SolCategoryDao;
import com.telnono.motoristphoenix.database.dao.loyalty.SolCategoryProductDao;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.listcategoryproducts.CategoryProductsWrapper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import request2.CallbackResponseListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@Instrumented
public final class CategoryRepository {
    private static CategoryRepository instance;
    private SolCategoryProductDao categoryProductDao;
    private SolCategoryDao categoryDao;

    /**
     * Fires all requests at once without waiting. Each category gets its own CategoryWebService
     * call, whose listener shares remainingCategories (starting at the category count) and
     * catalogListener. With a user logged in, the wish-list callback shares pendingRequests and
     * the products list. For 3 categories and a user, remainingCategories starts at 3 and
     * pendingRequests at 2.
     */
    static void fetchCategoryProducts(CategoryRepository categoryRepository, List list, RefreshListener refreshListener) {
        // one pending source for the catalog, plus one for the wish list when a user is logged in
        AtomicInteger pendingRequests = new AtomicInteger((MotoristConfig.solUser == null) ? 1 : 2);
        ArrayList products = new ArrayList();
        ArrayList categories = new ArrayList(list);
        ListCallback listener = new ListCallback(refreshListener);
        if (MotoristConfig.solUser != null) {
            fetchProductsFromService(new MergeListsCallback(categoryRepository, refreshListener, products, pendingRequests, categories, listener));
        }
        CountdownCallback catalogListener = new CountdownCallback(categoryRepository, refreshListener, pendingRequests, products, listener);
        AtomicInteger remainingCategories = new AtomicInteger(categories.size());
        // The loop and every per-category listener share this copy, while categories goes to the
        // wish-list merge callback.
        ArrayList categoriesCopy = new ArrayList(categories);
        for (SolCategory solCategory : (ArrayList<SolCategory>) categoriesCopy) {
            CategoryProductsListener productsListener = new CategoryProductsListener(catalogListener, solCategory, remainingCategories, catalogListener, categoriesCopy);
            CategoryRequest request = new CategoryRequest();
            request.setCategoryId(solCategory.getCategoryId());
            SolUser solUser = MotoristConfig.solUser;
            // Without a logged-in user the category request is sent with no card id or password.
            if (solUser != null) {
                request.setCardId(solUser.getCardId());
                request.setPassword(MotoristConfig.solUser.getPassword());
            }
            request.setCountryCode(AppConfig.currentMarket.getCountryCode());
            request.setLanguageCode(AppConfig.currentMarket.getLanguageCode());
            // The same listener is passed twice, once as the base listener and once as the
            // delegate that receives the product list.
            new CategoryWebService().execute(request, new CategoryCatalogCallback(productsListener, productsListener, request));
        }
    }

    static List queryByCategory(CategoryRepository categoryRepository, SolCategory solCategory) throws SQLException {
        // Reads the stored products of one category from the local table, using only the category
        // id as the key.
        return categoryRepository.categoryProductDao.selectByCategory(solCategory.getCategoryId());
    }

    /**
     * Requests the logged-in user's wish list and hands the response's list to onRefresh.
     * MotoristConfig.solUser must be non-null, because its card id and password are read without a
     * check.
     */
    private static void fetchProductsFromService(RefreshCallback refreshCallback) {
        ProductsRequestParams getWishListParams = new GetWishListParams();
        getWishListParams.setCardId(MotoristConfig.solUser.getCardId());
        getWishListParams.setPassword(MotoristConfig.solUser.getPassword());
        getWishListParams.setLanguageCode(AppConfig.currentMarket.getLanguageCode());
        new GetWishListRequest().execute(getWishListParams, new CallbackResponseListener(refreshCallback) {
            @Override
            public final void onSuccessUi(Object result) {
                CategoryProductsWrapper wrapper = (CategoryProductsWrapper) result;
                refreshCallback.onRefresh(wrapper.getList());
            }
        });
    }

    private CategoryRepository() {
        this.categoryProductDao = new SolCategoryProductDao();
        this.categoryDao = new SolCategoryDao();
    }

    /**
     * Created on the first call and reused afterwards, so the constructor builds both DAOs only
     * once.
     */
    public static CategoryRepository getInstance() {
        if (instance == null) {
            instance = new CategoryRepository();
        }
        return instance;
    }

    public final void loadCategories(BaseCallback baseCallback) {
        // The caller's callback is passed twice: as the base listener and as the receiver of the
        // loaded categories.
        CategoriesLoadCallback categoriesLoadCallback = new CategoriesLoadCallback(this, baseCallback, baseCallback);
        AsyncTaskInstrumentation.execute(new LoadCategoriesTask(this, categoriesLoadCallback), new Void[0]);
    }

    static SolCategoryDao getCategoryDao(CategoryRepository categoryRepository) {
        return categoryRepository.categoryDao;
    }

    static void fetchProducts(CategoryRepository categoryRepository, RefreshCallback refreshCallback) {
        // Despite the name, this only requests the wish list through fetchProductsFromService.
        fetchProductsFromService(refreshCallback);
    }

    /**
     * Fetches the catalogue's categories from the service; CategoriesCallback stores them and
     * loads each category's products before the callback gets the categories.
     */
    static void fetchCategories(CategoryRepository categoryRepository, RefreshCallback refreshCallback) {
        CatalogRequestParams params = new CatalogRequestParams();
        params.setCountryCode(AppConfig.currentMarket.getCountryCode());
        params.setLanguage(AppConfig.currentMarket.getLanguageCode());
        new CatalogCategoriesRequest().execute(params, new CategoriesCallback(categoryRepository, refreshCallback, refreshCallback));
    }

    static SolCategoryProductDao getCategoryProductDao(CategoryRepository categoryRepository) {
        return categoryRepository.categoryProductDao;
    }
}
