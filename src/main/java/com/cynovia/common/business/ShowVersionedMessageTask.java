/*
 * Marks a message as shown and stamps it with version "7.1.2", the value CheckMessageStateTask
 * treats as shown. The row is read by the current market's ISO code when a market is set, or by id
 * otherwise. A row is created when none is found.
 */
package com.cynovia.common.business;

import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

import java.sql.SQLException;

final class ShowVersionedMessageTask extends DatabaseTask<Void, Void>
{
    final OneTimeMessageBusiness.MessageId messageId;

    ShowVersionedMessageTask(final OneTimeMessageBusiness.MessageId messageId)
    {
        super(null);
        this.messageId = messageId;
    }

    @Override
    protected Void dbOperation(Void... params) throws SQLException
    {
        final OneTimeMessage messageStatus;
        if (AppConfig.currentMarket != null)
        {
            messageStatus = OneTimeMessageBusiness.getDao().selectByIdAndCountry(messageId.ordinal(),
                    AppConfig.currentMarket.getIsoCode());
        }
        else
        {
            messageStatus = OneTimeMessageBusiness.getDao().selectById(messageId.ordinal());
        }
        OneTimeMessage m = messageStatus;
        // With no market, a new row gets country "", while a row found by id alone keeps its
        // stored country.
        if (m == null)
        {
            m = new OneTimeMessage();
            m.setId(messageId.ordinal());
            m.setCountry(AppConfig.currentMarket == null ? "" : AppConfig.currentMarket.getIsoCode
                    ());
        }
        // The version is written on each call and replaces whatever version the row held.
        m.setVersion("7.1.2");
        m.setShown(true);
        OneTimeMessageBusiness.getDao().createOrUpdate(m);
        return null;
    }
}
