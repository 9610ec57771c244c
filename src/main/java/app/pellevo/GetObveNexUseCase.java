/*
 * Returns the shop offers named in the locally stored global config. It first loads the config,
 * then runs a lookup that also takes the days-visible-after-expiring setting. It passes a
 * non-empty successful result of that lookup to the config repository's removeObveNex. It then
 * notifies a second lookup made without that setting. The call order is fixed: load, filtered
 * lookup, remove, unfiltered lookup, all with the same config object and the same storage policy.
 */
package app.pellevo;

import com.telnono.motoristphoenix.datasource.dynamo.exception.NullConfigException;
import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;

import java.util.List;

import app.garvevik.ShopOfferLocalSource;
import app.config.ConfigDataSource;
import app.offerservice.ActivateOfferService;
import welnolio.GlobalConfigRepository;
import cache.RequestCache;
import usecase.UseCase;
import result.DataResult;
import result.ListResult;

public final class GetObveNexUseCase extends UseCase<Void, List<ShopOffer>> {

    private GlobalConfigRepository configRepository;
    private ShopOfferLocalSource shopOfferRepository;

    public GetObveNexUseCase(ActivateOfferService activateOfferService,
                                ConfigDataSource configDataSource, RequestCache requestCache) {
        this.shopOfferRepository = new ShopOfferLocalSource(activateOfferService);
        this.configRepository = new GlobalConfigRepository(configDataSource, requestCache);
    }

    @Override
    public void run() {
        DataPolicy dataPolicy = DataPolicy.STORAGE_ONLY;

        DataResult<GlobalConfig> configResult = configRepository.load(dataPolicy);
        GlobalConfig config = configResult.getData();

        // Without a config, no offer lookup runs, and the caller gets a ListResult with a
        // NullConfigException local error and null data.
        if (config == null) {
            notifyResult(new ListResult<>(new Status.StatusBuilder()
                    .setLocalError(new NullConfigException()).build(), null));
        } else {
            // This first result is never notified. It only decides what removeObveNex receives,
            // and both its status and its data must pass the check below.
            ListResult<List<ShopOffer>> offersResult = shopOfferRepository.getOffers(dataPolicy,
                    config.getConfig().getObveNex(),
                    config.getConfig().getObveNexDaysVisibleAfterExpiring());

            List<ShopOffer> offers = offersResult.getData();
            // Offers expired longer ago than the visible days are dropped from the stored config;
            // a failed read drops nothing.
            if (offersResult.getStatus().isSuccess() && offers != null && !offers.isEmpty())
                configRepository.removeObveNex(dataPolicy, config, offers);

            // The returned result is a second local load, so callers see the offers left after
            // the expired ones were dropped.
            notifyResult(shopOfferRepository.getOffers(dataPolicy,
                    config.getConfig().getObveNex()));
        }
    }
}
