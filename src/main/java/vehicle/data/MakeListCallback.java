/*
 * Maps a manufacturer response to Make objects tagged with the family group and family ids of the
 * request, then delivers them.
 */
package vehicle.data;

import com.cynovia.common.model.vehiclesearch.Make;
import com.cynovia.common.service.vehicle.model.VehicleEquipmentData;
import com.cynovia.common.service.vehicle.model.VehicleEquipmentDataWrapper;

import app.search.params.TripleTextParam;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.mgcommon.core.listener.Listener;
import request.UiRequestListener;

import java.util.ArrayList;

/**
 * One instance is built for each fetchMakes call, so the makes list holds only this response's
 * entries.
 */
final class MakeListCallback extends UiRequestListener<VehicleEquipmentDataWrapper> {

    final VehicleCatalogService service;
    final TripleTextParam param;
    final RefreshListener listener;
    ArrayList<Make> makes;

    MakeListCallback(VehicleCatalogService service, Listener refreshListener, TripleTextParam param, RefreshListener listener) {
        super(refreshListener);
        this.service = service;
        this.makes = new ArrayList<>();
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void onSuccessUi(VehicleEquipmentDataWrapper result) {
        for (VehicleEquipmentData data : result.getData()) {
            // The second and third params are the family group id and family id from fetchMakes,
            // and either can be null when no selection was made.
            makes.add(new Make(data.getId(), param.getSecond(), param.getThird(), data.getName()));
        }
        ListenerTracker.deliverData(listener, makes);
    }


}
