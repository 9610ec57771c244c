/*
 * Serves the app's GlobalConfig from local storage, wrapped in a result with a status.
 * getGlobalConfig tries the config held by AppConfig first and then the cached copy from
 * ConfigBusiness, storing a cached copy it finds back into AppConfig so later calls take the first
 * path; load repackages that result. removeObveNex takes mapped offers out of a given config and
 * makes that config the one AppConfig holds. Both public methods that take a DataPolicy reject any
 * policy that is not from storage.
 */
package welnolio;

import com.telnono.motoristphoenix.datasource.dynamo.exception.NullConfigException;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferMapper;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.model.global.config.CmsShopOffer;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;

import java.util.List;

import cache.RequestCache;

import result.ListResult;

import app.config.ConfigDataSource;

import config.AppConfig;

public final class GlobalConfigRepository {
    private ConfigDataSource storage;
    private RequestCache configGateway;

    public GlobalConfigRepository(final ConfigDataSource storage, final RequestCache configGateway) {
        this.storage = storage;
        this.configGateway = configGateway;
    }

    /**
     * The stored config as a single-item result; storage policies only, as getGlobalConfig.
     */
    public final result.DataResult<GlobalConfig> load(final DataPolicy policy) {
        ListResult<GlobalConfig> config = getGlobalConfig(policy);
        return new result.DataResult<>(config.getStatus(), config.getData());
    }

    public final ListResult<GlobalConfig> getGlobalConfig(final DataPolicy policy) {
        // Any other policy throws UnsupportedOperationException instead of returning an error
        // status.
        if (!policy.isFromStorage()) {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        } else {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            // These getClass calls only dereference their field; the config itself comes from the
            // static AppConfig and ConfigBusiness calls.
            this.storage.getClass();
            GlobalConfig config = AppConfig.getGlobalConfig();
            if (config == null) {
                if (this.configGateway != null) {
                    this.configGateway.getClass();
                }
                config = ConfigBusiness.readCachedConfig();
                if (null != config) {
                    this.storage.getClass();
                    AppConfig.setGlobalConfig(config);
                }
            }

            // When the config is missing in both places, the result carries a local error with
            // NullConfigException and null data rather than throwing.
            if (null == config) {
                statusBuilder.setLocalError(new NullConfigException());
            } else {
                statusBuilder.setLocalOk();
            }

            return new ListResult<>(statusBuilder.build(), config);
        }
    }

    public final void removeObveNex(final DataPolicy policy, final GlobalConfig config, final List obveNex) {
        if (!policy.isFromStorage()) {
            throw new UnsupportedOperationException("The operation provided is not supported.");
        } else {
            final Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
            final List<CmsShopOffer> removedOffers = ShopOfferMapper.toCmsShopOfferList(obveNex);
            this.storage.getClass();
            final List<CmsShopOffer> currentOffers = config.localConfig.getObveNex();
            // removeAll drops each current offer equal to a mapped one, changing the list that
            // getObveNex returned before it is set back.
            currentOffers.removeAll(removedOffers);
            config.localConfig.setObveNex(currentOffers);
            this.storage.getClass();
            AppConfig.setGlobalConfig(config);
            statusBuilder.setLocalOk();
        }
    }

    /**
     * This constructor leaves configGateway null, which getGlobalConfig checks before using it.
     */
    public GlobalConfigRepository(final ConfigDataSource storage) {
        this.storage = storage;
    }
}
