/*
 * Turns a tap on a card's delete button into a request to the list screen to confirm deletion,
 * passing both the bound vehicle and this card's holder.
 */
package vehicle;

import android.view.View;

import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.ui.melveto.MelveToVehicleListActivity;

final class DeleteClickListener implements View.OnClickListener {
    final RobbinsVehicle vehicle;
    final VehicleViewHolder holder;

    @Override
    public final void onClick(View view) {
        // A non-null callbacks object must be the list activity, because it is cast to it without
        // a check.
        if (this.holder.callbacks != null) {
            ((MelveToVehicleListActivity) this.holder.callbacks).confirmDeleteVehicle(this.vehicle, this.holder);
        }
    }

    DeleteClickListener(RobbinsVehicle vehicle, VehicleViewHolder holder) {
        super();
        this.holder = holder;
        this.vehicle = vehicle;
    }
}
