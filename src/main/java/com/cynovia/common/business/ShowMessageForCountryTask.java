/*
 * Marks a message as shown for an explicit country code. It loads the row by MessageId ordinal and
 * country, creates one when none exists, and upserts it with no callback.
 */
package com.cynovia.common.business;

import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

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
            // A new row takes the country argument, so later lookups by that country find it.
            m.setCountry(country);
        }
        // An existing row keeps its other fields, including any version; only shown is set to
        // true.
        m.setShown(true);
        OneTimeMessageBusiness.getDao().createOrUpdate(m);
        return null;
    }
}
