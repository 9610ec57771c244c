/*
 * Attached to a card's add-picture area, it records the tapped row as the adapter's selection and
 * then reports the vehicle's show name and model name to the make/model listener.
 */
package vehicle;

import android.view.View;

import com.cynovia.common.model.robbins.RobbinsVehicle;

final class SelectClickListener implements View.OnClickListener {
    final int position;
    final RobbinsVehicle vehicle;
    final VehicleViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The position stored at bind time is the index that getSelectedVehicle later reads back
        // from the vehicle list.
        if (this.holder.adapterHost != null) {
            ((VehicleListAdapter) this.holder.adapterHost).selectedPosition = this.position;
        }
        if (this.holder.makeModelListener != null) {
            this.holder.makeModelListener.onMakeModelChosen(this.vehicle.getShowName(),
                    this.vehicle.getModelName());
        }
    }

    SelectClickListener(VehicleViewHolder holder, int position, RobbinsVehicle vehicle) {
        super();
        this.holder = holder;
        this.position = position;
        this.vehicle = vehicle;
    }
}
