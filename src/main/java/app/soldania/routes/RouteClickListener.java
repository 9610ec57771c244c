/*
 * Passes a tap on a route row to the adapter's listener, together with the route at the holder's
 * current adapter position.
 */
package app.soldania.routes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.ui.soldania.home.fragment.SoldaniaHomePerformanceFragment;

final class RouteClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder holder;
    final RoutesAdapter adapter;

    RouteClickListener(RoutesAdapter routesAdapter, RouteViewHolder routeHolder) {
        this.adapter = routesAdapter;
        this.holder = routeHolder;
    }

    @Override
    public final void onClick(View view) {
        RoutesAdapter adapter = this.adapter;
        RoutesAdapter.RouteSelectionListener listener = RoutesAdapter.getListener(adapter);
        // The position is read at click time and getRouteAt subtracts one for the header. The
        // listener must be a SoldaniaHomePerformanceFragment, or the cast below fails.
        SoldaniaRoute routeAt = RoutesAdapter.getRouteAt(adapter, this.holder.getAdapterPosition());
        ((SoldaniaHomePerformanceFragment) listener).onRouteClicked(routeAt);
    }
}
