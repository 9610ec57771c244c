/*
 * First loading stage. It receives shop offers, stores them on the card and draws a merged list
 * right away, then requests loyalty offers. Their callback redraws through refreshOffers.
 * updateOffers is the shared merge step for both stages: it refreshes the badge counts, combines
 * copies of both stored lists, sorts them with MyOffer.Comparator and passes the result to
 * showOffers.
 */
package app.myoffers;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.cynovia.common.model.home.BadgeIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.loyalty4.LoyaltyOfferManager;
import app.loyalty4.OfferUtils;
import app.alsatix.ShopOfferService;
import callback.BaseCallback;
import error.ServiceError;

final class OffersLoadCallback extends BaseCallback {
    final MyOffersDashboardCard owner;

    OffersLoadCallback(MyOffersDashboardCard myOffersDashboardCard) {
        this.owner = myOffersDashboardCard;
    }

    private void updateOffers() {
        SolUser solUser = MotoristConfig.solUser;
        MyOffersDashboardCard myOffersDashboardCard = this.owner;
        // Without a loyalty user or card id, the card's loyalty list is emptied in place, so those
        // offers are neither shown nor counted in the badge.
        if (solUser == null || solUser.getCardId() == null) {
            MyOffersDashboardCard.getLoyaltyOffers(myOffersDashboardCard).clear();
        }
        BadgeIcon.LoyaltyOffers.updateCount(OfferUtils.countNewOffers(MyOffersDashboardCard.getLoyaltyOffers(myOffersDashboardCard)));
        ShopOfferService.getInstance().refreshBadgeCount();
        // Working on copies means sorting does not reorder the lists the card stores. Shop offers
        // come first until the sort runs.
        ArrayList shopList = new ArrayList(MyOffersDashboardCard.getObveNex(myOffersDashboardCard));
        ArrayList loyaltyList = new ArrayList(MyOffersDashboardCard.getLoyaltyOffers(myOffersDashboardCard));
        ArrayList allOffers = new ArrayList();
        allOffers.addAll(shopList);
        allOffers.addAll(loyaltyList);
        Collections.sort(allOffers, new MyOffer.Comparator());
        MyOffersDashboardCard.showOffers(myOffersDashboardCard, allOffers);
    }

    @Override // callback.BaseCallback
    public final void onData(Object obj) {
        List list = (List) obj;
        MyOffersDashboardCard myOffersDashboardCard = this.owner;
        MyOffersDashboardCard.setObveNex(myOffersDashboardCard, list);
        updateOffers();
        // The loyalty load is started only after fresh shop data. onRefresh redraws without
        // requesting loyalty offers again.
        LoyaltyOfferManager.getInstance().loadSortedOffers(new LoyaltyLoadCallback(this));
    }

    @Override // callback.BaseCallback
    public final void onFailure(ServiceError serviceError) {
        // An unhandled failure redraws from whatever lists the card already holds, so earlier
        // offers stay visible.
        if (!serviceError.isHandled()) {
            updateOffers();
        }
    }

    @Override // callback.BaseCallback
    public final void onRefresh(Object data) {
        List list = (List) data;
        MyOffersDashboardCard myOffersDashboardCard = this.owner;
        MyOffersDashboardCard.setObveNex(myOffersDashboardCard, list);
        updateOffers();
    }

    /**
     * Static entry point that LoyaltyLoadCallback uses to run the private merge step.
     */
    static void refreshOffers(OffersLoadCallback offersLoadCallback) {
        offersLoadCallback.updateOffers();
    }
}
