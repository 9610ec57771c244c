/*
 * Background database task that builds the list of loyalty messages now in force. It takes the
 * message definitions stored in the app config and keeps those that have started and are not past
 * the end of their expiration day. It pairs each one with its stored local row by uid and returns
 * them sorted by start date to the DataListener.
 */
package valvotix;

import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.cynovia.common.database.dao.loyaltymessage.DBLoyaltyMessage;
import com.cynovia.common.model.global.config.CrmLoyaltyMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import callback.DataListener;
import config.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class BuildValvoTixTask extends DatabaseTask
{
    BuildValvoTixTask(final DataListener _dataListener)
    {
        super(_dataListener);
    }

    @Override
    protected final Object dbOperation(final Object[] objects) throws SQLException
    {
        Void[] params = (Void[])objects;
        List<CrmLoyaltyMessage> configs = AppConfig.getConfig().getCrmValvoTix();
        // All stored rows are read once up front and then searched in memory for each config
        // entry.
        List<DBLoyaltyMessage> messages = ValvoTixRepository.getDao().selectAll();

        ArrayList<LoyaltyMessage> valvoTix = new ArrayList<LoyaltyMessage>();
        Date date = new Date();
        for (CrmLoyaltyMessage config : configs)
        {
            // The start is exclusive: a message whose start equals the current instant is left
            // out.
            if (date.after(config.getStartDate()))
            {
                // A message stays valid until the very end of its expiration day
                Date expirationDate = config.getExpirationDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(expirationDate);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);

                // For a message that expires on the 10th, a check at 18:00 that day keeps it, and
                // from the 11th on it is dropped; the cut-off uses the device's default time zone.
                if (date.before(calendar.getTime()))
                {
                    // Stays null when no stored row has this uid, and LoyaltyMessage then receives
                    // that null.
                    DBLoyaltyMessage dbMessage = null;
                    for (DBLoyaltyMessage messageItem : messages)
                    {
                        if (messageItem.getUid().equals(config.getUid()))
                        {
                            dbMessage = messageItem;
                            break;
                        }
                    }
                    valvoTix.add(new LoyaltyMessage(config, dbMessage));
                }
            }
        }

        Collections.sort(valvoTix, new StartDateComparator());
        return valvoTix;
    }
}
