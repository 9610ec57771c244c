/*
 * Casts both arguments to ShopOffer and orders them by end date, earliest first, using the end
 * date's own compareTo.
 */
package app.alsatix;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;

import java.util.Comparator;

final class EndDateComparator implements Comparator
{
    @Override
    public final int compare(Object paramObject1, Object paramObject2)
    {
        ShopOffer localShopOffer1 = (ShopOffer)paramObject1;
        ShopOffer localShopOffer2 = (ShopOffer)paramObject2;
        return localShopOffer1.getEndDate().compareTo(localShopOffer2.getEndDate());
    }
}
