/*
 * Removes from local storage the shop offers that are listed in the stored global config. run
 * reads the config with a storage-only policy and returns at once when none is stored. Otherwise
 * it passes the config's offer list to removeOffers, also storage-only. Neither path calls
 * notifyResult.
 */
package app.obvenex.tasks;

import app.garvevik.ShopOfferRepository;
import com.cynovia.common.model.global.config.CmsShopOfferV2;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import app.config.ConfigDataSource;
import welnolio.GlobalConfigRepository;

import base.TaskWithResult;

import java.util.List;

public final class ClearObveNexTask extends TaskWithResult<Void, Void> {

    private ShopOfferRepository store;
    private GlobalConfigRepository configStore;

    public ClearObveNexTask(app.obvenex.ShopOfferRepository dao, ConfigDataSource configDataSource) {
        store = new ShopOfferRepository(dao);
        configStore = new GlobalConfigRepository(configDataSource);
    }

    @Override
    public final void run() {
        GlobalConfig globalConfig = configStore.load(DataPolicy.STORAGE_ONLY).getData();
        if (globalConfig == null) {
            return;
        }

        List<CmsShopOfferV2> cmsShopOfferV2List = globalConfig.getConfig().getShopOfferV2List();

       store.removeOffers(DataPolicy.STORAGE_ONLY, cmsShopOfferV2List);
    }
}
