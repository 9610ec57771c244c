/*
 * Connectivity listener that acts on the first connection event. It reads every stored
 * missing-model report param in a DatabaseTask and passes each one to
 * VehicleSyncManager.processMissingModelParam with the owning manager. It then unregisters itself
 * from NetworkMonitor.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.robbins.RobbinsReportMissingModelParamDao;
import com.cynovia.common.service.robbins.param.RobbinsReportMissingModelParam;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.List;

import app.ui.util.NetworkMonitor;

/**
 * <p>A connectivity listener to process missing models.</p>
 */
@Instrumented
final class MissingModelReportCallback implements NetworkMonitor.ConnectivityListener
{
    final VehicleSyncManager owner;

    MissingModelReportCallback(VehicleSyncManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConnected()
    {
        final RobbinsReportMissingModelParamDao dao = new RobbinsReportMissingModelParamDao();
        AsyncTaskInstrumentation.execute(new DatabaseTask(null)
        {
            @Override
            protected Object dbOperation(Object[] params) throws SQLException
            {
                List<RobbinsReportMissingModelParam> list = null;
                try
                {
                    // A failed select is swallowed and leaves the list null, so nothing is
                    // processed.
                    list = dao.selectAll();
                }
                catch (SQLException e)
                {

                }
                if (list != null)
                {
                    for (RobbinsReportMissingModelParam param : list)
                    {
                        // Params are processed one by one inside dbOperation, in the order
                        // selectAll returns them.
                        VehicleSyncManager.processMissingModelParam(owner, param);
                    }
                }
                return null;
            }
        }, new Void[0]);
        int state = OneTimeMessageSync.REQUEST_OK;
        // Removal happens right after the task is started, not after it finishes. A later
        // reconnection does not reach this listener unless it is added again.
        NetworkMonitor.removeListener(this);
    }

    @Override
    public void onDisconnected()
    {
    }
}
