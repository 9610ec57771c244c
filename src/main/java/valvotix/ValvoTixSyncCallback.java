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
    public final Object onSuccessBackground(final Object _object, final Boolean _boolean) throws SQLException
    {
        ValvoTixWrapper obj = null;
        ValvoTixWrapper wrapper = (ValvoTixWrapper)_object;
        if (wrapper != null)
        {
            AppConfig.getConfig().setCrmValvoTix(wrapper.getMessages());
            ConfigBusiness.saveCurrentConfig();
            obj = wrapper;
        }

        return obj;
    }

    @Override
    public final void onSuccessUi(final Object _object)
    {
        ValvoTixWrapper wrapper = (ValvoTixWrapper)_object;
        // The callback is always given null, even after a failed fetch, so waiting callers still
        // continue and rebuild from local data.
        ListenerTracker.deliverData(callback, null);
    }

    ValvoTixSyncCallback(final RefreshCallback _callback)
    {
        super();
        callback = _callback;
    }
}
