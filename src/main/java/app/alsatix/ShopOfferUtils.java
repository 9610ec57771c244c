/*
 * Filters, sorts and converts shop offers, and refreshes the ObveNex badge. The filtering methods
 * go through filterOffers and then sort with EndDateComparator or StartDateDescComparator. The
 * badge count is the number of offers that are non-null, new and valid. refreshBadgeCount sets
 * that count before passing the response on, and viewOffer lets OfferBadgeCallback set the count
 * that the position use case returns.
 */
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
import app.listener.UseCaseResponse;
import callback.DataCallback;
import app.listener.CallbackWrapper;

public final class ShopOfferUtils
{
    public static ArrayList activeAcceptedOffers(List<ShopOffer> offers)
    {
        // Keeps offers whose isExpired() and getAcceptedStatus() are both true, then orders them
        // by end date, earliest first.
        ArrayList result = filterOffers(offers, true, true);
        Collections.sort(result, new EndDateComparator());
        return result;
    }

    public static ArrayList activeOffers(List<ShopOffer> offers)
    {
        ArrayList result = filterOffers(offers, true, true);
        // Expired accepted offers are added first and expired unaccepted ones are appended; the
        // sort then mixes both groups by end date.
        result.addAll(filterOffers(offers, true, false));
        Collections.sort(result, new EndDateComparator());
        return result;
    }

    public static int countNewValidOffers(List<ShopOffer> offers)
    {
        int count = 0;

        // A null list counts as zero, and null entries are skipped.
        if (offers != null)
        {
            Iterator it = offers.iterator();
            while (it.hasNext())
            {
                ShopOffer offer = (ShopOffer)it.next();
                if ((offer != null) && (offer.isNew()) && (offer.isValid()))
                    count++;
            }
        }
        return count;
    }

    private static ArrayList<ShopOffer> filterOffers(List<ShopOffer> offers, boolean expired, boolean accepted)
    {
        ArrayList result = new ArrayList();
        Iterator it = offers.iterator();
        while (it.hasNext())
        {
            ShopOffer offer = (ShopOffer)it.next();
            // An offer is kept only when it is non-null and both flags equal the requested values;
            // for example, expired=false and accepted=true keeps unexpired accepted offers. The
            // list itself must not be null.
            if (((offer == null) || (offer.isExpired() != expired)) || ((offer == null) || (offer.getAcceptedStatus() != accepted)))
                continue;
            result.add(offer);
        }
        return result;
    }

    public static ArrayList getUnexpiredOffers(List<ShopOffer> offers, boolean accepted)
    {
        ArrayList result = filterOffers(offers, false, accepted);
        // Accepted offers sort by end date, earliest first; unaccepted ones sort by start date,
        // newest first.
        if (accepted)
        {
            Collections.sort(result, new EndDateComparator());
            return result;
        }
        Collections.sort(result, new StartDateDescComparator());
        return result;
    }

    public static void refreshBadgeCount(DataCallback<List<ShopOffer>> callback)
    {
        GetObveNexUseCase useCase = new GetObveNexUseCase(new ActivateOfferService(), new ConfigDataSource(), new RequestCache());
        CallbackWrapper<List<ShopOffer>> wrapper = new CallbackWrapper<List<ShopOffer>>(callback)
        {
            @Override
            public final void onResponse(UseCaseResponse<List<ShopOffer>> response)
            {
                // The badge is set before the wrapped callback sees the response; null data counts
                // as zero.
                BadgeIcon.ObveNex.updateCount(ShopOfferUtils.countNewValidOffers(response.getData()));
                super.onResponse(response);
            }
        };
        useCase.execute(null, wrapper);
    }

    public static ArrayList toViewItems(AbstractOfferViewItem.ViewType viewType, ArrayList<ShopOffer> offers)
    {
        ArrayList result = new ArrayList();
        Iterator it = offers.iterator();
        while (it.hasNext())
        {
            ShopOffer offer = (ShopOffer)it.next();
            // Makes one view item per offer, in list order.
            ShopOfferViewItem viewItem = new ShopOfferViewItem(viewType, offer);
            result.add(viewItem);
        }
        return result;
    }

    public static void viewOffer(ShopOffer offer)
    {
        GetShopOfferPositionUseCase useCase = new GetShopOfferPositionUseCase(new ActivateOfferService(), new ConfigDataSource(), new RequestCache());
        useCase.execute(offer, new OfferBadgeCallback());
    }
}
