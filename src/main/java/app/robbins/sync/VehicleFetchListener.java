/*
 * Receives an authorization and uses its access token to request vehicles from
 * GetRobbinsVehiclesWebService, passing the response to a VehiclesFilterListener built from this
 * listener and the data callback.
 */
package app.robbins.sync;

import callback.DataListener;
import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.service.robbins.param.RobbinsBaseAuthorizationParam;
import com.cynovia.common.service.robbins.vehicle.GetRobbinsVehiclesWebService;
import com.cynovia.mgcommon.core.listener.Listener;

final class VehicleFetchListener extends SimpleCallback<RobbinsAuthorization> {

    final VehicleSyncManager owner;
    final DataListener callback;

    VehicleFetchListener(VehicleSyncManager owner, Listener listener, DataListener callback) {
        // The Listener goes to the base callback, while owner and callback are kept in fields.
        super(listener);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(RobbinsAuthorization data) {

        // Without an authorization no request is made, and neither callback hears of it here.
        if (data != null) {
            new GetRobbinsVehiclesWebService().execute(new RobbinsBaseAuthorizationParam(data.getAccessToken()), new VehiclesFilterListener(this, callback));
        }
    }


}
