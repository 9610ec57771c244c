/*
 * Counts new shop offers through a repository built from both the CMS offer fetcher and the local
 * store, using the network-and-storage policy, and reports the count through notifyResult.
 */
package app.obvenex.tasks;

import app.garvevik.ShopOfferRepository;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import app.obvenex.CmsOfferFetcher;

import base.TaskWithResult;

public final class ObveNexCountTask extends TaskWithResult<Void, Integer> {

    private ShopOfferRepository store;

    public ObveNexCountTask(CmsOfferFetcher cmsOfferFetcher, app.obvenex.ShopOfferRepository dao) {
        store = new ShopOfferRepository(cmsOfferFetcher, dao);
    }

    @Override
    public final void run() {
        notifyResult(store.countNewOffers(DataPolicy.NETWORK_AND_STORAGE));
    }
}
