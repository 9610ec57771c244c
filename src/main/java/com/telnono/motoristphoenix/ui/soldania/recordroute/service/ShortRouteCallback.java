/*
 * Handles the deletion of a route judged too short to keep. A successful delete yields a TOO_SHORT
 * result with no route. A failure goes straight to the listener, and finish is reported from this
 * callback's own onFinish, not paired with each event.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import callback.DataCallback;
import callback.DataListener;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingRouteResult;

import error.ServiceError;

import app.ui.util.ListenerTracker;

final class ShortRouteCallback extends DataCallback<Void> {
    final DataListener callback;

    @Override
    public final void onFinish() {
        ListenerTracker.notifyFinish(callback);
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        ListenerTracker.deliverFailure(callback, serviceError);
    }

    @Override
    public final void onData(Void item) {
        final SoldaniaRecordingRouteResult result = new SoldaniaRecordingRouteResult(SoldaniaRecordingRouteResult.Result.TOO_SHORT, null);
        ListenerTracker.deliverResult(callback, result);
    }

    ShortRouteCallback(DataListener dataCallback) {
        callback = dataCallback;
    }
}
