/*
 * Takes a ShopOffer as its parameter and reports an Integer from the offer source's countOffers,
 * computed against the offer list named in the locally stored global config. It follows the same
 * load-then-branch shape as the other offer use cases. A null config yields a ListResult with a
 * NullConfigException local error and null data. Otherwise the countOffers result is passed to
 * notifyResult unchanged.
 */
package app.pellevo;

import com.telnono.motoristphoenix.datasource.dynamo.exception.NullConfigException;
import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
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

public final class GetShopOfferPositionUseCase extends UseCase<ShopOffer, Integer> {

    private GlobalConfigRepository configRepository;
    private ShopOfferLocalSource shopOfferRepository;

    public GetShopOfferPositionUseCase(ActivateOfferService activateOfferService,
                                       ConfigDataSource configDataSource, RequestCache requestCache) {
        this.shopOfferRepository = new ShopOfferLocalSource(activateOfferService);
        this.configRepository = new GlobalConfigRepository(configDataSource, requestCache);
    }

    @Override
    public void run() {
        DataPolicy dataPolicy = DataPolicy.STORAGE_ONLY;

        DataResult<GlobalConfig> configResult = configRepository.load(dataPolicy);
        GlobalConfig config = configResult.getData();

        if (config == null) {
            notifyResult(new ListResult<>(new Status.StatusBuilder()
                    .setLocalError(new NullConfigException()).build(), null));
        } else {
            // params is the ShopOffer given to the use case. It is forwarded without a null check,
            // so handling of a missing offer is left to countOffers.
            DataResult<Integer> offersResult = shopOfferRepository.countOffers(dataPolicy,
                    config.getConfig().getObveNex(), params);

            notifyResult(offersResult);
        }
    }
}
