/*
 * Completes a digital reward redemption. On success the redeemed product is marked by its code in
 * the local product table, and the second listener then gets a null result on the UI thread. On
 * failure the error is reported and logged to analytics with the reward code.
 */
package app.loyalty4;

import analytics2.AnalyticsTracker;
import error.ServiceError;
import redeem.RedemptionRequest;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import request2.OnlineResponseListener;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Callback for digital reward redemption
 */
final class DigitalRewardCallback extends OnlineResponseListener<Void> {

    final RedemptionRequest request;
    final RefreshListener<Void> listener;
    final CategoryRepository repository;

    DigitalRewardCallback(CategoryRepository parent
            , RefreshListener<Void> listener
            , RefreshListener<Void> onlineListener
            , RedemptionRequest request) {
        super(listener);
        this.repository = parent;
        this.listener = onlineListener;
        this.request = request;
    }

    @Override
    public Void onSuccessBackground(Void data, Boolean online) throws SQLException {
        // The online flag is ignored here, so the product is marked redeemed on every successful
        // reply.
        CategoryRepository.getCategoryProductDao(repository).updateProductAsRedeem(request.getCode());
        return data;
    }

    @Override
    public void onSuccessUi(final Void data) {
        ListenerTracker.deliverData(this.listener, null);
    }

    @Override
    public void onFailure(ServiceError error) {
        super.onFailure(error);

        Map<String, String> properties = new HashMap<>();
        // A missing request or code falls back to an empty code property rather than a null one.
        String code = "";
        if (request != null && request.getCode() != null) {
            code = request.getCode();
        }

        properties.put("code", code);
        AnalyticsTracker.getInstance().addError("digitalRewardError", error, properties);
    }
}
