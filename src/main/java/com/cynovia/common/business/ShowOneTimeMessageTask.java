/*
 * Marks a message as shown for the current market. It reads the row by ordinal and the market's
 * ISO code, creates one when absent, sets shown and upserts it. The listener given to the
 * constructor is handed to DatabaseTask, and the task's result is null.
 */
package com.cynovia.common.business;

import callback.DataListener;
import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

import java.sql.SQLException;

final class ShowOneTimeMessageTask extends DatabaseTask<Void, Void>
{
    final OneTimeMessageBusiness.MessageId messageId;

    final boolean withCountry;

    ShowOneTimeMessageTask(final OneTimeMessageBusiness.MessageId messageId, final DataListener listener)
    {
        super(listener);
        this.messageId = messageId;
        // withCountry is always true for this class, so each instance looks rows up by country.
        withCountry = true;
    }

    @Override
    protected Void dbOperation(Void... params) throws SQLException
    {
        // With a null messageId or no current market, nothing is read or written and the task just
        // returns null.
        if (messageId != null && AppConfig.currentMarket != null)
        {
            final OneTimeMessage messageStatus;
            if (withCountry)
            {
                messageStatus = OneTimeMessageBusiness.getDao().selectByIdAndCountry(messageId.ordinal(),
                        AppConfig.currentMarket.getIsoCode());
            }
            else
            {
                messageStatus = OneTimeMessageBusiness.getDao().selectById(messageId.ordinal());
            }
            OneTimeMessage m = messageStatus;
            if (m == null)
            {
                m = new OneTimeMessage();
                m.setId(messageId.ordinal());
                if (withCountry)
                {
                    m.setCountry(AppConfig.currentMarket == null ? "" : AppConfig.currentMarket
                            .getIsoCode());
                }
            }
            m.setShown(true);
            OneTimeMessageBusiness.getDao().createOrUpdate(m);
        }
        return null;
    }
}
