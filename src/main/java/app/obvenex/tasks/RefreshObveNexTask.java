/*
 * Refreshes shop offers and publishes two results whenever a stored global config exists. Without
 * one it publishes a single local-error result with null data and stops. Otherwise it publishes
 * the stored offers that match the config's offer list. It then asks the repository for offers
 * under a network-only policy with no CMS list and publishes that result as well. Before that, a
 * successful remote result is mapped to CMS offers and set on the config's offer list.
 */
package app.obvenex.tasks;

import app.garvevik.ShopOfferRepository;
import com.telnono.motoristphoenix.datasource.dynamo.exception.NullConfigException;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2Mapper;
import com.cynovia.common.model.global.config.CmsShopOfferV2;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;
import app.config.ConfigDataSource;
import welnolio.GlobalConfigRepository;
import cache.RequestCache;
import result.DataResult;
import result.ListResult;
import app.obvenex.CmsOfferFetcher;

import base.TaskWithResult;

import java.util.List;

public final class RefreshObveNexTask extends TaskWithResult<Void, List<ShopOfferV2>> {

    private ShopOfferRepository store;
    private GlobalConfigRepository configStore;

    public RefreshObveNexTask(RequestCache cache, ConfigDataSource configDataSource, app.obvenex.ShopOfferRepository dao, CmsOfferFetcher cmsOfferFetcher) {
        store = new ShopOfferRepository(cmsOfferFetcher, dao);
        configStore = new GlobalConfigRepository(configDataSource, cache);
    }

    @Override
    public final void run() {
        GlobalConfig globalConfig = configStore.load(DataPolicy.STORAGE_ONLY).getData();

        if (globalConfig == null) {
            // Data is null and the status carries a NullConfigException as its local error, and no
            // network fetch is made.
            notifyResult(new DataResult<>(new Status.StatusBuilder().setLocalError(new NullConfigException()).build(), null));
            return;
        }

        List<CmsShopOfferV2> cmsShopOfferV2List = globalConfig.getConfig().getShopOfferV2List();

        // The first result comes from storage alone and reaches listeners before the network call
        // is made.
        notifyResult(store.getOffers(DataPolicy.STORAGE_ONLY, cmsShopOfferV2List));

        // This result is published whatever its status, so a failed fetch still reaches the
        // listeners; only offers fetched from the remote are mapped into the config.
        ListResult<List<ShopOfferV2>> offersResult = store.getOffers(DataPolicy.NETWORK_ONLY, null);

        // The data is read before the status check, but it is only mapped when the fetch succeeded
        // and came from the remote.
        List<ShopOfferV2> offers = offersResult.getData();
        if (offersResult.getStatus().isSuccess() && offersResult.getStatus().isFromRemote()) {
            List<CmsShopOfferV2> cmsOffers = ShopOfferV2Mapper.obveNexV2ToCmsOffers(offers);
            // The mapped list replaces the offer list on the config returned by a fresh
            // storage-only load, not on the globalConfig read at the start.
            configStore.load(DataPolicy.STORAGE_ONLY).getData().getConfig().setShopOfferV2List(cmsOffers);
        }

        notifyResult(offersResult);
    }
}
