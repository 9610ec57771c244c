/*
 * Shows a list of route names as single-line rows in a RecyclerView, one row per item. The adapter
 * keeps its own list and the select listener, and exposes both through package-level static
 * getters so RouteItemClickListener can turn a tap into an import. Click handling is wired when
 * each view holder is created, not when it is bound.
 */
package com.telnono.motoristphoenix.ui.soldania.loadroutes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

public final class RoutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled once in the constructor; the items are expected to be Strings, since both binding and
     * click handling cast them.
     */
    private ArrayList items = new ArrayList();

    // Implemented by the screen that imports the selected route
    public interface RouteSelectListener {
    }

    private RouteSelectListener m_listener;

    public RoutesAdapter(final ArrayList items, final RouteSelectListener listener) {
        super();
        // Copies the caller's elements into this adapter's own list, so later adds or removes on
        // the caller's list do not change the rows.
        this.items.addAll(items);
        // Assign the listener implementing events interface that will receive the events.
        m_listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflate the custom layout
        final View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_routes_item, parent, false);
        // Return a new holder instance
        final RoutesAdapter.RouteViewHolder viewHolder = new RoutesAdapter.RouteViewHolder(contactView);
        // Handle item clicks here.
        if (m_listener != null) {
            // With a null listener the rows get no click handler, so tapping a row does nothing.
            contactView.setOnClickListener(new RouteItemClickListener(this, viewHolder));
        }
        return viewHolder;
    }

    static RouteSelectListener getListener(final RoutesAdapter adapter) {
        return adapter.m_listener;
    }

    static ArrayList getItems(final RoutesAdapter adapter) {
        return adapter.items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int position) {
        // Retrieve the data for that position.
        final RoutesAdapter.RouteViewHolder viewHolder = (RoutesAdapter.RouteViewHolder) baseViewHolder;
        final String route = (String) items.get(position);
        viewHolder.bindTitle(route);
    }

    final static class RouteViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public RouteViewHolder(final View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.route_item_title);
            // Only the title is used; the item layout's two other text views are hidden for every
            // row.
            view.findViewById(R.id.route_item_bottom_text).setVisibility(View.GONE);
            view.findViewById(R.id.route_item_secondary_text).setVisibility(View.GONE);
        }

        public final void bindTitle(final String title) {
            titleView.setText(title);
        }
    }
}
