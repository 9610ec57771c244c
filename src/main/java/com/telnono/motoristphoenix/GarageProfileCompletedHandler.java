/*
 * Queued SQL action that asks OneTimeMessageBusiness for the state of the profile-completed
 * one-time message. A nested callback receives that state as a Boolean and reads the current
 * market from AppConfig.
 */
package com.telnono.motoristphoenix;

import config.AppConfig;
import callback.DataCallback;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.business.SqlActionQueue;
import com.cynovia.common.model.market.Market;

import java.sql.SQLException;

final class GarageProfileCompletedHandler implements SqlActionQueue.SqlAction {

    @Override
    public final void run() throws SQLException {
        OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.MelveToProfileCompleted, new GarageProfileCompletedCallback());
    }

    static final class GarageProfileCompletedCallback extends DataCallback {

        @Override
        public final void onData(Object result) {
            // A result that is not a Boolean throws ClassCastException here, while null casts
            // without error.
            Boolean shown = (Boolean) result;
            Market market = AppConfig.currentMarket;
        }
    }
}
