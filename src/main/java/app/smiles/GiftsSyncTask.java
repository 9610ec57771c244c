/*
 * Handles the gift-details response for one chosen offer. In the background it copies offer data
 * onto matching gifts, narrows the response to the visible gifts and replaces the stored gifts
 * with the full fetched list. On the UI thread it wraps the response's gifts in a GiftList and
 * delivers it, or delivers null.
 */
package app.smiles;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGiftsWrapper;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesOffer;

import java.sql.SQLException;
import java.util.List;

import app.ui.util.ListenerTracker;

import callback.RefreshCallback;

import request.AsyncRequestListener;

final class GiftsSyncTask extends AsyncRequestListener {
    final RefreshCallback callback;
    final SmilesOffer offer;

    @Override
    public final Object onSuccessBackground(Object result, Boolean isRefresh) throws SQLException {
        return syncGifts((SmilesGiftsWrapper) result);
    }

    @Override
    public final void onSuccessUi(Object result) {
        deliverGifts((SmilesGiftsWrapper) result);
    }

    /**
     * OffersFetchTask passes the same callback as both listener and callback.
     */
    GiftsSyncTask(RefreshCallback listener, SmilesOffer smilesOffer, RefreshCallback callback) {
        super(listener);
        this.offer = smilesOffer;
        this.callback = callback;
    }

    private SmilesGiftsWrapper syncGifts(SmilesGiftsWrapper smilesGiftsWrapper) throws SQLException {
        if (smilesGiftsWrapper != null) {
            List<SmilesGift> gifts = smilesGiftsWrapper.getGifts();
            // An empty list clears every stored gift and returns null, so the UI step delivers
            // null. A null wrapper skips the database entirely.
            if (!gifts.isEmpty()) {
                SmilesOffer smilesOffer = this.offer;
                for (SmilesGift smilesGift : smilesOffer.getGifts()) {
                    for (SmilesGift smilesGift2 : gifts) {
                        // Gifts match by SmilesGift.equals. The fetched gift takes its item number
                        // and chosen flag from the offer's gift, and its offer number, used flag
                        // and end date from the offer.
                        if (smilesGift.equals(smilesGift2)) {
                            smilesGift2.setItemNr(smilesGift.getItemNr());
                            smilesGift2.setOfferNr(smilesOffer.getOfferNr());
                            smilesGift2.setGiftChosen(smilesGift.getGiftChosen());
                            smilesGift2.setOfferUsed(smilesOffer.getOfferUsed());
                            smilesGift2.setValidTo(smilesOffer.getOfferValidTo());
                        }
                    }
                }
                // The wrapper keeps at most three visible gifts for delivery, while the loop below
                // stores the whole fetched list after deleting the old rows.
                smilesGiftsWrapper.setGifts(SmilesGiftManager.selectVisibleGifts(gifts));
                SmilesGiftManager.getGiftDao().deleteAll();
                for (SmilesGift createOrUpdate : gifts) {
                    SmilesGiftManager.getGiftDao().createOrUpdate(createOrUpdate);
                }
            } else {
                SmilesGiftManager.clearGiftsOnEmpty();
                return null;
            }
        }
        return smilesGiftsWrapper;
    }

    private void deliverGifts(SmilesGiftsWrapper smilesGiftsWrapper) {
        GiftList giftList = null;
        RefreshCallback refreshCallback = this.callback;
        if (smilesGiftsWrapper != null) {
            giftList = new GiftList(smilesGiftsWrapper.getGifts());
        }
        ListenerTracker.deliverData(refreshCallback, giftList);
    }
}
