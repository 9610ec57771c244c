package com.cynovia.common.business;

import com.cynovia.common.model.Timestamp;
import request.UiRequestListener;
import callback.RefreshCallback;
import app.ui.util.ListenerTracker;
import error.ServiceError;

/**
 * Compares the server's X-MG-Last-Modified header with the local timestamp and reports true if the
 * server copy is newer.
 */
final class TimestampCheckCallback extends UiRequestListener
{

    final RefreshCallback callback;
    final Timestamp timestamp;

    TimestampCheckCallback(RefreshCallback refreshcallback, Timestamp timestamp1)
    {
        super();
        callback = refreshcallback;
        timestamp = timestamp1;
    }

    @Override
    public final void onFailure(ServiceError serviceerror)
    {
        ListenerTracker.deliverFailure(callback, serviceerror);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onSuccessUi(Object obj)
    {
        obj = (Boolean)obj;
        getResponse().headers.toString();
        Timestamp timestamp1 = new Timestamp();
        // A missing header gives a null timestamp; how higherThan handles that depends on
        // Timestamp.
        timestamp1.setTimestamp(getResponse().headers.get("X-MG-Last-Modified"));
        if (callback != null)
        {
            callback.onRefresh(Boolean.valueOf(timestamp1.higherThan(timestamp)));
        }
    }
}
