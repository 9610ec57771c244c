/*
 * Passes the rewards load into the loader that created it. Stored rewards go to setRewards and
 * refreshed ones to setRefreshedRewards; each triggers a delivery attempt.
 */
package lion;

import callback.BaseCallback;
import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionOfferTracker;
import com.cynovia.mgcommon.webservice.error.MGFailureType;
import error.ServiceError;

final class RewardsLoadCallback extends BaseCallback
{
    final LionDataLoader owner;

    RewardsLoadCallback(final LionDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onData(final Object o) {
        // CallbackWrapper hands the final (network) answer to onData and the stored one to onRefresh.
        final LionRewardsAndOffers rewards = (LionRewardsAndOffers)o;
        LionDataLoader.setRefreshedRewards(this.owner, rewards);
    }

    @Override
    public final void onRefresh(final Object o) {
        final LionRewardsAndOffers rewards = (LionRewardsAndOffers)o;
        LionDataLoader.setRewards(this.owner, rewards);
    }

    /**
     * Only an HTTP_ERROR marks the rewards side finished, which lets the loader fall back to
     * loadIfMissing. Every failure still retries delivery with whatever is held, then tracks the
     * status code, using -1 when there is none.
     */
    @Override
    public final void onFailure(final ServiceError serviceError) {
        if (serviceError.getFailureType() == MGFailureType.HTTP_ERROR) {
            LionDataLoader.markRewardsDone(this.owner);
        }
        LionDataLoader.tryDeliver(this.owner);
        if (serviceError.getStatusCode() == null) {
            LionOfferTracker.trackNoContent(-1);
        }
        else {
            LionOfferTracker.trackNoContent(serviceError.getStatusCode());
        }
    }
}
