/*
 * Bridges a card's slide animation to the adapter through two animation callback interfaces. Only
 * the animation end, through onRefresh, does any work: it removes the bound vehicle from the
 * adapter's list and announces the removal. The show and hide callbacks are empty.
 */
package vehicle;

import com.cynovia.common.model.robbins.RobbinsVehicle;

import app.screen.callbacks.AnimationCallbacks;

final class UndoDeleteCallback implements AnimationCallbacks, listeners.AnimationCallbacks {
    final RobbinsVehicle vehicle;
    final VehicleViewHolder holder;

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onRefresh() {
        if (this.holder.adapterHost != null) {
            VehicleListAdapter adapter = (VehicleListAdapter) this.holder.adapterHost;
            // The index is read before removal because later items shift down afterwards; if the
            // vehicle is absent, remove returns false and nothing is announced.
            int index = adapter.vehicles.indexOf(this.vehicle);
            if (adapter.vehicles.remove(this.vehicle)) {
                adapter.notifyItemRemoved(index);
            }
        }
    }

    /**
     * As the slide animation's listener: its end is the refresh that removes the vehicle.
     */
    @Override
    public final void onAnimationStart() {
        onShow();
    }

    @Override
    public final void onAnimationEnd() {
        onRefresh();
    }

    @Override
    public final void onAnimationCancel() {
        onHide();
    }

    UndoDeleteCallback(RobbinsVehicle vehicle, VehicleViewHolder holder) {
        super();
        this.holder = holder;
        this.vehicle = vehicle;
    }
}
