package soldania;

import com.cynovia.common.model.robbins.RobbinsAuthorization;

import analytics2.AnalyticsHelper;
import callback.BaseCallback;
import callback.SimpleCallback;
import config.AppConfig;
import error.ServiceError;
import userinfo.GetUserInfoRequest;
import userinfo.UserInfoRequest;
import app.ui.util.ListenerTracker;

/**
 * This callback gets the authorization and then makes the userInfo call
 */
final class BestJourneyAuthCallback extends SimpleCallback {
    @Override
    public void onFailure(ServiceError error) {
        ListenerTracker.deliverFailure(callback, error);
        AnalyticsHelper.cancelTiming("ProfilePerformanceSuccess");
        AnalyticsHelper.cancelTiming("ProfilePerformanceFail");
    }

    @Override
    public void onResult(Object result) {
        RobbinsAuthorization authorization = (RobbinsAuthorization)result;
        // With a null authorization, no request is sent and neither the callback nor the timers
        // are completed.
        if(authorization != null)
        {
            // The lookback defaults to 1 when the Soldania config is missing.
            int bestJourneyLookback = 1;
            if(AppConfig.getConfig().getSoldania() != null)
            {
                bestJourneyLookback = AppConfig.getConfig().getSoldania().getBestJourneyLookback();
                // read, but the value is not used
                AppConfig.getConfig().getSoldania().getConcurrentJourneys();
            }
            //get the user info request
            (new GetUserInfoRequest()).execute(
                    new UserInfoRequest(authorization.getAccessToken(), bestJourneyLookback),
                    new ProfileFetchListener(this, callback));
        }
    }

    /**
     * The first argument goes to the base class and the second is the callback that receives the
     * result. Callers may pass the same object for both.
     */
    BestJourneyAuthCallback(BaseCallback listener, BaseCallback callback) {
        super(listener);
        this.callback = callback;
    }

    final BaseCallback callback;
}
