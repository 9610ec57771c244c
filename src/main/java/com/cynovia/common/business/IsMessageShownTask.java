/*
 * Reports through the callback whether the message with this MessageId is marked shown, ignoring
 * country. A missing row and a null flag both read as false.
 */
package com.cynovia.common.business;

import callback.DataCallback;
import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class IsMessageShownTask extends DatabaseTask<Void, Boolean>
{
    final OneTimeMessageBusiness.MessageId messageId;

    IsMessageShownTask(final OneTimeMessageBusiness.MessageId messageId, final DataCallback callback)
    {
        super(callback);
        this.messageId = messageId;
    }

    @Override
    protected Boolean dbOperation(Void... params) throws SQLException
    {
        // The enum ordinal is the row id, so reordering MessageId constants would point existing
        // rows at different messages.
        final OneTimeMessage messageStatus = OneTimeMessageBusiness.getDao().selectById(messageId.ordinal());
        return messageStatus != null && messageStatus.getShown() != null ? messageStatus.getShown()
                : Boolean.FALSE;
    }
}
