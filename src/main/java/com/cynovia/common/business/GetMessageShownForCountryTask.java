/*
 * Looks up a message row by MessageId ordinal and an explicit country code. It sends the row's
 * shown flag to the callback, or false when no row exists for that pair.
 */
package com.cynovia.common.business;

import callback.DataCallback;
import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class GetMessageShownForCountryTask extends DatabaseTask<Void, Boolean>
{
    final OneTimeMessageBusiness.MessageId messageId;

    final String country;

    GetMessageShownForCountryTask(final OneTimeMessageBusiness.MessageId messageId, final DataCallback callback,
                                  final String country)
    {
        super(callback);
        this.messageId = messageId;
        this.country = country;
    }

    @Override
    protected Boolean dbOperation(Void... params) throws SQLException
    {
        final OneTimeMessage messageStatus = OneTimeMessageBusiness.getDao().selectByIdAndCountry(messageId.ordinal(),
                country);
        // A found row with a null shown flag yields null here, not false as in IsMessageShownTask.
        return messageStatus != null ? messageStatus.getShown() : Boolean.FALSE;
    }
}
