/*
 * Feeds a RecyclerView with one row per vehicle plus one extra row after the last vehicle that
 * offers adding a vehicle. getItemCount and getItemViewType together define that layout,
 * onCreateViewHolder inflates a card or the add row for each type, and onBindViewHolder fills only
 * vehicle cards. The vehicle list and selectedPosition are package-visible state that the holder's
 * click and animation listeners change directly.
 */
package vehicle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.ui.melveto.MelveToVehicleListActivity;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the list of vehicles shown on the MelveTo vehicle list screen,
 * followed by a footer item for adding a vehicle.
 */
public final class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements VehicleViewHolder.AdapterHost {

    public interface VehicleListCallbacks {
        void onVehicleSelected(RobbinsVehicle vehicle);

        void onClickAddVehicle(View anchorView);
    }

    private static final int ITEM_TYPE_CAR = 0;
    private static final int ITEM_TYPE_FOOTER_ADD = 1;
    protected LayoutInflater inflater;
    protected VehicleListCallbacks callbacks;
    /**
     * Set by SelectClickListener; it starts at 0, so before any tap the first vehicle counts as
     * selected.
     */
    protected int selectedPosition;
    protected ArrayList<RobbinsVehicle> vehicles = new ArrayList<>();
    protected MelveToVehicleListActivity.MakeModelListener actionListener;

    public VehicleListAdapter(Activity activity, VehicleListCallbacks callbacks,
                              MelveToVehicleListActivity.MakeModelListener actionListener) {
        this.callbacks = callbacks;
        this.inflater = LayoutInflater.from(activity);
        this.actionListener = actionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add-row holder is skipped, so get is never called with the index equal to
        // vehicles.size().
        if (holder instanceof VehicleViewHolder) {
            ((VehicleViewHolder) holder).bindVehicle(vehicles.get(position), position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_CAR falls through to the add-row layout.
        switch (viewType) {
            case ITEM_TYPE_CAR:
                View carElem = inflater.inflate(R.layout.layout_melveto_car_list_item,
                        parent, false);
                return new VehicleViewHolder(carElem, callbacks, this, actionListener);
            default:
                View addCarElem = inflater.inflate(R.layout.layout_melveto_car_list_footer_item,
                        parent, false);
                return new AddVehicleViewHolder(addCarElem, callbacks);
        }
    }

    public final void addVehicle(RobbinsVehicle vehicle) {
        this.vehicles.add(vehicle);
        // The new vehicle lands just before the add row; for example, adding to two vehicles
        // inserts at position 2 and pushes the add row to 3.
        notifyItemInserted(this.vehicles.size() - 1);
    }

    public final void removeVehicle(RobbinsVehicle vehicle) {
        // The index is taken before removing so the right row is announced; a vehicle not in the
        // list changes nothing.
        int index = this.vehicles.indexOf(vehicle);
        if (this.vehicles.remove(vehicle)) {
            notifyItemRemoved(index);
        }
    }

    public final RobbinsVehicle getSelectedVehicle() {
        // Returns null when the stored index is past the end, for example selectedPosition 3 with
        // three vehicles after a removal.
        if (vehicles == null || vehicles.isEmpty() || vehicles.size() <= selectedPosition) {
            return null;
        }

        return vehicles.get(selectedPosition);
    }

    public final void setVehicles(List<RobbinsVehicle> vehicles) {
        if (this.vehicles == null) {
            this.vehicles = new ArrayList<>();
        }

        // Copies the elements into the existing list, so later changes to the caller's list do not
        // reach the adapter.
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The extra row is the add row, so an empty list still shows one item.
        return (vehicles.size() + 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the slot right after the last vehicle is the add row; with two vehicles, positions
        // 0 and 1 are cards and 2 is the add row.
        return position == vehicles.size() ? ITEM_TYPE_FOOTER_ADD : ITEM_TYPE_CAR;
    }

    public final ArrayList<RobbinsVehicle> getVehicles() {
        // Returns the live list, so edits by callers happen without any change notification.
        return vehicles;
    }
}
