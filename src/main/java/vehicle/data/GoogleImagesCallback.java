/*
 * Passes image search results through unchanged and delivers them to a refresh callback on the UI
 * thread.
 */
package vehicle.data;

import com.cynovia.common.model.vehiclesearch.VehicleGoogleImages;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import com.cynovia.mgcommon.core.listener.Listener;

import java.sql.SQLException;

final class GoogleImagesCallback extends RobbinsAsyncServiceListener<VehicleGoogleImages> {

    final RefreshCallback callback;

    @Override
    public void onSuccessUi(VehicleGoogleImages result) {
        // The whole images object is delivered as is; no filtering happens in either step.
        ListenerTracker.deliverData(callback, result);
    }

    /**
     * The base class gets the Listener, while results go to the callback; fetchGoogleImages passes
     * the same object for both.
     */
    GoogleImagesCallback(Listener listener, RefreshCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /**
     * Runs before the UI step and returns the images unchanged, so onSuccessUi receives exactly
     * what the service produced.
     */
    @Override
    public VehicleGoogleImages onSuccessBackground(VehicleGoogleImages images, Boolean hasMoreData) throws SQLException {
        return images;
    }

}
