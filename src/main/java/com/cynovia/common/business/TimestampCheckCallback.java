/*
 * Turns the server's answer to the timestamp check into a yes or no. It reads the
 * X-MG-Last-Modified header and asks whether that value is higher than the local timestamp.
 */
package com.cynovia.common.business;

import com.cynovia.common.model.Timestamp;
import request.UiRequestListener;
import callback.RefreshCallback;
import app.ui.util.ListenerTracker;
import error.ServiceError;

final class TimestampCheckCallback extends UiRequestListener
{

    final RefreshCallback callback;
    final Timestamp timestamp;

    TimestampCheckCallback(RefreshCallback callback, Timestamp timestamp)
    {
        super();
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(ServiceError serviceError)
    {
        // Failures go straight to the callback, and GlobalConfigCallback then falls back to the
        // in-memory config if there is one.
        ListenerTracker.deliverFailure(callback, serviceError);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onSuccessUi(Object result)
    {
        result = (Boolean)result;
        getResponse().headers.toString();
        Timestamp serverTimestamp = new Timestamp();
        serverTimestamp.setTimestamp(getResponse().headers.get("X-MG-Last-Modified"));
        // The Boolean response body is not used; only the header decides, and with a null callback
        // the answer is dropped.
        if (callback != null)
        {
            callback.onRefresh(Boolean.valueOf(serverTimestamp.higherThan(timestamp)));
        }
    }
}
