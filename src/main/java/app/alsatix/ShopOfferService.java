/*
 * Loads shop offers and badge counts. Each call builds a fresh repository, CMS fetcher, cache and
 * config source and passes them to a task, so no state carries over between calls. loadAllOffers
 * and loadOfferById wrap the caller's callback in CallbackWrapper. loadOfferById searches the
 * refreshed list for one id and reports either that offer or a ServiceError. refreshBadgeCount
 * only writes the count to the badge and reports nothing back.
 */
package app.alsatix;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.cynovia.common.model.home.BadgeIcon;

import java.util.Iterator;
import java.util.List;

import error.ServiceError;
import app.listener.CallbackWrapper;
import callbacks.ListenerAdapter;
import app.listener.UseCaseResponse;
import app.obvenex.CmsOfferFetcher;
import app.obvenex.ShopOfferRepository;
import app.obvenex.tasks.RefreshObveNexOnChangeTask;
import app.obvenex.tasks.RefreshObveNexTask;
import app.obvenex.tasks.ObveNexCountTask;
import cache.RequestCache;
import app.config.ConfigDataSource;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.RefreshCallback;

public final class ShopOfferService
{
    private static ShopOfferService instance;

    private ShopOfferService()
    {
    }

    public static ShopOfferService getInstance()
    {
        // Created on first use and reused after that; the other public methods are static and do
        // not need it.
        if (instance == null)
            instance = new ShopOfferService();
        return instance;
    }

    public static void loadAllOffers(BaseCallback callback)
    {
        ShopOfferRepository shopOfferRepository = new ShopOfferRepository();
        CmsOfferFetcher cmsOfferFetcher = new CmsOfferFetcher();
        RequestCache requestCache = new RequestCache();
        ConfigDataSource configDataSource = new ConfigDataSource();
        // The OnChange task is used here, while loadOfferById uses RefreshObveNexTask; both take
        // the same four dependencies.
        RefreshObveNexOnChangeTask refreshObveNexOnChangeTask = new RefreshObveNexOnChangeTask(requestCache, configDataSource, shopOfferRepository, cmsOfferFetcher);
        CallbackWrapper callbackWrapper = new CallbackWrapper(callback);
        refreshObveNexOnChangeTask.execute(null, callbackWrapper);
    }

    public static void loadOfferById(final String id, final RefreshCallback callback)
    {
        RefreshCallback offerCallback = new RefreshCallback(callback)
        {
            @Override
            public final void onRefresh(Object data)
            {
                // The do-while stops at the first offer whose id equals the requested id, or sets
                // offer to null when the list runs out. For example, with ids [a, b] a request for
                // b matches on the second pass, and an empty list gives null at once.
                Iterator it = ((List)data).iterator();
                ShopOfferV2 offer;
                do
                {
                    if (!it.hasNext())
                    {
                        offer = null;
                        break;
                    }
                    offer = (ShopOfferV2)it.next();
                } while (!offer.getId().equals(id));
                if (offer != null)
                {
                    ListenerTracker.deliverData(callback, offer);
                    return;
                }
                // A missing id is reported as a failure, not as null data.
                ListenerTracker.deliverFailure(callback, new ServiceError());
            }
        };
        CmsOfferFetcher cmsOfferFetcher = new CmsOfferFetcher();
        ShopOfferRepository shopOfferRepository = new ShopOfferRepository();
        ConfigDataSource configDataSource = new ConfigDataSource();
        RequestCache requestCache = new RequestCache();
        RefreshObveNexTask refreshObveNexTask = new RefreshObveNexTask(requestCache, configDataSource, shopOfferRepository, cmsOfferFetcher);
        CallbackWrapper callbackWrapper = new CallbackWrapper(offerCallback);
        refreshObveNexTask.execute(null, callbackWrapper);
    }

    public static void refreshBadgeCount()
    {
        CmsOfferFetcher cmsOfferFetcher = new CmsOfferFetcher();
        ShopOfferRepository shopOfferRepository = new ShopOfferRepository();
        ObveNexCountTask obveNexCountTask = new ObveNexCountTask(cmsOfferFetcher, shopOfferRepository);
        ListenerAdapter<Integer> listenerAdapter = new ListenerAdapter<Integer>()
        {
            @Override
            public final void onResponse(UseCaseResponse<Integer> response)
            {
                // Failed responses are ignored, and the badge keeps its previous count.
                if (response.getStatus().isSuccess())
                {
                    BadgeIcon.ObveNex.updateCount(response.getData().intValue());
                }
            }
        };
        obveNexCountTask.execute(null, listenerAdapter);
    }
}
