/*
 * Turns a vehicle-equipment response into FamilyGroup objects on the UI thread and hands the list
 * to a refresh listener.
 */
package vehicle.data;

import com.cynovia.common.model.vehiclesearch.FamilyGroup;
import com.cynovia.common.service.vehicle.model.VehicleEquipmentData;
import com.cynovia.common.service.vehicle.model.VehicleEquipmentDataWrapper;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.mgcommon.core.listener.Listener;
import request.UiRequestListener;

import java.util.ArrayList;

/**
 * One instance is created for each fetchFamilyGroups call, so its list starts empty for every
 * request.
 */
final class EquipmentFamilyGroupsCallback extends UiRequestListener<VehicleEquipmentDataWrapper> {

    final VehicleCatalogService service;
    final RefreshListener listener;
    ArrayList<FamilyGroup> groups;

    /**
     * The base class gets the Listener, while results go to the RefreshListener;
     * VehicleCatalogService passes the same object for both.
     */
    EquipmentFamilyGroupsCallback(VehicleCatalogService service, Listener refreshListener, RefreshListener listener) {
        super(refreshListener);
        this.service = service;
        this.groups = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void onSuccessUi(VehicleEquipmentDataWrapper result) {
        // Each entry's id and name become one FamilyGroup, in response order.
        for (VehicleEquipmentData data : result.getData()) {
            groups.add(new FamilyGroup(data.getId(), data.getName()));
        }
        ListenerTracker.deliverData(listener, groups);
    }

}
