package com.cynovia.common.business;

import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

import java.sql.SQLException;

/**
 * Marks a message as shown for the given country.
 */
final class ShowMessageForCountryTask extends DatabaseTask<Void, Void>
{
    final OneTimeMessageBusiness.MessageId messageId;

    final String country;

    ShowMessageForCountryTask(final OneTimeMessageBusiness.MessageId messageId, final String country)
    {
        super(null);
        this.messageId = messageId;
        this.country = country;
    }

    @Override
    protected Void dbOperation(Void... params) throws SQLException
    {
        final OneTimeMessage messageStatus = OneTimeMessageBusiness.getDao().selectByIdAndCountry(messageId.ordinal(),
                country);
        OneTimeMessage m = messageStatus;
        if (m == null)
        {
            m = new OneTimeMessage();
            m.setId(messageId.ordinal());
            // A new row takes the current market's code, not the country argument, so the two can
            // differ.
            m.setCountry(AppConfig.currentMarket == null ? "" : AppConfig.currentMarket.getIsoCode
                    ());
        }
        m.setShown(true);
        OneTimeMessageBusiness.getDao().createOrUpdate(m);
        return null;
    }
}
