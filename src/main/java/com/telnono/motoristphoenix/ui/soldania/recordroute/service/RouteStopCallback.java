/*
 * Wraps the caller's callback for stopRecording so that the callback may be null: each event is
 * forwarded only when one was given. On finish it also stops the recording service, so the service
 * keeps running until the whole save or delete chain has reported finish.
 */
package com.telnono.motoristphoenix.ui.soldania.recordroute.service;

import android.content.Context;
import android.content.Intent;

import callback.DataCallback;
import callback.DataListener;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingRouteResult;
import com.cynovia.mgcommon.core.listener.Listener;

import error.ServiceError;

final class RouteStopCallback extends DataCallback<SoldaniaRecordingRouteResult> {
    final DataListener callback;
    final Context context;

    @Override
    public final void onData(SoldaniaRecordingRouteResult result) {
        DataListener dataListener = callback;
        if (dataListener != null) {
            dataListener.onData(result);
        }
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        // The callback is read as its Listener supertype, which is where onFailure is declared.
        Listener listener = callback;
        if (listener != null) {
            listener.onFailure(serviceError);
        }
    }

    @Override
    public final void onFinish() {
        DataListener dataListener = callback;
        if (dataListener != null) {
            dataListener.onFinish();
        }
        Context context = this.context;
        // The service is stopped after the caller has seen finish; the service's onDestroy then
        // resets the static pause state.
        context.stopService(new Intent(context, SoldaniaRecordRouteService.class));
    }

    RouteStopCallback(Context context, DataCallback dataCallback) {
        callback = dataCallback;
        this.context = context;
    }
}
