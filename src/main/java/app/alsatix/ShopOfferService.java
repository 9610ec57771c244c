package app.alsatix;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.cynovia.common.model.home.BadgeIcon;

import java.util.Iterator;
import java.util.List;

import error.ServiceError;
import app.listener.CallbackWrapper;
import callbacks.ListenerAdapter;
import app.listener.Response2;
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

/**
 * Stateless facade; every call builds fresh repository, fetcher, cache and config objects.
 */
public final class ShopOfferService
{
    private static ShopOfferService instance;

    private ShopOfferService()
    {
    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static ShopOfferService getInstance()
    {
        if (instance == null)
            instance = new ShopOfferService();
        return instance;
    }

    /**
     * Uses the task that refreshes only on change, with results forwarded through the wrapper.
     */
    public static void loadAllOffers(BaseCallback callback)
    {
        ShopOfferRepository localShopOfferRepository = new ShopOfferRepository();
        CmsOfferFetcher localCmsOfferFetcher = new CmsOfferFetcher();
        RequestCache localRequestCache = new RequestCache();
        ConfigDataSource localConfigDataSource = new ConfigDataSource();
        RefreshObveNexOnChangeTask localRefreshObveNexOnChangeTask = new RefreshObveNexOnChangeTask(localRequestCache, localConfigDataSource, localShopOfferRepository, localCmsOfferFetcher);
        CallbackWrapper localCallbackWrapper = new CallbackWrapper(callback);
        localRefreshObveNexOnChangeTask.execute(null, localCallbackWrapper);
    }

    /**
     * Finds the offer with the given id in the refreshed list and reports an error if none
     * matches.
     */
    public static void loadOfferById(final String id, final RefreshCallback callback)
    {
        RefreshCallback local1 = new RefreshCallback(callback)
        {
            @Override
            public final void onRefresh(Object paramObject)
            {
                // Searches in list order, so the first offer with a matching id wins.
                Iterator localIterator = ((List)paramObject).iterator();
                ShopOfferV2 localShopOfferV2;
                do
                {
                    if (!localIterator.hasNext())
                    {
                        // Reset to null on exhaustion so an unmatched last element is not mistaken
                        // for a hit.
                        localShopOfferV2 = null;
                        break;
                    }
                    // A null element or null id throws on the comparison below.
                    localShopOfferV2 = (ShopOfferV2)localIterator.next();
                } while (!localShopOfferV2.getId().equals(id));
                if (localShopOfferV2 != null)
                {
                    ListenerTracker.deliverData(callback, localShopOfferV2);
                    return;
                }
                ListenerTracker.deliverFailure(callback, new ServiceError());
            }
        };
        CmsOfferFetcher localCmsOfferFetcher = new CmsOfferFetcher();
        ShopOfferRepository localShopOfferRepository = new ShopOfferRepository();
        ConfigDataSource localConfigDataSource = new ConfigDataSource();
        RequestCache localRequestCache = new RequestCache();
        RefreshObveNexTask localRefreshObveNexTask = new RefreshObveNexTask(localRequestCache, localConfigDataSource, localShopOfferRepository, localCmsOfferFetcher);
        CallbackWrapper localCallbackWrapper = new CallbackWrapper(local1);
        localRefreshObveNexTask.execute(null, localCallbackWrapper);
    }

    public static void refreshBadgeCount()
    {
        CmsOfferFetcher localCmsOfferFetcher = new CmsOfferFetcher();
        ShopOfferRepository localShopOfferRepository = new ShopOfferRepository();
        ObveNexCountTask localObveNexCountTask = new ObveNexCountTask(localCmsOfferFetcher, localShopOfferRepository);
        ListenerAdapter<Integer> listenerAdapter = new ListenerAdapter<Integer>()
        {
            @Override
            public final void onResponse(Response2<Integer> paramResponse)
            {
                // Failed responses leave the badge as it was.
                if (paramResponse.getStatus().isSuccess())
                {
                    BadgeIcon.ObveNex.updateCount(paramResponse.getData().intValue());
                }
            }
        };
        localObveNexCountTask.execute(null, listenerAdapter);
    }
}
