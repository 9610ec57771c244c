/*
 * Shows SolCategory entries as rows of the shared product item layout, with only a title and an
 * image; the price and points views of that layout are hidden. Each created row gets a
 * CategoryItemClickListener built from the adapter and its holder. That listener reads the item
 * list and click listener back through the two static accessors and opens the product list for the
 * tapped category.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    private OnCategoryClickListener clickListener;
    /**
     * Filled once in the constructor and not changed later by anything here, so positions and
     * getItemCount match the list passed in.
     */
    private ArrayList<SolCategory> items = new ArrayList();

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private PhoenixImageView imageView;
        private MGTextView moneyUnitView;
        private MGTextView moneyValueView;
        private MGTextView pointsUnitView;
        private MGTextView pointsValueView;
        private MGTextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.imageView = (PhoenixImageView) itemView.findViewById(R.id.category_product_item_image);
            this.titleView = (MGTextView) itemView.findViewById(R.id.product_title);
            this.pointsUnitView = (MGTextView) itemView.findViewById(R.id.product_points_unit);
            this.moneyValueView = (MGTextView) itemView.findViewById(R.id.product_money_value);
            this.pointsValueView = (MGTextView) itemView.findViewById(R.id.product_points_value);
            this.moneyUnitView = (MGTextView) itemView.findViewById(R.id.product_money_unit);
        }

        public final void bind(SolCategory category) {
            this.titleView.setText(category.getCategoryName());
            this.imageView.setImageUrl(category.getImageUrl());
            // All four price and points views stay hidden for every category row.
            this.pointsUnitView.setVisibility(View.GONE);
            this.moneyValueView.setVisibility(View.GONE);
            this.pointsValueView.setVisibility(View.GONE);
            this.moneyUnitView.setVisibility(View.GONE);
        }
    }

    /**
     * Declares no methods; CategoryItemClickListener casts it to CategoryClickHandler to reach the
     * activity.
     */
    public interface OnCategoryClickListener {
    }

    /**
     * Copies the categories into items rather than keeping the caller's list; a null list makes
     * addAll throw a NullPointerException.
     */
    public CategoryAdapter(List<SolCategory> categories, OnCategoryClickListener listener) {
        this.items.addAll(categories);
        this.clickListener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).bind(this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_product_item, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        // Set once per created view, not per bind; the category is resolved from the holder's
        // adapter position at click time, so a recycled row opens its current category.
        view.setOnClickListener(new CategoryItemClickListener(this, holder));
        return holder;
    }

    /**
     * Give CategoryItemClickListener access to the private list and listener.
     */
    static ArrayList getItems(CategoryAdapter adapter) {
        return adapter.items;
    }

    static OnCategoryClickListener getClickListener(CategoryAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
