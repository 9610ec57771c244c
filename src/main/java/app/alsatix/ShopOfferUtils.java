package app.alsatix;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.ShopOfferViewItem;
import com.cynovia.common.model.home.BadgeIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.offerservice.ActivateOfferService;
import cache.RequestCache;
import app.config.ConfigDataSource;
import app.pellevo.GetShopOfferPositionUseCase;
import app.pellevo.GetObveNexUseCase;
import app.listener.Response2;
import callback.DataCallback;
import app.listener.CallbackWrapper;

public final class ShopOfferUtils
{
    /**
     * Keeps offers that are expired and accepted, earliest end date first.
     */
    public static ArrayList activeAcceptedOffers(List<ShopOffer> paramList)
    {
        ArrayList localArrayList = filterOffers(paramList, true, true);
        EndDateComparator localEndDateComparator = new EndDateComparator();
        Collections.sort(localArrayList, localEndDateComparator);
        return localArrayList;
    }

    public static ArrayList activeOffers(List<ShopOffer> paramList)
    {
        // Accepted offers are added before unaccepted ones, but the sort then reorders all by end
        // date.
        ArrayList localArrayList = filterOffers(paramList, true, true);
        localArrayList.addAll(filterOffers(paramList, true, false));
        EndDateComparator localEndDateComparator = new EndDateComparator();
        Collections.sort(localArrayList, localEndDateComparator);
        return localArrayList;
    }

    /**
     * Counts non-null offers that are both new and valid; a null list gives 0.
     */
    public static int countNewValidOffers(List<ShopOffer> paramList)
    {
        int i = 0;

        if (paramList != null)
        {
            Iterator localIterator = paramList.iterator();
            while (localIterator.hasNext())
            {
                ShopOffer localShopOffer = (ShopOffer)localIterator.next();
                if ((localShopOffer != null) && (localShopOffer.isNew()) && (localShopOffer.isValid()))
                    i++;
            }
        }
        return i;
    }

    /**
     * Keeps non-null offers whose expired state equals the first flag and accepted state the
     * second; a null list throws.
     */
    private static ArrayList<ShopOffer> filterOffers(List<ShopOffer> paramList, boolean paramBoolean1, boolean paramBoolean2)
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = paramList.iterator();
        while (localIterator.hasNext())
        {
            ShopOffer localShopOffer = (ShopOffer)localIterator.next();
            if (((localShopOffer == null) || (localShopOffer.isExpired() != paramBoolean1)) || ((localShopOffer == null) || (localShopOffer.getAcceptedStatus() != paramBoolean2)))
                continue;
            localArrayList.add(localShopOffer);
        }
        return localArrayList;
    }

    public static ArrayList getUnexpiredOffers(List<ShopOffer> paramList, boolean paramBoolean)
    {
        // Accepted offers sort by soonest end date, others by newest start date.
        ArrayList localArrayList = filterOffers(paramList, false, paramBoolean);
        if (paramBoolean)
        {
            EndDateComparator localEndDateComparator = new EndDateComparator();
            Collections.sort(localArrayList, localEndDateComparator);
            return localArrayList;
        }
        StartDateDescComparator localStartDateDescComparator = new StartDateDescComparator();
        Collections.sort(localArrayList, localStartDateDescComparator);
        return localArrayList;
    }

    /**
     * Updates the badge from the fetched offers before passing the response on to the callback.
     */
    public static void refreshBadgeCount(DataCallback<List<ShopOffer>> callback)
    {
        GetObveNexUseCase localGetObveNexUseCase = new GetObveNexUseCase(new ActivateOfferService(), new ConfigDataSource(), new RequestCache());
        CallbackWrapper<List<ShopOffer>> local1 = new CallbackWrapper<List<ShopOffer>>(callback)
        {
            @Override
            public final void onResponse(Response2<List<ShopOffer>> paramResponse)
            {
                // The badge is set first, so the callback already sees the updated count.
                BadgeIcon.ObveNex.updateCount(ShopOfferUtils.countNewValidOffers(paramResponse.getData()));
                super.onResponse(paramResponse);
            }
        };
        localGetObveNexUseCase.execute(null, local1);
    }

    /**
     * Wraps every offer, null included, in a view item of the given type; order is kept.
     */
    public static ArrayList toViewItems(AbstractOfferViewItem.ViewType paramViewType, ArrayList<ShopOffer> paramArrayList)
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = paramArrayList.iterator();
        while (localIterator.hasNext())
        {
            ShopOffer localShopOffer = (ShopOffer)localIterator.next();
            ShopOfferViewItem localShopOfferViewItem = new ShopOfferViewItem(paramViewType, localShopOffer);
            localArrayList.add(localShopOfferViewItem);
        }
        return localArrayList;
    }

    public static void viewOffer(ShopOffer paramShopOffer)
    {
        GetShopOfferPositionUseCase localGetShopOfferPositionUseCase = new GetShopOfferPositionUseCase(new ActivateOfferService(), new ConfigDataSource(), new RequestCache());
        OfferBadgeCallback localOfferBadgeCallback = new OfferBadgeCallback();
        localGetShopOfferPositionUseCase.execute(paramShopOffer, localOfferBadgeCallback);
    }
}
