/*
 * Lists SolCategoryProduct entries with image, capitalised name, points, an optional money part,
 * and an icon that marks digitally redeemable products. setProducts passes the given list through
 * SolLoyaltyService's sort, replaces the items and redraws every row. Each bind sets a click
 * listener that forwards the bound product to the OnProductClickListener from setListener, if one
 * is set. The money part appears only for a non-empty amount that parses to a non-zero float, and
 * its arrangement depends on the configured currency symbol position.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.loyalty4.SolLoyaltyService;

import com.telnono.motoristphoenix.model.loyalty.SolCategoryProduct;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public final class CategoryProductsAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private OnProductClickListener listener;
    /**
     * Replaced as a whole by setProducts; binding positions and item ids index into this list.
     */
    private ArrayList<SolCategoryProduct> items = new ArrayList();

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private PhoenixImageView imageView;
        private MGTextView moneyUnitView;
        private MGTextView moneyValueView;
        private ImageView moreView;
        private MGTextView pointsUnitView;
        private MGTextView pointsValueView;
        private MGTextView titleView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.imageView = (PhoenixImageView) itemView.findViewById(R.id.category_product_item_image);
            this.titleView = (MGTextView) itemView.findViewById(R.id.product_title);
            this.pointsValueView = (MGTextView) itemView.findViewById(R.id.product_points_value);
            this.pointsUnitView = (MGTextView) itemView.findViewById(R.id.product_points_unit);
            this.moneyValueView = (MGTextView) itemView.findViewById(R.id.product_money_value);
            this.moreView = (ImageView) itemView.findViewById(R.id.category_product_more_view);
            this.moneyUnitView = (MGTextView) itemView.findViewById(R.id.product_money_unit);
        }

        public final void bind(SolCategoryProduct product) {
            this.imageView.setImageUrl(product.getThumbnailUrl());
            this.titleView.setText(product.getName());
            this.titleView.setAllCaps(true);
            // An empty money string leaves only the points part showing.
            if (product.getMoney().isEmpty()) {
                this.moneyValueView.setVisibility(View.GONE);
                this.moneyUnitView.setVisibility(View.GONE);
            } else {
                // Parsing only decides visibility; the raw string is what gets shown, so "12.50"
                // is displayed as "12.50".
                try {
                    // Amounts such as "0" or "0.00" parse to zero and hide the money part, the
                    // same as an empty one.
                    if (Float.parseFloat(product.getMoney()) == 0.0F) {
                        this.moneyValueView.setVisibility(View.GONE);
                        this.moneyUnitView.setVisibility(View.GONE);
                    } else {
                        String paidValue = product.getMoney();
                        this.moneyValueView.setVisibility(View.VISIBLE);
                        this.moneyUnitView.setVisibility(View.VISIBLE);
                        // Position 0 puts the sign before the amount. RelativeLayout rule 1 is
                        // RIGHT_OF, so the unit sits right of the points unit and the value right
                        // of the unit. For amount "12.5" and sign "€" this shows the points, then
                        // "+ €", then "12.5".
                        if (AppConfig.getConfig().getCurrencySymbolPosition() == 0) {
                            RelativeLayout.LayoutParams moneyUnit = (RelativeLayout.LayoutParams) this.moneyUnitView.getLayoutParams();
                            RelativeLayout.LayoutParams moneyValue = (RelativeLayout.LayoutParams) this.moneyValueView.getLayoutParams();
                            moneyUnit.addRule(1, R.id.product_points_unit);
                            this.moneyUnitView.setLayoutParams(moneyUnit);
                            moneyValue.addRule(1, R.id.product_money_unit);
                            this.moneyValueView.setLayoutParams(moneyValue);
                            this.moneyValueView.setText(paidValue);
                            this.moneyUnitView.setText("+ " + AppConfig.getConfig().getCurrencySign());
                        } else {
                            this.moneyValueView.setText("+ " + paidValue);
                            this.moneyUnitView.setText(AppConfig.getConfig().getCurrencySign());
                        }
                    }
                } catch (NumberFormatException e) {
                    this.moneyValueView.setVisibility(View.GONE);
                    this.moneyUnitView.setVisibility(View.GONE);
                }
            }
            // Points text is set for every product, whichever money branch ran.
            this.pointsValueView.setText(String.valueOf(product.getPoints()));
            this.pointsUnitView.setText(com.cynovia.common.T.solCatalog.points);
            this.moreView.setImageResource(product.isDigitalRedeemable() ? R.drawable.category_digital_icon : R.drawable.arrow_listview_icon);
            // A new listener is set on each bind and captures the product, so a recycled row
            // reports the product it was last bound to.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Without a listener, clicks are ignored.
                    if (CategoryProductsAdapter.getListener(ProductViewHolder.this.getOuter()) != null) {
                        CategoryProductsAdapter.getListener(ProductViewHolder.this.getOuter()).onProductClick(product);
                    }
                }
            });
        }

        final CategoryProductsAdapter getOuter() {
            return CategoryProductsAdapter.this;
        }
    }

    public interface OnProductClickListener {
        void onProductClick(SolCategoryProduct solCategoryProduct);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).bind(this.items.get(position));
    }

    /**
     * Same check as isProductListEmpty.
     */
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the product's hashCode widened to long, so products with equal hash codes
        // share an id.
        return (long) this.items.get(position).hashCode();
    }

    /**
     * Only the inflater is created here; the listener stays null until setListener is called.
     */
    public CategoryProductsAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * The sort runs before the copy, so items take whatever order it leaves in products;
     * notifyDataSetChanged then redraws the whole list.
     */
    public final void setProducts(List<SolCategoryProduct> products) {
        SolLoyaltyService.sortProductsById(products);
        this.items.clear();
        this.items.addAll(products);
        this.notifyDataSetChanged();
    }

    public final boolean isProductListEmpty() {
        return this.items.isEmpty();
    }

    static OnProductClickListener getListener(CategoryProductsAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(this.inflater.inflate(R.layout.layout_category_product_item, parent, false));
    }

    public final void setListener(OnProductClickListener onProductClickListener) {
        this.listener = onProductClickListener;
    }
}
