/*
 * Request listener for the loyalty message refresh. On the background thread it stores the
 * received messages into the app config and saves that config, then on the UI thread it notifies
 * the RefreshCallback.
 */
package valvotix;

import com.telnono.motoristphoenix.service.loyaltymessage.ValvoTixWrapper;
import com.cynovia.common.business.ConfigBusiness;
import callback.RefreshCallback;
import config.AppConfig;
import request.AsyncRequestListener;
import app.ui.util.ListenerTracker;

import java.sql.SQLException;

final class ValvoTixSyncCallback extends AsyncRequestListener
{
    final RefreshCallback callback;

    @Override
    public final Object onSuccessBackground(final Object result, final Boolean isRefresh) throws SQLException
    {
        ValvoTixWrapper saved = null;
        ValvoTixWrapper wrapper = (ValvoTixWrapper)result;
        // A null result leaves the stored config untouched and passes null on.
        if (wrapper != null)
        {
            AppConfig.getConfig().setCrmValvoTix(wrapper.getMessages());
            ConfigBusiness.saveCurrentConfig();
            saved = wrapper;
        }

        return saved;
    }

    @Override
    public final void onSuccessUi(final Object result)
    {
        ValvoTixWrapper wrapper = (ValvoTixWrapper)result;
        // The callback gets null, not the wrapper; the repository's callback ignores its argument
        // and rebuilds from the saved config.
        ListenerTracker.deliverData(callback, null);
    }

    ValvoTixSyncCallback(final RefreshCallback callback)
    {
        super();
        this.callback = callback;
    }
}
