/*
 * Entry point for loyalty messages. Loading can first refresh the definitions from the network,
 * then runs BuildValvoTixTask to merge them with locally stored read and new flags. The mark
 * methods update those flags in the database on background tasks. The one static
 * DBLoyaltyMessageDao is shared by every task here and by BuildValvoTixTask.
 */
package valvotix;

import com.telnono.motoristphoenix.service.loyaltymessage.ValvoTixWrapper;
import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.loyaltymessage.DBLoyaltyMessage;
import com.cynovia.common.database.dao.loyaltymessage.DBLoyaltyMessageDao;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataCallback;
import callback.RefreshCallback;
import app.loyalty5.LoyaltyMessageRequest;
import app.ui.util.NetworkMonitor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class ValvoTixRepository
{
    private static DBLoyaltyMessageDao dao;

    static
    {
        dao = new DBLoyaltyMessageDao();
    }

    static DBLoyaltyMessageDao getDao()
    {
        return dao;
    }

    public static void countNewMessages(final DataCallback<Integer> _dataCallback)
    {
        // Always asks for a refresh, so the count uses fresh definitions when online; it counts
        // messages whose getNew is true, so three messages with one new give 1.
        ValvoTixRepository.loadValvoTix(true, new DataCallback()
        {
            @Override
            public final void onData(final Object _object)
            {
                int counter = 0;
                for (LoyaltyMessage message : (List<LoyaltyMessage>)_object)
                {
                    if (message.getNew())
                    {
                        ++counter;
                    }
                }
                _dataCallback.onData(counter);
            }
        });
    }

    /**
     * Returns the stored row, or a new unsaved one with only its uid set; callers must persist it
     * with createOrUpdate.
     */
    static DBLoyaltyMessage getOrCreateMessage(final String _uid) throws SQLException
    {
        DBLoyaltyMessage message = ValvoTixRepository.getDao().selectById(_uid);
        if (message == null)
        {
            message = new DBLoyaltyMessage();
            message.setUid(_uid);
        }
        return message;
    }

    public static void loadValvoTix(final boolean _refresh, final DataCallback<List<LoyaltyMessage>> _dataCallback)
    {
        // Without a refresh, or when offline, the stored definitions are used directly. When
        // online, ValvoTixSyncCallback saves fresh definitions first, and only its onRefresh
        // starts the build, so the build reads the new config.
        if (_refresh && NetworkMonitor.isConnected())
        {
            new LoyaltyMessageRequest().execute(null, new ValvoTixSyncCallback(new RefreshCallback<ValvoTixWrapper>()
            {
                @Override
                public final void onRefresh(final ValvoTixWrapper _data)
                {
                    runTask(_dataCallback);
                }
            }));
        }
        else
        {
            ValvoTixRepository.runTask(_dataCallback);
        }
    }

    public static void markAsRead(final LoyaltyMessage _loyaltyMessage)
    {
        AsyncTaskInstrumentation.execute(new DatabaseTask(null)
        {
            @Override
            protected final Object dbOperation(Object[] objects) throws SQLException
            {
                Void[] params = (Void[])objects;
                DBLoyaltyMessage message = ValvoTixRepository.getOrCreateMessage(_loyaltyMessage.getUid());
                // Reading clears the new flag and sets read, whereas markAsSeen clears only the
                // new flag.
                message.setNew(Boolean.FALSE);
                message.setRead(Boolean.TRUE);
                ValvoTixRepository.getDao().createOrUpdate(message);
                return null;
            }
        }, new Void[0]);
    }

    public static void markAsSeen(final List<LoyaltyMessage> _valvoTix)
    {
        AsyncTaskInstrumentation.execute(new DatabaseTask(null)
        {
            @Override
            protected final Object dbOperation(Object[] objects) throws SQLException
            {
                Void[] params = (Void[])objects;
                // All rows are written in one createOrUpdate call after the loop, and rows missing
                // from the table are created by getOrCreateMessage.
                ArrayList<DBLoyaltyMessage> list = new ArrayList<DBLoyaltyMessage>();
                for (LoyaltyMessage message : _valvoTix)
                {
                    DBLoyaltyMessage loyaltyMessage = ValvoTixRepository.getOrCreateMessage(message.getUid());
                    loyaltyMessage.setNew(Boolean.FALSE);
                    list.add(loyaltyMessage);
                }
                ValvoTixRepository.getDao().createOrUpdate(list);
                return null;
            }
        }, new Void[0]);
    }

    static void runTask(final DataCallback _dataCallback)
    {
        // The callback is handed to the task as its DataListener.
        AsyncTaskInstrumentation.execute(new BuildValvoTixTask(_dataCallback), new Void[0]);
    }
}
