/*
 * Runs the server timestamp check for an incremental config load. The background step checks for
 * the cache file; the UI-thread step then sends MarketsHeadRequest with the timestamp and routes
 * the answer through TimestampCheckCallback into GlobalConfigCallback. GlobalConfigCallback later
 * reads this task's fields.
 */
package com.cynovia.common.business;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.model.Timestamp;
import com.cynovia.common.model.market.Market;
import com.cynovia.mgcommon.core.task.BackgroundTask;
import com.cynovia.mgcommon.webservice.ResponseHandler;
import callback.RefreshCallback;
import callback.RefreshListener;
import market.api.MarketsHeadRequest;

import java.io.File;

final class GlobalConfigCheckTask extends BackgroundTask
{

    final RefreshListener callback;
    final boolean forceRefresh;
    final Market market;
    final Timestamp timestamp;

    GlobalConfigCheckTask(Timestamp timestamp, Market market, boolean forceRefresh, RefreshCallback callback)
    {
        super(null);
        this.timestamp = timestamp;
        this.market = market;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        params = (Void[])params;
        // Without a cache file there is nothing to merge into, so the shared timestamp is
        // rewritten to "0". For example, "42" becomes "0", and any later download is full.
        if (!(new File(MotoristApplication.getInstance().getFilesDir(), "getAllFile.json")).exists())
        {
            timestamp.setTimestamp("0");
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        result = (Void)result;
        GlobalConfigCallback globalConfigCallback = new GlobalConfigCallback(this);
        Timestamp timestamp1 = timestamp;
        ResponseHandler<Market, Boolean, Void> request = new MarketsHeadRequest(timestamp1 == null ? "" : timestamp1.getTimestamp());
        // This same Timestamp object is the one compared against the server header.
        TimestampCheckCallback timestampCheckCallback = new TimestampCheckCallback(globalConfigCallback, timestamp1);
        request.execute(market, timestampCheckCallback);
    }
}
