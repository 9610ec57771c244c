package app.loyalty4;

import app.loyalty.request.LoyaltyActivePromotionsRequest;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import com.cynovia.mgcommon.core.listener.Listener;
import com.cynovia.mgcommon.database.requestcache.MGRequestCacheUtil;
import com.telnono.motoristphoenix.database.dao.offer.SmartOnlinePromotionDao;
import request2.OnlineResponseListener;

import java.sql.SQLException;

/**
 * After the server accepts a promotion, the stored offer is marked as no longer new, so the
 * offers badge stops counting it, and as accepted; the cached offers list is cleared so the next
 * fetch is not served stale. The listener then gets the result.
 */
final class PromoAcceptCallback extends OnlineResponseListener {
    final RefreshListener callback;
    final String promotionId;

    PromoAcceptCallback(Listener listener, String promotionId, RefreshListener callback) {
        super(listener);
        this.promotionId = promotionId;
        this.callback = callback;
    }

    @Override
    public final Object onSuccessBackground(Object result, Boolean flag) throws SQLException {
        OfferUtils.getOfferDao().updateLoyaltyOfferAsOld(promotionId);
        new SmartOnlinePromotionDao().updateLoyaltyOfferAsActivated(promotionId);
        MGRequestCacheUtil.dbCleanCacheByWebService(LoyaltyActivePromotionsRequest.class);
        return result;
    }

    @Override
    public final void onSuccessUi(Object result) {
        ListenerTracker.deliverData(callback, result);
    }
}
