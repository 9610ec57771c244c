/*
 * Feeds a RecyclerView with a performance header at position 0, followed by one row per route, or
 * by a single no-journeys row when the list is empty. Each route row sits one position after its
 * list index, so lookups subtract one and change notifications add one. The adapter tracks one
 * selected route and the time the selection last changed, which decides a short highlight when
 * rows are bound. Setting routes or user info refreshes the whole list.
 */
package app.soldania.routes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list of SoldaniaRoute items; setRoutes adds the caller's elements to it rather than
     * keeping the caller's list.
     */
    private ArrayList routes = new ArrayList<>();
    /**
     * Time of the last selection change, compared against the clock when a route row is bound.
     */
    private long selectionTimeMillis = 0;
    private SoldaniaRoute selectedRoute;
    private RouteSelectionListener listener;
    private SoldaniaUserInfo userInfo;

    public interface RouteSelectionListener {
    }

    public RoutesAdapter(RouteSelectionListener listener) {
        this.listener = listener;
    }

    public static final class NoJourneysViewHolder extends RecyclerView.ViewHolder {
        private TextView noJourneysTextView;

        public NoJourneysViewHolder(View itemView) {
            super(itemView);
            this.noJourneysTextView = (TextView) itemView.findViewById(R.id.no_journeys_text_view);
        }

        public final void showEmptyText() {
            TextView noJourneysTextView = this.noJourneysTextView;
            noJourneysTextView.setText(com.cynovia.common.T.drivePerformanceOverview.historyOverviewEmptyText);
        }
    }

    /**
     * Maps an adapter position to a route, so position 1 is the first route in the list.
     */
    static SoldaniaRoute getRouteAt(RoutesAdapter routesAdapter, int itemIndex) {
        return (SoldaniaRoute) routesAdapter.routes.get(itemIndex - 1);
    }

    @Override
    public final long getItemId(int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            return (long) -1;
        } else if (itemViewType == 2) {
            return (long) -2;
        } else {
            String robbinsRouteId = ((SoldaniaRoute) this.routes.get(position - 1)).getRobbinsRouteId();
            return (long) robbinsRouteId.hashCode();
        }
    }

    /**
     * Selects the first route whose id equals routeId and refreshes its row. If none matches, the
     * previous selection stays. If nothing is selected at all, indexOf gives -1, so position 0,
     * the header, is the row refreshed.
     */
    public final void selectRouteById(String routeId) {
        Iterator it = this.routes.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SoldaniaRoute route = (SoldaniaRoute) it.next();
            if (route.getRobbinsRouteId().equals(routeId)) {
                this.selectedRoute = route;
                break;
            }
        }
        int routeIndex = this.routes.indexOf(this.selectedRoute);
        notifyItemChanged(routeIndex + 1);
    }

    /**
     * The row index is taken before the selection may be cleared, so the row that was selected is
     * the one refreshed. When keepSelected is false, that row then binds as unselected.
     */
    public final void markSelectionChanged(boolean keepSelected) {
        this.selectionTimeMillis = System.currentTimeMillis();
        int routeIndex = this.routes.indexOf(this.selectedRoute);
        notifyItemChanged(routeIndex + 1);
        if (!keepSelected) {
            this.selectedRoute = null;
        }
    }

    // Header row plus one row per route, or a single empty-state row
    @Override
    public final int getItemCount() {
        // For example, 3 routes give 4 rows and 0 routes give 2 rows, the header plus the empty
        // row.
        int routeCount = this.routes.size();
        boolean isEmpty = routeCount == 0;
        if (isEmpty) {
            routeCount = 1;
        }
        return routeCount + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the header, 1 a route and 2 the empty state; every position after the header
        // is type 2 while the list is empty.
        if (position == 0) {
            return 0;
        }
        int routeCount = this.routes.size();
        boolean isEmpty = routeCount == 0;
        return isEmpty ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            PerformanceHeaderViewHolder holder = (PerformanceHeaderViewHolder) viewHolder;
            SoldaniaUserInfo userInfo = this.userInfo;
            holder.bindUserInfo(userInfo);
            return;
        } else if (itemViewType == 1) {
            SoldaniaRoute route = (SoldaniaRoute) this.routes.get(position - 1);
            boolean isSelected = route.equals(this.selectedRoute);
            // The selected route is highlighted only shortly after the selection changed
            boolean recentlySelected = false;
            if (isSelected) {
                long currentTimeMillis = System.currentTimeMillis();
                // For example, a bind 1500 ms after markSelectionChanged gets the highlight, while
                // a bind at 2500 ms shows the row as selected without it.
                if (currentTimeMillis - this.selectionTimeMillis < 2000) {
                    recentlySelected = true;
                }
            }
            RouteViewHolder routeViewHolder = (RouteViewHolder) viewHolder;
            routeViewHolder.bind(route, isSelected, recentlySelected);
            return;
        } else if (itemViewType == 2) {
            NoJourneysViewHolder noJourneysViewHolder = (NoJourneysViewHolder) viewHolder;
            noJourneysViewHolder.showEmptyText();
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for each view type without attaching it. Route rows get a click
        // listener only when a listener was given, and any type other than 0 or 1 builds the
        // empty-state row.
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            int layoutId = R.layout.layout_soldania_home_performance_header;
            boolean attachToRoot = false;
            View view = from.inflate(layoutId, parent, attachToRoot);
            viewHolder = new PerformanceHeaderViewHolder(view);
        } else if (viewType == 1) {
            int layoutId = R.layout.layout_routes_item;
            boolean attachToRoot = false;
            View view = from.inflate(layoutId, parent, attachToRoot);
            viewHolder = new RouteViewHolder(view);
            if (listener != null) {
                view.setOnClickListener(new RouteClickListener(this, (RouteViewHolder) viewHolder));
            }
        } else {
            int layoutId = R.layout.layout_soldania_home_performance_footer_no_journeys;
            boolean attachToRoot = false;
            View view = from.inflate(layoutId, parent, attachToRoot);
            viewHolder = new NoJourneysViewHolder(view);
        }
        return viewHolder;
    }

    public final void removeRoute(SoldaniaRoute route) {
        // Routes not in the list are ignored. Removing the last route keeps the count at 2,
        // because the empty row takes position 1, so that row is changed rather than removed.
        // Otherwise the row at index + 1 is removed.
        int index = this.routes.indexOf(route);
        if (index > -1) {
            this.routes.remove(index);
            if (this.routes.isEmpty()) {
                notifyItemChanged(1);
            } else {
                notifyItemRemoved(index + 1);
            }
        }
    }

    /**
     * Replaces every route and rebinds all rows; the selection and its timestamp are left as they
     * were.
     */
    public final void setRoutes(List<SoldaniaRoute> routes) {
        this.routes.clear();
        ArrayList routeList = this.routes;
        routeList.addAll(routes);
        notifyDataSetChanged();
    }

    /**
     * The info is stored for the header row, which reads it the next time it is bound.
     */
    public final void setUserInfo(SoldaniaUserInfo userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    static RouteSelectionListener getListener(RoutesAdapter routesAdapter) {
        return routesAdapter.listener;
    }
}
