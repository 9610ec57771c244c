/*
 * Converts a subcategory response into Family objects that also carry the family group id the
 * request was made with.
 */
package vehicle.data;

import com.cynovia.common.model.vehiclesearch.Family;
import com.cynovia.common.service.vehicle.model.VehicleEquipmentData;
import com.cynovia.common.service.vehicle.model.VehicleSubcategoryDataWrapper;

import app.search.params.PairTextParam;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.mgcommon.core.listener.Listener;
import request.UiRequestListener;

import java.util.ArrayList;

/**
 * One instance is built for each fetchFamilies call, with the same request parameters that were
 * sent.
 */
final class FamilyListCallback extends UiRequestListener<VehicleSubcategoryDataWrapper> {

    final VehicleCatalogService service;
    final PairTextParam param;
    final RefreshListener listener;
    ArrayList<Family> families;

    FamilyListCallback(VehicleCatalogService service, Listener refreshListener, PairTextParam param, RefreshListener listener) {
        super(refreshListener);
        this.service = service;
        this.families = new ArrayList<>();
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void onSuccessUi(VehicleSubcategoryDataWrapper result) {
        // Families are read from a nested list inside the response data, not from the data list
        // itself.
        for (VehicleEquipmentData data : result.getData().getVehicleFamilies()) {
            // param.getSecond() is the family group id given to fetchFamilies, so every Family is
            // tagged with the group it was requested under.
            families.add(new Family(data.getId(), data.getName(), param.getSecond()));
        }
        ListenerTracker.deliverData(listener, families);
    }

}
