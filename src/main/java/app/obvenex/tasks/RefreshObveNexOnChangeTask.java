/*
 * Loads shop offers in two steps and can publish up to two results. Without a stored global config
 * it publishes one local-error result and stops. Otherwise it publishes the stored offers that
 * match the config's offer list, then fetches remote offers with a network-only policy. Only a
 * successful fetch that came from the remote is mapped to CMS offers, set on the config's offer
 * list and published as the second result.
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

/**
 * Like RefreshObveNexTask, but the second result is sent only when the remote fetch succeeded.
 */
public final class RefreshObveNexOnChangeTask extends TaskWithResult<Void, List<ShopOfferV2>> {

    private ShopOfferRepository store;
    private GlobalConfigRepository configStore;

    public RefreshObveNexOnChangeTask(RequestCache cache, ConfigDataSource configDataSource, app.obvenex.ShopOfferRepository dao, CmsOfferFetcher cmsOfferFetcher) {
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

        // This first result is built from storage alone and goes out before the network call is
        // made.
        notifyResult(store.getOffers(DataPolicy.STORAGE_ONLY, cmsShopOfferV2List));

        ListResult<List<ShopOfferV2>> offersResult = store.getRemoteOffers(DataPolicy.NETWORK_ONLY);
        // A failed fetch, or a success not marked as remote, sends nothing more, so the stored
        // offers stay the only result published.
        if(offersResult.getStatus().isSuccess() && offersResult.getStatus().isFromRemote()) {
            List<ShopOfferV2> offers = offersResult.getData();
            List<CmsShopOfferV2> cmsOffers = ShopOfferV2Mapper.obveNexV2ToCmsOffers(offers);
            // The config is loaded again rather than reusing globalConfig, and the mapped list
            // replaces the offer list on the config that this load returns.
            configStore.load(DataPolicy.STORAGE_ONLY).getData().getConfig().setShopOfferV2List(cmsOffers);
            notifyResult(offersResult);
        }
    }
}
