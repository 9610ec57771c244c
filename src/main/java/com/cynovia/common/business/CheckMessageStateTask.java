/*
 * Reads the one-time-message row for a MessageId and sends a Boolean to the callback through
 * DatabaseTask. It looks the row up by id alone, or by id plus the current market's ISO code. A
 * row that has a version counts as true only when that version equals "7.1.2". Otherwise the
 * stored shown flag is returned, and a missing row or a null flag gives false.
 */
package com.cynovia.common.business;

import callback.DataCallback;
import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;

import java.sql.SQLException;

final class CheckMessageStateTask extends DatabaseTask<Void, Boolean>
{
    final OneTimeMessageBusiness.MessageId messageId;

    final boolean withCountry;

    CheckMessageStateTask(final OneTimeMessageBusiness.MessageId messageId, final DataCallback callback,
                          final boolean withCountry)
    {
        super(callback);
        this.withCountry = withCountry;
        this.messageId = messageId;
    }

    @Override
    protected Boolean dbOperation(Void... params) throws SQLException
    {
        final OneTimeMessage messageStatus;
        // With withCountry set, AppConfig.currentMarket is dereferenced with no null check, so
        // callers passing true need a current market.
        if (withCountry)
        {
            messageStatus = OneTimeMessageBusiness.getDao().selectByIdAndCountry(messageId.ordinal(),
                    AppConfig.currentMarket.getIsoCode());
        }
        else
        {
            messageStatus = OneTimeMessageBusiness.getDao().selectById(messageId.ordinal());
        }

        // The version test overrides the shown flag: a row versioned "7.1.2" yields true even when
        // its shown flag is false.
        if (messageStatus != null && messageStatus.getVersion() != null)
        {
            return !messageStatus.getVersion().equals("7.1.2")
                    ? false : true;
        }
        return messageStatus != null && messageStatus.getShown() != null
                ? messageStatus.getShown() : Boolean.FALSE;
    }
}
