/*
 * Shows a list of vehicles in a RecyclerView, framed by a configurable number of header rows above
 * and footer rows below. getItemViewType splits positions into header (1), vehicle (0) and footer
 * (2) ranges, onCreateViewHolder picks a layout per type, and onBindViewHolder shifts the position
 * by headerCount to index the vehicle list. Vehicle row clicks go to the VehicleSelectionListener,
 * while the footer's add-manually text uses the separate click listener.
 */
package vehiclesearch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler view adapter listing recent vehicle searches.
 */
public final class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Click listener for the add vehicle manually button.
     */
    private View.OnClickListener clickListener;
    /**
     * Notified when a vehicle row is clicked.
     */
    private VehicleSelectionListener selectionListener;

    /**
     * Number of footer rows.
     */
    private int footerCount;
    /**
     * Number of header rows.
     */
    private int headerCount;
    private LayoutInflater inflater;
    private ArrayList vehicles = new ArrayList();

    public VehicleListAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
    }

    public interface VehicleSelectionListener {
        void onVehicleSelected(Vehicle vehicle, View loader);
    }

    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        private MGTextView title;

        private MGTextView details;
        private View loader;

        public RecentSearchViewHolder(final View view) {
            super(view);
            title = (MGTextView) view.findViewById(R.id.recent_search_title);
            details = (MGTextView) view.findViewById(R.id.recent_search_details);
            loader = view.findViewById(R.id.item_loader);
        }

        /**
         * The click handler reads selectionListener when tapped, so a listener set after binding
         * still receives clicks; the row's loader view is passed along with the vehicle.
         */
        public void bind(final Vehicle vehicle) {
            title.setText(vehicle.getManufacturer());
            details.setText(vehicle.getDisplayNameLong());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null) {
                        selectionListener.onVehicleSelected(vehicle, loader);
                    }
                }
            });
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(final View view) {
            super(view);
            MGTextView mgTextView = (MGTextView) view.findViewById(R.id.header_title);
            // Header text is fixed at creation; onBindViewHolder does nothing for header rows.
            mgTextView.setText(T.melvetoAddVehicleSearch.listHeader);
        }
    }

    public final class AddManuallyViewHolder extends RecyclerView.ViewHolder {

        public AddManuallyViewHolder(final View view) {
            super(view);
            MGTextView mgTextView = (MGTextView) view.findViewById(R.id.add_vehicle_manually);
            mgTextView.setText(T.melvetoAddVehicleSearch.addVehicleManuallyButton);
            // The listener is captured when the footer holder is created, so setClickListener must
            // be called before the footer row is first laid out for it to reach that holder.
            mgTextView.setOnClickListener(clickListener);
        }


    }

    /**
     * Copies the list into the adapter's own list and refreshes all rows.
     */
    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 1 header, 3 vehicles and 1 footer, position 0 is type 1, positions 1
        // to 3 are type 0, and position 4 is type 2.
        if (position < headerCount) {
            return 1;
        } else if (position < (vehicles.size() + headerCount)) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecentSearchViewHolder) {
            RecentSearchViewHolder recentSearchViewHolder = (RecentSearchViewHolder) holder;
            // Subtracting headerCount maps the adapter position to the vehicle index, e.g.
            // position 1 with one header binds vehicles[0].
            recentSearchViewHolder.bind((Vehicle) vehicles.get(position - headerCount));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.row_header_no_margins, parent, false);
                return new HeaderViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.layout_add_vehicle_manually, parent, false);
                return new AddManuallyViewHolder(view);
            default:
                view = inflater.inflate(R.layout.recent_search_item, parent, false);
                return new RecentSearchViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return vehicles.size() + headerCount + footerCount;
    }

    /**
     * The header and footer counters change the item count without notifying the adapter; callers
     * must trigger a refresh themselves.
     */
    public void addFooter() {
        footerCount++;
    }

    public void addHeader() {
        headerCount++;
    }

    public void removeFooter() {
        // Clamped at zero so extra removals cannot make the count negative.
        footerCount = Math.max(0, footerCount - 1);
    }

    public void removeHeader() {
        headerCount = Math.max(0, headerCount - 1);
    }

    public int getFooterCount() {
        return footerCount;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public void setSelectionListener(VehicleSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public long getItemId(int position) {
        return vehicles.get(position).hashCode();
    }
}
