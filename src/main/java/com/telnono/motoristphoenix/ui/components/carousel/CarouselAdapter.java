/*
 * Base RecyclerView adapter for carousel rows that keeps its own copy of the items and shows at
 * most visibleLimit of them. When more items exist, holders treat the last shown row as a "see
 * all" entry. onCreateViewHolder asks the subclass for a holder, links it back to this adapter,
 * sizes its width from the spacing strategy and attaches a click listener. Clicks are reported to
 * the listener that the owning view sets. Subclasses supply the holder type and its bind logic.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import recycler.CarouselSpacing;
import recycler.ItemSpacing;

/**
 * An adapter that adds support for a see all item when there are more than 6 items.
 */
public abstract class CarouselAdapter<P, V extends CarouselAdapter.CarouselViewHolder<P>> extends RecyclerView.Adapter<V> {

    /**
     * Raw list filled by copying in the constructor and in setItems, so later changes to the
     * caller's list are not seen here. Holders and ItemClickListener read it directly.
     */
    protected ArrayList items;
    /**
     * Set to 6 in the constructor; getItemCount treats 0 or less as no limit.
     */
    private int visibleLimit;
    protected CarouselSpacing sizer;
    protected CarouselAdapterListener<P> listener;

    public interface CarouselAdapterListener<P> {

        void onItemClick(P item);

        void onSeeAll();
    }

    /**
     * Constructor
     */
    public CarouselAdapter(ArrayList<P> items) {
        // Default spacing comes from the app's side margin dimension.
        this(items, new ItemSpacing(MotoristApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.side_margin)));
    }

    /**
     * Constructor.
     */
    public CarouselAdapter(ArrayList<P> items, CarouselSpacing sizer) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.sizer = sizer;
        this.visibleLimit = 6;
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(V holder, int position) {
        holder.bind((P) items.get(position));
    }

    @Override
    public final V onCreateViewHolder(ViewGroup parent, int viewType) {
        V viewHolder = createViewHolder((RecyclerView) parent);
        viewHolder.setAdapter(this);

        // Width is computed from the full item count, not the capped count, and reset() is called
        // after every width query.
        int width = sizer.getItemWidth((RecyclerView) parent, items.size());
        sizer.reset();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.itemView.setLayoutParams(params);
        // The default click handler is added only if the subclass holder has not already set one
        // on its item view.
        if (!viewHolder.itemView.hasOnClickListeners()) {
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        if (visibleLimit > 0) {
            // 10 items with a limit of 6 gives 6 rows; 4 items gives 4.
            return Math.min(items.size(), visibleLimit);
        }

        return items.size();
    }

    protected abstract V createViewHolder(RecyclerView parent);

    public void setItems(List<P> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public abstract static class CarouselViewHolder<P> extends RecyclerView.ViewHolder {

        private CarouselAdapter adapter;

        /**
         * Constructor
         */
        public CarouselViewHolder(View itemView) {
            super(itemView);
        }

        protected static int getImageHeight(RecyclerView parent) {
            int width = parent.getMeasuredWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
            // Height is 0.5625 of the parent's inner width, a 16:9 ratio; an inner width of 320 px
            // gives 180.
            return (int) (width * 0.5625f);
        }

        /**
         * Called from onCreateViewHolder; getAdapterItemCount and isSeeAllItem read the adapter,
         * so it must be set before bind runs.
         */
        public final void setAdapter(CarouselAdapter adapter) {
            this.adapter = adapter;
        }

        protected abstract void bind(P item);

        protected final int getAdapterItemCount() {
            // Counts every item, including those past the visible limit.
            return adapter.items.size();
        }

        protected final boolean isSeeAllItem() {
            // With 10 items and a limit of 6, only position 5 is the see-all row; with exactly 6
            // items no row is.
            return adapter.items.size() > adapter.visibleLimit && getAdapterPosition() == adapter.getItemCount() - 1;
        }
    }
}
