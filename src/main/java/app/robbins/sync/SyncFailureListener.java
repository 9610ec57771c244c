/*
 * Handles the result of a station sync call: success is ignored, while a retryable failure queues
 * a StationSaveCallback so deleteFavoriteStation runs again on a later connection.
 */
package app.robbins.sync;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.service.robbins.RobbinsSyncServiceListener;

import error.ServiceError;

final class SyncFailureListener extends RobbinsSyncServiceListener {
    final Station station;

    @Override
    public final void onFailure(ServiceError serviceError) {
        if (serviceError.isRetryable()) {
            Station station = this.station;
            int requestOk = OneTimeMessageSync.REQUEST_OK;
            // When no market is set, passing false lets the one-time message flags decide whether
            // the retry waits on NetworkMonitor or in the pending list.
            OneTimeMessageSync.register(new StationSaveCallback(station), false);
        }
    }

    SyncFailureListener(Station station) {
        this.station = station;
    }

    @Override
    public final void onSuccessUi(Object result) {
        Void voidResult = (Void) result;
    }
}
