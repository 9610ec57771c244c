/*
 * Casts both arguments to ShopOffer and orders them by start date, latest first, by comparing the
 * second argument's start date against the first's.
 */
package app.alsatix;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;

import java.util.Comparator;

final class StartDateDescComparator implements Comparator
{
    @Override
    public final int compare(Object paramObject1, Object paramObject2)
    {
        ShopOffer localShopOffer1 = (ShopOffer)paramObject1;
        ShopOffer localShopOffer2 = (ShopOffer)paramObject2;
        return localShopOffer2.getStartDate().compareTo(localShopOffer1.getStartDate());
    }
}
