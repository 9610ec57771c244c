/*
 * Handles the user info response that BestJourneyAuthCallback requests. The background step
 * replaces the stored user info with the received one. The UI step delivers it to the owner's
 * callback and stops the success timing. A failure is reported to the same callback and stops the
 * fail timing with the status code.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import java.sql.SQLException;

import analytics2.AnalyticsHelper;
import callback.BaseCallback;
import error.ServiceError;
import app.ui.util.ListenerTracker;

/**
 * This listener is loading the user profile info.
 */
final class ProfileFetchListener extends RobbinsAuthAsyncServiceListener {
    ProfileFetchListener(BestJourneyAuthCallback authCallback, BaseCallback callback) {
        super(callback);
        owner = authCallback;
    }

    @Override
    public void onFailure(ServiceError error) {
        // owner.callback is the same callback passed to super, so results and errors reach one
        // place.
        ListenerTracker.deliverFailure(owner.callback, error);
        AnalyticsHelper.cancelTiming("ProfilePerformanceSuccess");
        AnalyticsHelper.stopTiming("ProfilePerformanceFail", "ErrorCode=" + error.getStatusCode());
    }

    @Override
    public Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        SoldaniaUserInfo userInfo = (SoldaniaUserInfo)result;
        //save SoldaniaUserInfo from the callback to the database
        SoldaniaRepository.getUserInfoDao().cleanAndInsert(userInfo);
        return userInfo;
    }

    @Override
    public void onSuccessUi(Object result) {
        SoldaniaUserInfo userInfo = (SoldaniaUserInfo)result;
        ListenerTracker.deliverData(owner.callback, userInfo);
        AnalyticsHelper.stopTiming("ProfilePerformanceSuccess", "");
        AnalyticsHelper.cancelTiming("ProfilePerformanceFail");
    }

    final BestJourneyAuthCallback owner;
}
