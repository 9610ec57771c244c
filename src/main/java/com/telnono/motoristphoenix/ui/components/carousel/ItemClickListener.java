/*
 * Routes a tap on a carousel row to the adapter's listener: the see-all row fires onSeeAll, and
 * any other row fires onItemClick with the item at the holder's current position.
 */
package com.telnono.motoristphoenix.ui.components.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ItemClickListener implements View.OnClickListener {

    final CarouselAdapter adapter;
    final CarouselAdapter.CarouselViewHolder holder;

    ItemClickListener(CarouselAdapter carouselAdapter, CarouselAdapter.CarouselViewHolder viewHolder) {
        adapter = carouselAdapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set or when the holder has no adapter position,
        // such as during removal.
        if (adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (!holder.isSeeAllItem()) {
                adapter.listener.onItemClick(adapter.items.get(holder.getAdapterPosition()));
            } else {
                adapter.listener.onSeeAll();
            }
        }
    }
}
