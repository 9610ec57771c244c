/*
 * Loads the global config from local storage and, when it exists, asks the shop-offer local source
 * to mark the offers named in that config as seen. The Integer result of that call goes to the
 * caller through notifyResult. A missing config short-circuits into a ListResult carrying a
 * NullConfigException local error and null data, so the offer source is not called in that case.
 */
package app.pellevo;

import com.telnono.motoristphoenix.datasource.dynamo.exception.NullConfigException;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;

import app.garvevik.ShopOfferLocalSource;
import app.config.ConfigDataSource;
import app.offerservice.ActivateOfferService;
import welnolio.GlobalConfigRepository;
import cache.RequestCache;
import usecase.UseCase;
import result.DataResult;
import result.ListResult;

public final class GetObveNexCountUseCase extends UseCase<Void, Integer> {

    private GlobalConfigRepository configRepository;
    private ShopOfferLocalSource shopOfferRepository;

    /**
     * Both collaborators are built here from the injected services rather than injected
     * themselves, so each use case instance owns its own pair.
     */
    public GetObveNexCountUseCase(ActivateOfferService activateOfferService,
                                     ConfigDataSource configDataSource,
                                     RequestCache requestCache) {
        this.shopOfferRepository = new ShopOfferLocalSource(activateOfferService);
        this.configRepository = new GlobalConfigRepository(configDataSource, requestCache);
    }

    @Override
    public void run() {
        // The same policy is passed to both the config load and the offer call.
        DataPolicy dataPolicy = DataPolicy.STORAGE_ONLY;
        DataResult<GlobalConfig> globalConfigResult = configRepository.load(dataPolicy);
        GlobalConfig config = globalConfigResult.getData();

        if (config == null) {
            notifyResult(new ListResult<>(new Status.StatusBuilder()
                    .setLocalError(new NullConfigException()).build(), null));
        } else {
            // getConfig() is not null-checked, so the inner config must be present whenever the
            // outer GlobalConfig is.
            notifyResult(shopOfferRepository.markOffersSeen(dataPolicy, config.getConfig().getObveNex()));
        }
    }
}
