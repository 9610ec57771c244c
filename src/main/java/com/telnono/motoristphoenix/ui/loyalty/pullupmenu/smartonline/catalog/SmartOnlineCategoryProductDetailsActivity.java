/*
 * Shows one catalogue product with its image, points, optional money part and HTML description. A
 * signed-in user can also add the product to the wish list or remove it, and can open the
 * redemption screen when the product can be redeemed in the app. The product arrives serialized in
 * the launching intent and is kept in the product field. That field is the source for every view
 * and also the state that wish-list actions change. Package-level static helpers expose the
 * product, the balance view and the wish-list button state to other classes in the package.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;

import config.AppConfig;
import app.loyalty4.SolLoyaltyService;
import util.StringUtils;
import app.wishlist.AddWishListParams;
import app.wishlist.DeleteWishListParams;

public class SmartOnlineCategoryProductDetailsActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Null until onCreateInternal finds a serialized product in the intent extras; both onClick
     * branches check for null before using it.
     */
    private SolCategoryProduct product;
    private PhoenixImageView productImage;
    private RelativeLayout userInfoLayout;
    private MGTextView balanceLabel;
    private MGTextView updatedText;
    private MGTextView balanceValue;
    private MGTextView productTitle;
    private MGTextView pointsValue;
    private MGTextView pointsUnit;
    private MGTextView moneyValue;
    private MGTextView moneyUnit;
    private MGTextView descriptionView;
    private PhoenixTextViewLoading redeemButton;

    /**
     * true swaps the wish-list button for the loading view while a request runs, and false swaps
     * back, so the button is gone and can't be tapped again mid-request.
     */
    static void setWishListLoading(SmartOnlineCategoryProductDetailsActivity smartOnlineCategoryProductDetailsActivity, boolean isLoading) {
        if(isLoading) {
            smartOnlineCategoryProductDetailsActivity.secondaryButton.setVisibility(View.GONE);
            smartOnlineCategoryProductDetailsActivity.loadingView.setVisibility(View.VISIBLE);
        } else {
            smartOnlineCategoryProductDetailsActivity.secondaryButton.setVisibility(View.VISIBLE);
            smartOnlineCategoryProductDetailsActivity.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the product's wish-list flag and the button's selected state in step; onClick reads
     * that flag to choose between removing and adding, so both must change together after a
     * wish-list request succeeds.
     */
    static void setWishListState(SmartOnlineCategoryProductDetailsActivity smartOnlineCategoryProductDetailsActivity, boolean isInWishList) {
        smartOnlineCategoryProductDetailsActivity.product.setInWishList(isInWishList);
        smartOnlineCategoryProductDetailsActivity.product.getCode();
        smartOnlineCategoryProductDetailsActivity.product.isInWishList();
        smartOnlineCategoryProductDetailsActivity.secondaryButton.setSelected(isInWishList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_sol_category_product_details;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        productImage = findViewById(R.id.product_details_image);
        userInfoLayout = findViewById(R.id.user_info_layout);
        balanceLabel = findViewById(R.id.user_balance_label);
        updatedText = findViewById(R.id.user_updated_text);
        balanceValue = findViewById(R.id.user_balance_value);
        productTitle = findViewById(R.id.product_title);
        pointsValue = findViewById(R.id.product_points_value);
        pointsUnit = findViewById(R.id.product_points_unit);
        descriptionView = findViewById(R.id.product_details_description);
        redeemButton = findViewById(R.id.product_details_button);
        moneyValue = findViewById(R.id.product_money_value);
        moneyUnit = findViewById(R.id.product_money_unit);
        redeemButton.setOnClickListener(this);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            Serializable categoryProduct = extras.getSerializable("categoryProduct");
            // Both a product and a category name extra must be present, otherwise none of the
            // product views are filled in.
            if (categoryProduct != null && extras.getSerializable("categoryName") != null) {

                product = (SolCategoryProduct) categoryProduct;
                String categoryName = extras.getString("categoryName");
                // An empty or missing category name leaves the title view untouched.
                if (!StringUtils.isEmpty(categoryName)) {
                    titleView.setText(categoryName);
                    titleView.setAllCaps(true);
                }
                subTitleView.setText(product.getName());
                subTitleView.setAllCaps(true);
                subTitleView.setVisibility(View.VISIBLE);
                productImage.setImageUrl(product.getThumbnailUrl());
                productTitle.setText(product.getName());
                pointsValue.setText(String.valueOf(product.getPoints()));
                pointsUnit.setText(T.solCatalog.points);
                // The money part is shown only when it parses to a nonzero number: an empty
                // string, "0" or "0.00" (parsed to 0) and unparsable text such as "abc"
                // (NumberFormatException) all hide both money views, while "2.50" shows them.
                if (!product.getMoney().isEmpty()) {
                    try {
                        Float moneyFloat = Float.parseFloat(product.getMoney());
                        if (moneyFloat == 0) {
                            moneyValue.setVisibility(View.GONE);
                            moneyUnit.setVisibility(View.GONE);
                        } else  {
                            String money = product.getMoney();
                            moneyValue.setVisibility(View.VISIBLE);
                            moneyUnit.setVisibility(View.VISIBLE);
                            // With symbol position 0 the relative layout is rearranged so the unit
                            // follows the points unit and the value follows the unit, giving "+
                            // sign" then "2.50"; any other position keeps the layout order and
                            // puts the plus before the amount instead, as "+ 2.50" then the sign.
                            if (AppConfig.getConfig().getCurrencySymbolPosition() == 0) {
                                RelativeLayout.LayoutParams unitParam = (RelativeLayout.LayoutParams) moneyUnit.getLayoutParams();
                                RelativeLayout.LayoutParams valueParam = (RelativeLayout.LayoutParams) moneyValue.getLayoutParams();

                                unitParam.addRule(RelativeLayout.RIGHT_OF, R.id.product_points_unit);
                                moneyUnit.setLayoutParams(unitParam);

                                valueParam.addRule(RelativeLayout.RIGHT_OF, R.id.product_money_unit);
                                moneyValue.setLayoutParams(valueParam);

                                moneyValue.setText(money);
                                moneyUnit.setText("+ "+AppConfig.getConfig().getCurrencySign());
                            } else {
                                moneyValue.setText("+ "+money);
                                moneyUnit.setText(AppConfig.getConfig().getCurrencySign());
                            }
                        }
                    } catch (NumberFormatException e) {
                        moneyValue.setVisibility(View.GONE);
                        moneyUnit.setVisibility(View.GONE);
                    }
                } else {
                    moneyValue.setVisibility(View.GONE);
                    moneyUnit.setVisibility(View.GONE);
                }


                // Html.fromHtml renders the description's markup as styled text instead of showing
                // the tags.
                descriptionView.setText(Html.fromHtml(product.getDescription()));
                // The redeem button appears only for a signed-in user whose balance minus pending
                // points covers the price, on a digitally redeemable product, with in-app
                // redemption enabled; a 500-point product against 400 available points stays
                // hidden.
                redeemButton.setVisibility(MotoristConfig.solUser != null &&
                        product.getPoints() <= MotoristConfig.solUser.getPointBalanceMinusPending() &&
                        product.isDigitalRedeemable() &&
                        AppConfig.isFeatureEnabled(FeatureEnum.InappRedemption) ? View.VISIBLE : View.GONE);
                redeemButton.setText(T.solCatalog.wantIt);

                // The selector drawable changes its look with the button's selected flag, which is
                // set from the product's wish-list flag.
                secondaryButton.setImageResource(R.drawable.favorite_selector);
                boolean isInWishList = product.isInWishList();
                product.getCode();
                product.isInWishList();
                secondaryButton.setSelected(isInWishList);
            }
        }
        // Only a signed-in user gets the wish-list button, its click handling and the balance
        // area, which starts from the cached balance minus pending points; the categories load and
        // the loyalty login below are both started with callbacks holding this activity.
        if (MotoristConfig.solUser != null) {
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(this);
            userInfoLayout.setVisibility(View.VISIBLE);
            balanceLabel.setText(T.solShellShop.pointBalance);
            updatedText.setText(T.solShellShop.textLastUpdate);
            balanceValue.setText(String.valueOf(MotoristConfig.solUser.getPointBalanceMinusPending()));
            SolLoyaltyService.loadCategories(new ProductDetailsFavoriteCallback(this));
        } else {
            userInfoLayout.setVisibility(View.GONE);
        }
        if (MotoristConfig.solUser != null) {
            SolLoyaltyService.loginToLoyalty(new UserBalanceCallback(this),false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Redeem opens the redemption screen with the same product, launched for a result with
        // request code 777.
        if (id == R.id.product_details_button) {
            SolCategoryProduct tempProduct = product;
            if (tempProduct != null) {
                Intent intent = new Intent(
                        this, SmartOnlineCategoryProductRedemptionActivity.class);
                intent.putExtra("categoryProduct", tempProduct);
                startActivityForResult(intent, 777);
            }
        } else if (id == R.id.secondaryButton) {
            // The wish-list button toggles: a product already in the wish list is removed by its
            // code, otherwise added; the product's flag is not changed here, only the request is
            // sent.
            if (product != null) {
                if (product.isInWishList()) {
                    DeleteWishListParams params = new DeleteWishListParams();
                    params.setItemId(product.getCode());

                    SolLoyaltyService.removeFromWishList(params, new ProductDetailsClearActiveCallback(this));
                } else {
                    AddWishListParams params = new AddWishListParams();
                    params.setItemId(product.getCode());

                    SolLoyaltyService.addToWishList(params, new ProductDetailsSetActiveCallback(this));
                }
            }
        }
    }

    /**
     * Exposes the private product to other classes in this package; it is null if the intent
     * carried none.
     */
    static SolCategoryProduct getProduct(SmartOnlineCategoryProductDetailsActivity smartOnlineCategoryProductDetailsActivity) {
        return smartOnlineCategoryProductDetailsActivity.product;
    }

    /**
     * Exposes the balance text view so other classes in the package can write an updated balance
     * into it.
     */
    static MGTextView getBalanceValue(SmartOnlineCategoryProductDetailsActivity smartOnlineCategoryProductDetailsActivity) {
        return smartOnlineCategoryProductDetailsActivity.balanceValue;
    }
}
