/*
 * Coordinates gift loading and activation around one shared SmilesGiftDao. loadGifts answers first
 * from the database, then refreshes over the network through OffersFetchTask and GiftsSyncTask,
 * which rewrite the stored gifts. pickCurrentOffer and selectVisibleGifts choose the offer and the
 * at most three gifts shown. activateGift sends an activation request and, on success, makes the
 * activated gift the only claimed one in storage.
 */
package app.smiles;

import com.telnono.motoristphoenix.database.dao.loyalty.smiles.SmilesGiftDao;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesActivateGiftWrapper;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;
import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesOffer;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.ui.util.ListenerTracker;

import app.offers2.ActivateOfferGiftRequest;
import app.offers2.OfferGiftParams;
import app.offers2.ReadOfferGiftsRequest;
import app.offers2.ReadOffersParams;

import callback.DataCallback;
import callback.RefreshCallback;
import callback.SimpleCallback;

import request.AsyncRequestListener;

import error.ServiceError;

@Instrumented
public final class SmilesGiftManager {
	/**
	 * Static DAO used by the loading, syncing and activation code here, so clearing or rewriting
	 * it affects every later load.
	 */
	private static SmilesGiftDao giftDao = new SmilesGiftDao();

	public static void loadGifts(SimpleCallback<GiftList> callback) {
		DataCallback dataCallback = new DataCallback(callback) {

			@Override
			public final void onData(Object data) {
				List list = (List) data;
				GiftList giftList;
		
				// Stored gifts arrive first: an empty table delivers null, and otherwise the
				// visible selection is delivered wrapped in a GiftList.
				if (list == null || list.isEmpty()) {
					giftList = null;
				} else {
					giftList = new GiftList(SmilesGiftManager.selectVisibleGifts(list));
				}
				ListenerTracker.deliverResult(callback, giftList);
			}
		
			@Override
			public final void onFinish() {
				// After the database read finishes, the network refresh starts. Its GiftList or
				// ServiceError reaches the same callback through deliverData or deliverFailure, so
				// a caller can get a cached result followed by refreshed data.
				RefreshCallback refreshCallback = new RefreshCallback() {

					@Override
					public final void onRefresh(Object o) {
						GiftList data = (GiftList) o;
						ListenerTracker.deliverData(callback, data);
					}
			
					@Override
					public final void onFailure(ServiceError error) {
						ListenerTracker.deliverFailure(callback, error);
					}
				};
				new ReadOfferGiftsRequest().execute(new ReadOffersParams(), new OffersFetchTask(refreshCallback, refreshCallback));

				super.onFinish();
			}
		
		};

		GiftsLoadTask task = new GiftsLoadTask(dataCallback);

		AsyncTaskInstrumentation.execute(task, new Void[0]);
	}

	protected static SmilesOffer pickCurrentOffer(List<SmilesOffer> list) {
		ArrayList arrayList = new ArrayList();
		Date date = new Date();
		for (SmilesOffer smilesOffer : list) {
			// An offer counts as current only if it is strictly inside its validity window and has
			// at least one gift.
			if (date.after(smilesOffer.getOfferValidFrom()) && date.before(smilesOffer.getOfferValidTo())) {
				List gifts = smilesOffer.getGifts();
				if (gifts != null && !gifts.isEmpty()) {
					arrayList.add(smilesOffer);
				}
			}
		}
		if (arrayList.size() == 1) {
			return (SmilesOffer) arrayList.get(0);
		}
		// When several offers are current, unredeemed ones are preferred over redeemed ones, and
		// within the chosen group the offer that ends first wins. Example: unredeemed A ending on
		// day 10, unredeemed B ending on day 5 and redeemed C ending on day 1 give B.
		if (arrayList.size() > 1) {
			ArrayList arrayList2 = new ArrayList();
			Iterator it = arrayList.iterator();
			while (it.hasNext()) {
				SmilesOffer smilesOffer2 = (SmilesOffer) it.next();
				if (!smilesOffer2.isRedeemed()) {
					arrayList2.add(smilesOffer2);
				}
			}
			if (!arrayList2.isEmpty()) {
				return earliestExpiringOffer(arrayList2);
			}
			arrayList2 = new ArrayList();
			Iterator it2 = arrayList.iterator();
			while (it2.hasNext()) {
				SmilesOffer smilesOffer3 = (SmilesOffer) it2.next();
				if (smilesOffer3.isRedeemed()) {
					arrayList2.add(smilesOffer3);
				}
			}
			if (!arrayList2.isEmpty()) {
				return earliestExpiringOffer(arrayList2);
			}
			return earliestExpiringOffer(arrayList);
		}
		return null;
	}

	/**
	 * Needs a non-empty list. Because before is strict, a tie keeps the offer that comes earlier
	 * in the list.
	 */
	private static SmilesOffer earliestExpiringOffer(ArrayList<SmilesOffer> arrayList) {
		SmilesOffer smilesOffer = (SmilesOffer) arrayList.get(0);
		Date offerValidTo = smilesOffer.getOfferValidTo();
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			SmilesOffer smilesOffer2 = (SmilesOffer) it.next();
			if (smilesOffer2.getOfferValidTo().before(offerValidTo)) {
				smilesOffer = smilesOffer2;
				offerValidTo = smilesOffer2.getOfferValidTo();
			}
		}
		return smilesOffer;
	}

	protected static List<SmilesGift> selectVisibleGifts(List<SmilesGift> list) {
		List arrayList = new ArrayList();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			SmilesGift smilesGift = (SmilesGift) it.next();
			// A redeemed gift hides all others: the first one found is shown alone.
			if (smilesGift.isRedeemed()) {
				arrayList = Collections.singletonList(smilesGift);
				break;
			}
		}
		if (arrayList.isEmpty()) {
			arrayList = new ArrayList();
			Iterator it2 = list.iterator();
			while (it2.hasNext()) {
				SmilesGift smilesGift2 = (SmilesGift) it2.next();
				if (smilesGift2.isClaimed()) {
					arrayList.add(smilesGift2);
				}
			}
			ArrayList arrayList2 = new ArrayList();
			it = list.iterator();
			while (it.hasNext()) {
				SmilesGift smilesGift3 = (SmilesGift) it.next();
				if (!smilesGift3.isClaimed()) {
					arrayList2.add(smilesGift3);
				}
			}
			// Without a redeemed gift, claimed gifts come first in input order, followed by
			// unclaimed gifts sorted by ItemNrComparator.
			Collections.sort(arrayList2, new SmilesGift.ItemNrComparator());
			arrayList.addAll(arrayList2);
		}
		// At most three gifts are returned. For example, two claimed and four unclaimed gifts give
		// both claimed gifts plus the first unclaimed gift after sorting. The result is a subList
		// view.
		return arrayList.subList(0, Math.min(arrayList.size(), 3));
	}

	static SmilesGiftDao getGiftDao() {
		return giftDao;
	}

	/**
	 * Deletes every stored gift; clearGiftsOnEmpty below does the same.
	 */
	static void clearGiftsOnError() throws SQLException {
		giftDao.deleteAll();
	}

	static void clearGiftsOnEmpty() throws SQLException {
		giftDao.deleteAll();
	}

	/** Calls the API to activate the given gift.
	 * 
	 * @param activatedGift the gift to activate
	 * @param callback receives the activation response
	 */
	public static void activateGift(final SmilesGift activatedGift, RefreshCallback<SmilesActivateGiftWrapper> callback) {
		
		// The request is keyed by the gift's offer number and item number.
		ActivateOfferGiftRequest activateOfferGiftRequest = new ActivateOfferGiftRequest();
		OfferGiftParams offerGiftParams = new OfferGiftParams(activatedGift.getOfferNr(), activatedGift.getItemNr());
		activateOfferGiftRequest.execute(offerGiftParams, new AsyncRequestListener(callback) {
			
			@Override
			public final Object onSuccessBackground(Object result, Boolean cancelled) throws SQLException {
				SmilesActivateGiftWrapper response = (SmilesActivateGiftWrapper) result;
				// Storage changes only when the request succeeded and the activation succeeded.
				// Every stored gift is then reloaded, claimed is set true for the gift equal to
				// the activated one and false for all others, and the table is rewritten.
				if (response.isResponseSuccess() && response.isActivationSuccess()) {
					List selectAll = SmilesGiftManager.getGiftDao().selectAll();
					
					// Mark activated gift.
					Iterator it = selectAll.iterator();
					while (it.hasNext()) {
						SmilesGift smilesGift = (SmilesGift) it.next();
						smilesGift.setClaimed(smilesGift.equals(activatedGift));
					}
					SmilesGiftManager.getGiftDao().deleteAll();
					SmilesGiftManager.getGiftDao().createOrUpdate(selectAll);
				}
				return response;
			}

			@Override
			public final void onSuccessUi(Object result) {
				SmilesActivateGiftWrapper response = (SmilesActivateGiftWrapper) result;
				// A null response is ignored. On success the response is delivered as data.
				// Otherwise onFailure receives the request's error message if the request failed,
				// or the activation message if the activation was refused.
				if (response != null) {
					if (response.isResponseSuccess() && response.isActivationSuccess()) {
						ListenerTracker.deliverData(callback, response);
						return;
					}
					ServiceError error = new ServiceError();
					error.setMessage(!response.isResponseSuccess() ? response.getError().getMessage() : response.getActivationMessage());
					onFailure(error);
				}
			}
		});
	}

}
