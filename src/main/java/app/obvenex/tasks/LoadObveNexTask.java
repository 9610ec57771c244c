/*
 * Saves the ShopOfferV2 held in the task's params to local storage only, and passes the
 * repository's result to notifyResult.
 */
package app.obvenex.tasks;

import app.garvevik.ShopOfferRepository;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;

import base.TaskWithResult;

public final class LoadObveNexTask extends TaskWithResult<ShopOfferV2, ShopOfferV2> {

    private ShopOfferRepository store;

    public LoadObveNexTask(app.obvenex.ShopOfferRepository dao) {
        store = new ShopOfferRepository(dao);
    }

    @Override
    public final void run() {
        notifyResult(store.saveOffer(DataPolicy.STORAGE_ONLY, params));
    }
}
