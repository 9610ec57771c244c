/*
 * Listener for the create-station request. A successful response leads to no further action, while
 * a retryable failure registers a StationFavoriteCallback, so the same station is saved again
 * after a later connectivity message.
 */
package app.robbins.sync;

import error.ServiceError;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.service.robbins.RobbinsSyncServiceListener;

final class StationSaveListener extends RobbinsSyncServiceListener {
    final Station callback;

    @Override
    public void onSuccessUi(Object result) {
        Station station = (Station) result;
    }

    @Override
    public void onFailure(ServiceError error) {
        if (error.isRetryable()) {
            OneTimeMessageSync.register(new StationFavoriteCallback(callback)
                    , false);
        }
    }

    StationSaveListener(Station callback) {
        this.callback = callback;
    }
}
