/*
 * Marks a one-time message as not shown and upserts its row, with no callback. The row is found by
 * id, or by id and the current market's ISO code when withCountry is set. With no current market
 * no lookup runs, and a fresh row is built and written.
 */
package com.cynovia.common.business;

import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

import java.sql.SQLException;

final class HideOneTimeMessageTask extends DatabaseTask<Void, Void>
{
    final OneTimeMessageBusiness.MessageId messageId;

    final boolean withCountry;

    HideOneTimeMessageTask(final OneTimeMessageBusiness.MessageId messageId, final boolean withCountry)
    {
        super(null);
        this.withCountry = withCountry;
        this.messageId = messageId;
    }

    @Override
    protected Void dbOperation(Void... params) throws SQLException
    {
        final OneTimeMessage messageStatus;
        // Without a current market the read is skipped, so a new row keyed by the ordinal is
        // always built (country "" when withCountry), and createOrUpdate writes it.
        if (AppConfig.currentMarket != null)
        {
            if (withCountry)
            {
                messageStatus = OneTimeMessageBusiness.getDao().selectByIdAndCountry(messageId.ordinal(),
                        AppConfig.currentMarket.getIsoCode());
            }
            else
            {
                messageStatus = OneTimeMessageBusiness.getDao().selectById(messageId.ordinal());
            }
        }
        else
        {
            messageStatus = null;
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
        // On an existing row only the shown flag changes; its country and version stay as stored.
        m.setShown(false);
        OneTimeMessageBusiness.getDao().createOrUpdate(m);
        return null;
    }
}
