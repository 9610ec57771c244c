package app.offers.sort;

import app.loyalty4.OfferUtils;
import app.alsatix.ShopOfferUtils;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sort offers.
 */

public final class OfferSorter {


    /**
     * Return a list of ordered offer view items, which have as type the {@link com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem.ViewType#OfferList}.
     *
     * @param offers The offers
     * @return The list of offer view items.
     */
    public static ArrayList toOfferViewItems(List offers) {
        // The offers are wrapped as OfferList view items, in the order given by buildOfferItems.
        ArrayList offerWrappers = new ArrayList();
        offerWrappers.addAll(OfferUtils.wrapOffers(AbstractOfferViewItem.ViewType.OfferList, OfferSorter.buildOfferItems(offers)));
        return offerWrappers;
    }

    /**
     * Build an ordered list of grouped offers.
     *
     * @param offers the offers.
     */
    public static ArrayList buildGroupedOffers(List offers) {
        // The three groups are appended in this order, so the position of a group in the list
        // follows from this sequence.
        ArrayList acceptedOffers = ShopOfferUtils.getUnexpiredOffers(offers, true);
        ArrayList activeOffers = ShopOfferUtils.getUnexpiredOffers(offers, false);
        ArrayList notAccepted = ShopOfferUtils.activeOffers(offers);
        ArrayList groupedOffers = new ArrayList();
        // Each group keeps the order its utility call returned; no sort is applied here.
        groupedOffers.addAll(ShopOfferUtils.toViewItems(AbstractOfferViewItem.ViewType.OfferList, acceptedOffers));
        groupedOffers.addAll(ShopOfferUtils.toViewItems(AbstractOfferViewItem.ViewType.OfferList, activeOffers));
        groupedOffers.addAll(ShopOfferUtils.toViewItems(AbstractOfferViewItem.ViewType.OfferList, notAccepted));
        return groupedOffers;
    }

    /**
     * Build an ordered list of offer items.
     *
     * @param offers the offers.
     */
    public static ArrayList buildOfferItems(List offers) {
        // The four groups are concatenated in this order. An offer that matches several groups
        // appears in each of them.
        ArrayList acceptedOffers = OfferUtils.getOffersSorted(offers,true);
        ArrayList activeOffers = OfferUtils.getOffersSorted(offers,false);
        ArrayList notAccepted = OfferUtils.getActiveOffers(offers);
        ArrayList notStartedAcceptedOffers = OfferUtils.getAcceptedAndPendingOffers(offers);
        ArrayList groupedOffers = new ArrayList();
        groupedOffers.addAll(acceptedOffers);
        groupedOffers.addAll(activeOffers);
        groupedOffers.addAll(notAccepted);
        groupedOffers.addAll(notStartedAcceptedOffers);
        return groupedOffers;
    }


    /**
     * Sort by name ascending.
     *
     * @param finalList The offer view items.
     */
    public static void sortByName(ArrayList finalList) {
        // Collections.sort is stable, so items with equal dates keep their relative order; items
        // without an end date come last.
        Collections.sort(finalList, new NameAscComparator());
    }

    /**
     * Sort by date descending.
     *
     * @param finalList The offer view items
     */
    public static void sortByDateDesc(ArrayList finalList) {
        // Sorts the list in place. Items with a null start date come last, in their original order.
        Collections.sort(finalList, new DateDescComparator());
    }
}
