/*
 * First network step of a gift refresh. The background step checks the offers response and picks
 * the current offer. When that offer has product ids, it starts a GiftsRequest whose GiftsSyncTask
 * finishes the refresh and delivers the gifts. The UI step only reports failure: it delivers null
 * when the result is null or unsuccessful, which also covers each early null return below.
 */
package app.smiles;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesOffer;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesOffersWrapper;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.ui.util.ListenerTracker;

import app.offers2.GiftsRequest;
import app.offers2.ProductIdsParams;

import callback.RefreshCallback;

import com.cynovia.mgcommon.core.listener.Listener;

import request.AsyncRequestListener;

final class OffersFetchTask extends AsyncRequestListener {
    final RefreshCallback callback;

    @Override
    public final Object onSuccessBackground(Object result, Boolean isRefresh) throws SQLException {
        return syncOffers((SmilesOffersWrapper) result);
    }

    @Override
    public final void onSuccessUi(Object result) {
        notifyIfUnsuccessful((SmilesWrapper) ((SmilesOffersWrapper) result));
    }

    OffersFetchTask(Listener listener, RefreshCallback callback) {
        super(listener);
        this.callback = callback;
    }

    private SmilesOffersWrapper syncOffers(SmilesOffersWrapper smilesOffersWrapper) throws SQLException {
        // A failed response clears the stored gifts but is returned as is, so the UI step sees it
        // is unsuccessful and delivers null.
        if (smilesOffersWrapper == null || !smilesOffersWrapper.isResponseSuccess()) {
            SmilesGiftManager.clearGiftsOnError();
            return smilesOffersWrapper;
        }
        List offers = smilesOffersWrapper.getOffers();
        if (offers == null) {
            SmilesGiftManager.clearGiftsOnEmpty();
            return null;
        }
        // When no offer is current, the stored gifts are cleared and null is returned, which the
        // UI step turns into a null delivery.
        SmilesOffer pickCurrentOffer = SmilesGiftManager.pickCurrentOffer(offers);
        if (pickCurrentOffer == null) {
            SmilesGiftManager.clearGiftsOnEmpty();
            return null;
        }
        List<SmilesGift> gifts = pickCurrentOffer.getGifts();
        ArrayList arrayList = new ArrayList();
        for (SmilesGift gift : gifts) {
            arrayList.add(gift.getProductId());
        }
        if (arrayList.isEmpty()) {
            SmilesGiftManager.clearGiftsOnEmpty();
            return null;
        }
    	GiftsRequest giftsRequest = new GiftsRequest();
    	
    	ProductIdsParams productIdsParams = new ProductIdsParams(arrayList);
    	RefreshCallback refreshCallback = this.callback;
        // The same callback serves as listener and as final receiver of the GiftList. Returning
        // the successful wrapper keeps the UI step silent until GiftsSyncTask delivers.
        giftsRequest.execute(productIdsParams, new GiftsSyncTask(refreshCallback, pickCurrentOffer, refreshCallback));
        return smilesOffersWrapper;
    }

    private void notifyIfUnsuccessful(SmilesWrapper smilesWrapper) {
        if (smilesWrapper == null || !smilesWrapper.isResponseSuccess()) {
            ListenerTracker.deliverData(this.callback, null);
        }
    }
}
