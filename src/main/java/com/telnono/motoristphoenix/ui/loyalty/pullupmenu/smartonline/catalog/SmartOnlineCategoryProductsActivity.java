/*
 * Lists the products of one catalogue category, with the signed-in user's point balance above
 * them. The category id and name come from the intent extras read at the end of onCreateInternal.
 * loadProducts fetches the products on resume and on every connection change, feeds them to a
 * CategoryProductsAdapter and switches between the loader, the list and the empty views through
 * setLoading. Tapping a product opens the details screen with the product and the category name.
 * Subclasses can replace readIntentExtras and the connection hooks to reuse the screen for other
 * lists.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import callback.DataCallback;
import callback.SimpleCallback;
import app.loyalty4.OfferUtils;
import app.loyalty4.SolLoyaltyService;
import error.ServiceError;
import util.StringUtils;

public class SmartOnlineCategoryProductsActivity extends BaseActionBarActivity implements CategoryProductsAdapter.OnProductClickListener {

    protected CategoryProductsAdapter adapter;
    protected RecyclerView recyclerView;
    protected View loaderView;

    protected RelativeLayout containerLayout;
    protected MGTextView balanceLabel;
    protected MGTextView balanceValue;
    protected MGTextView updatedText;

    protected LinearLayout emptyLayout;
    protected MGTextView emptyTitle;
    protected MGTextView emptyText;
    protected ImageView emptyImage;

    /**
     * Null until readIntentExtras finds it; while it is null or empty, loadProducts sends no
     * request.
     */
    private String categoryId;
    private String categoryName = "";

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_sol_category_products;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        containerLayout = findViewById(R.id.category_products_user_layout);
        balanceLabel = findViewById(R.id.user_balance_label);
        balanceValue = findViewById(R.id.user_balance_value);
        updatedText = findViewById(R.id.user_updated_text);
        recyclerView = findViewById(R.id.category_products_recycler_view);
        emptyLayout = findViewById(R.id.category_products_empty_layout);
        emptyTitle = findViewById(R.id.empty_title);
        emptyText = findViewById(R.id.empty_text);
        emptyImage = findViewById(R.id.empty_image_view);
        loaderView = findViewById(R.id.category_products_loader_view);

        adapter = new CategoryProductsAdapter(this);
        adapter.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerDividerItemDecoration(this));
        emptyTitle.setText(T.solCatalog.catalogEmptyTitle);
        emptyText.setText(T.solCatalog.catalogEmptyContent);
        // readIntentExtras runs last, after every view is bound and the adapter attached, because
        // it writes to the title, balance and container views; subclasses that override it rely on
        // the same order.
        readIntentExtras();
    }

    @Override
    public void onConnected() {
        // Products load both here and in onDisconnected, but the loyalty login for a signed-in
        // user is only started when connected.
        loadProducts();
        if (MotoristConfig.solUser != null) {
            SolLoyaltyService.loginToLoyalty(new ProductsUserCallback(this),false);
        }
    }

    @Override
    public void onDisconnected() {
        loadProducts();
    }

    protected void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            categoryId = extras.getString("categoryId");
            categoryName = extras.getString("categoryName");
            if (!StringUtils.isEmpty(categoryName)) {
                titleView.setText(categoryName);
                titleView.setAllCaps(true);
            }
        }
        showUserBalance();
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        loadProducts();
        if (MotoristConfig.solUser != null) {
            SolLoyaltyService.loginToLoyalty(new ProductsUserCallback(this),false);
        }
    }

    /**
     * Loading hides the list and shows the loader; finishing hides the loader and shows either the
     * list or the empty layout depending on whether the adapter holds products, so zero products
     * bring up the empty title and text.
     */
    protected final void setLoading(boolean loading) {
        if (loading) {
            recyclerView.setVisibility(View.GONE);
            int loaderVisibility = View.VISIBLE;
            loaderView.setVisibility(loaderVisibility);
        } else {
            boolean isEmpty = adapter.isProductListEmpty();
            int recyclerViewVisibility = isEmpty ? View.GONE : View.VISIBLE;
            recyclerView.setVisibility(recyclerViewVisibility);
            int emptyLayoutVisibility = isEmpty ? View.VISIBLE : View.GONE;
            emptyLayout.setVisibility(emptyLayoutVisibility);
            int loaderVisibility = View.GONE;
            loaderView.setVisibility(loaderVisibility);
        }
    }

    /**
     * Builds a SolCategory from the stored id and name and asks the service for its products;
     * onStart and onFinish wrap the request with setLoading, and onResult hands the list to the
     * adapter first because the balance-area decision reads the adapter's emptiness.
     */
    private void loadProducts() {
        if (categoryId != null && !categoryId.isEmpty()) {
            SolCategory category = new SolCategory(categoryId, categoryName);
            SimpleCallback<List<SolCategoryProduct>> callback = new SimpleCallback<List<SolCategoryProduct>>(0) {
                @Override
                public void onResult(List<SolCategoryProduct> result) {
                    adapter.setProducts(result);
                    // The balance area shows only for a signed-in user with at least one product.
                    if (MotoristConfig.solUser == null) {
                        containerLayout.setVisibility(View.GONE);
                    } else {
                        containerLayout.setVisibility(!adapter.isProductListEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onStart() {
                    setLoading(true);
                }

                @Override
                public void onFinish() {
                    setLoading(false);
                }

                @Override
                public void onFailure(ServiceError error) {
                    // On an expired session the auto-logout is tracked and the loyalty account
                    // refreshed before returning to the home screen with a login error; other
                    // failures get no further handling in this callback.
                    error.setListener(null);
                    if (OfferUtils.isSessionExpired(error)) {
                        OfferUtils.trackAutoLogout(error);
                        SolLoyaltyService.refreshLoyaltyAccount(new DataCallback() {
                            @Override
                            public void onData(Object object) {
                                HomeActivity.startWithLoginError(SmartOnlineCategoryProductsActivity.this);
                            }
                        });
                    }
                }
            };
            SolLoyaltyService.loadCategoryProducts(category, callback);
        }
    }

    private void showUserBalance() {
        if (MotoristConfig.solUser != null) {
            balanceLabel.setText(T.solShellShop.pointBalance);
            balanceValue.setText(String.valueOf(MotoristConfig.solUser.getPointBalanceMinusPending()));
            updatedText.setText(T.solShellShop.textLastUpdate);
        } else {
            containerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point that lets other classes in the package redraw the balance from the cached
     * signed-in user.
     */
    static void refreshUserBalance(SmartOnlineCategoryProductsActivity activity) {
        activity.showUserBalance();
    }

    @Override
    public void onProductClick(SolCategoryProduct product) {
        // The current category name travels with the product so the details screen can use it as
        // its title.
        String name = categoryName;
        Intent intent = new Intent(
                this, SmartOnlineCategoryProductDetailsActivity.class);
        intent.putExtra("categoryProduct", product);
        intent.putExtra("categoryName", name);
        startActivityForResult(intent, 777);
    }

    /**
     * category must not be null; its id and name become the extras that readIntentExtras reads
     * back.
     */
    public static void start(FragmentActivity context, SolCategory category) {
            Intent intent = new Intent(context, SmartOnlineCategoryProductsActivity.class);
            intent.putExtra("categoryId", category.getCategoryId());
            intent.putExtra("categoryName", category.getCategoryName());
            context.startActivityForResult(intent, 777);
    }
}
