/*
 * Filters, sorts and counts loyalty offers for display, and starts the loads that keep the local
 * offer table, the offers badge and the callers in step. Reads and writes go through one shared
 * LoyaltyOfferDao inside DatabaseTask runs. Remote refreshes call the active-promotions service
 * with an OffersFetchCallback, which merges the answer with the cached list it is given. Each load
 * first checks for a logged-in user with a card id and otherwise reports a fresh ServiceError.
 * Offer state is judged against the current time on each call, so results depend on when they run.
 */
package app.loyalty4;

import analytics2.AnalyticsTracker;
import config.AppConfig;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.DataCallback;
import callback.DataListener;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.database.dao.offer.LoyaltyOfferDao;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.LoyaltyListActivePromotionsParam;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.LoyaltyOfferViewItem;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import request2.StringHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Instrumented
public final class OfferUtils {
    /**
     * One DAO instance, shared by the static methods here and by the task classes through
     * getOfferDao.
     */
    private static LoyaltyOfferDao offerDao = new LoyaltyOfferDao();

    static void fetchActivePromotions(List<LoyaltyOffer> list, StringHolder stringHolder, BaseCallback<List<LoyaltyOffer>> callback) {
        LoyaltyListActivePromotionsParam listActivePromotionsParams = new LoyaltyListActivePromotionsParam();
        listActivePromotionsParams.setCardId(stringHolder.getValue());
        // The cached list goes to the callback so that incoming promotions can keep their stored
        // new flag.
        SolLoyaltyService.listActivePromotions(listActivePromotionsParams, new OffersFetchCallback(callback, list, callback));
    }

    public static ArrayList wrapOffers(AbstractOfferViewItem.ViewType viewType, ArrayList list) {
        // Keeps the input order and gives every item the same view type; every element must be a
        // LoyaltyOffer, or the cast fails.
        ArrayList viewItems = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            viewItems.add(new LoyaltyOfferViewItem(viewType, (LoyaltyOffer) iterator.next()));
        }
        return viewItems;
    }

    private static ArrayList filterOffers(List<LoyaltyOffer> list, boolean accepted, boolean awarded, boolean expired) {
        ArrayList filtered = new ArrayList();
        for (LoyaltyOffer loyaltyOffer : list) {
            boolean valid = false;
            // An offer is considered only while now lies strictly between its start date and its
            // validity date, and only if it has both a promotion and a validity date.
            if (loyaltyOffer != null && loyaltyOffer.getSmartOnlinePromotion() != null && loyaltyOffer.getValidityDate() != null && new Date().before(loyaltyOffer.getValidityDate()) && new Date().after(loyaltyOffer.getStartDate())) {
                valid = true;
            }
            // All three flags must match exactly. For example, an accepted, unawarded offer whose
            // end date is still ahead passes only filterOffers(list, true, false, false).
            if (valid && isExpired(loyaltyOffer) == expired && isAwarded(loyaltyOffer) == awarded && isAccepted(loyaltyOffer) == accepted) {
                filtered.add(loyaltyOffer);
            }
        }
        return filtered;
    }

    public static ArrayList getActiveOffers(List list) {
        ArrayList offers = filterOffers(list, true, true, false);
        // Expired awarded offers are appended after the unexpired ones and the comparator then
        // sets the order. Because Collections.sort is stable, ties keep the unexpired offers
        // first.
        offers.addAll(filterOffers(list, true, true, true));
        Collections.sort(offers, new ExpiryDateComparator());
        return offers;
    }

    public static void loadOfferById(DataListener dataListener, String offerId) {
        AsyncTaskInstrumentation.execute(new SelectOfferByIdTask(dataListener, offerId), new Void[0]);
    }

    public static ArrayList getAcceptedOffers(List list) {
        // Selects accepted offers that are not awarded and whose end date has passed while their
        // validity date has not.
        ArrayList offers = filterOffers(list, true, false, true);
        Collections.sort(offers, new StartDateComparator());
        return offers;
    }

    public static ArrayList getAcceptedAndPendingOffers(List list) {
        ArrayList offers = filterOffers(list, true, false, true);
        // Adds offers that are neither accepted nor awarded, under the same date rule, then sorts
        // both groups together by start date.
        offers.addAll(filterOffers(list, false, false, true));
        Collections.sort(offers, new StartDateComparator());
        return offers;
    }

    public static ArrayList getOffersSorted(List list, boolean accepted) {
        // Keeps only unawarded offers whose end date is still ahead. Accepted ones are sorted by
        // start date and the others by end date.
        ArrayList offers = filterOffers(list, accepted, false, false);
        if (accepted) {
            Collections.sort(offers, new StartDateComparator());
        } else if (!offers.isEmpty()) {
            Collections.sort(offers, new EndDateComparator());
        }
        return offers;
    }

    public static int countNewOffers(List<LoyaltyOffer> list) {
        int count = 0;
        for (LoyaltyOffer loyaltyOffer : list) {
            // a null entry is counted as well
            boolean countsAsNew = true;
            if (loyaltyOffer != null) {
                countsAsNew = false;
                if (loyaltyOffer.isNew()) {
                    Date startDate = loyaltyOffer.getStartDate();
                    Date endDate = loyaltyOffer.getEndDate();
                    Date date = new Date();
                    // Both bounds are inclusive because before and after are strict, so an offer
                    // starting exactly now counts. A missing start or end date keeps the offer out
                    // of the count.
                    if (!(startDate == null || date.before(startDate))) {
                        if (!(endDate == null || date.after(endDate))) {
                            countsAsNew = true;
                        }
                    }
                }
            }
            if (countsAsNew) {
                count++;
            }
        }
        return count;
    }

    public static void fetchUnawardedOffers(DataListener<List<LoyaltyOffer>> dataListener) {
        AsyncTaskInstrumentation.execute(new DatabaseTask(dataListener) {
            @Override
            protected final Object dbOperation(Object[] params) throws SQLException {
                List<LoyaltyOffer> allOffers = OfferUtils.getOfferDao().selectAll();
                ArrayList unawardedOffers = new ArrayList();
                for (LoyaltyOffer loyaltyOffer : allOffers) {
                    // Offers without a promotion are left out, as are offers whose promotion is
                    // already awarded.
                    if (!(loyaltyOffer.getSmartOnlinePromotion() == null || loyaltyOffer.getSmartOnlinePromotion().getAwarded())) {
                        unawardedOffers.add(loyaltyOffer);
                    }
                }
                return unawardedOffers;
            }
        }, new Void[0]);
    }

    public static boolean isSessionExpired(ServiceError serviceError) {
        Integer responseStatus;
        SmartOnlineErrorResponse smartOnlineErrorResponse = (SmartOnlineErrorResponse) serviceError.getErrorResponse();
        // True only for the two session status codes. A missing error response or status gives
        // false, and any other response type fails the cast.
        return smartOnlineErrorResponse != null && smartOnlineErrorResponse.getResponseStatus() != null && (ErrorCodes.SESSION_EXPIRED.equals(responseStatus = smartOnlineErrorResponse.getResponseStatus()) || ErrorCodes.SESSION_INVALID.equals(responseStatus));
    }

    public static boolean isExpired(LoyaltyOffer loyaltyOffer) {
        Date endDate;
        boolean expired = true;
        // A null offer or a missing end date counts as expired, while an end date equal to now
        // does not.
        if (loyaltyOffer != null && ((endDate = loyaltyOffer.getEndDate()) != null && !new Date().after(endDate))) {
            expired = false;
        }
        return expired;
    }

    public static boolean isAccepted(LoyaltyOffer loyaltyOffer) {
        // A null offer or a missing promotion counts as not accepted.
        return (loyaltyOffer == null || loyaltyOffer.getSmartOnlinePromotion() == null || !loyaltyOffer.getSmartOnlinePromotion().getAcceptedStatus()) ? false : true;
    }

    public static boolean isAwarded(LoyaltyOffer loyaltyOffer) {
        // A null offer counts as not awarded; a non-null offer must carry a promotion here.
        return loyaltyOffer != null && loyaltyOffer.getSmartOnlinePromotion().getAwarded();
    }

    public static void trackAutoLogout(ServiceError serviceError) {
        // Everything, including the cast, sits inside the try, so a failure only drops the
        // analytics event. ErrorCode is added only when a status is present.
        try {
            HashMap hashMap = new HashMap();
            SmartOnlineErrorResponse smartOnlineErrorResponse = (SmartOnlineErrorResponse) serviceError.getErrorResponse();
            if (!(smartOnlineErrorResponse == null || smartOnlineErrorResponse.getResponseStatus() == null)) {
                hashMap.put("ErrorCode", String.valueOf(smartOnlineErrorResponse.getResponseStatus()));
            }
            AnalyticsTracker.getInstance().addEventParams("SOLAutoLogout", hashMap);
        } catch (Exception ignored) {
        }
    }

    public static void loadOffers(DataCallback<List<LoyaltyOffer>> dataCallback) {
        SolUser solUser = MotoristConfig.solUser;
        // A missing user or card id fails straight away with an empty ServiceError, and no task is
        // started.
        if (solUser == null || solUser.getCardId() == null) {
            ListenerTracker.deliverFailure(dataCallback, new ServiceError());
            return;
        }
        AsyncTaskInstrumentation.execute(new LoadOffersTask(new DataCallback(dataCallback) {
            @Override
            public final void onData(Object result) {
                List list = (List) result;
                // A null list delivers nothing and leaves the badge unchanged.
                if (list != null) {
                    // The badge is updated before the caller receives the list.
                    BadgeIcon.LoyaltyOffers.updateCount(OfferUtils.countNewOffers(list));
                    ListenerTracker.deliverResult(dataCallback, list);
                }
            }
        }), new Void[0]);
    }

    public static void refreshOffers(BaseCallback<List<LoyaltyOffer>> baseCallback) {
        SolUser solUser = MotoristConfig.solUser;
        if (solUser == null || solUser.getCardId() == null) {
            ListenerTracker.deliverFailure(baseCallback, new ServiceError());
            return;
        }
        AsyncTaskInstrumentation.execute(new LoadOffersTask(new DataCallback(baseCallback) {
            @Override
            public final void onData(Object result) {
                List list = (List) result;
                if (list != null) {
                    BadgeIcon.LoyaltyOffers.updateCount(OfferUtils.countNewOffers(list));
                    // The local offers are delivered first. The active-promotions request that
                    // follows delivers the server result to the same callback, so the callback can
                    // receive data twice.
                    ListenerTracker.deliverResult(baseCallback, list);
                    SolUser currentUser = MotoristConfig.solUser;
                    if (currentUser != null) {
                        StringHolder stringHolder = new StringHolder();
                        // The card sent to the service is the available card id, not getCardId.
                        stringHolder.setValue(currentUser.getAvailableCardId());
                        MotoristConfig.solUser.getPassword();
                        MotoristConfig.solUser.getUaUserId();
                        AppConfig.currentMarket.getCountryCode();
                        OfferUtils.fetchActivePromotions(list, stringHolder, baseCallback);
                    }
                }
            }
        }), new Void[0]);
    }

    /**
     * Skips the local load and asks the service directly, then merges the answer with the list the
     * caller already holds.
     */
    public static void syncOffers(List<LoyaltyOffer> list, BaseCallback<List<LoyaltyOffer>> baseCallback) {
        SolUser solUser = MotoristConfig.solUser;
        if (solUser == null || solUser.getCardId() == null) {
            ListenerTracker.deliverFailure(baseCallback, new ServiceError());
            return;
        }
        SolUser currentUser = MotoristConfig.solUser;
        if (currentUser != null) {
            StringHolder stringHolder = new StringHolder();
            stringHolder.setValue(currentUser.getAvailableCardId());
            MotoristConfig.solUser.getPassword();
            MotoristConfig.solUser.getUaUserId();
            AppConfig.currentMarket.getCountryCode();
            LoyaltyListActivePromotionsParam listActivePromotionsParams = new LoyaltyListActivePromotionsParam();
            listActivePromotionsParams.setCardId(stringHolder.getValue());
            SolLoyaltyService.listActivePromotions(listActivePromotionsParams, new OffersFetchCallback(baseCallback, list, baseCallback));
        }
    }

    public static void clearNewFlags() {
        AsyncTaskInstrumentation.execute(new ClearOldOffersTask(), new Void[0]);
    }

    public static void markOfferAsOld(String offerId) {
        AsyncTaskInstrumentation.execute(new MarkOfferOldTask(offerId), new Void[0]);
    }

    /**
     * OffersFetchCallback calls this with a null listener to store offers it has already
     * delivered.
     */
    public static void mergeAndUpdateOffers(DataListener dataListener, ArrayList offers) {
        AsyncTaskInstrumentation.execute(new MergeOffersTask(dataListener, offers), new Void[0]);
    }

    static LoyaltyOfferDao getOfferDao() {
        return offerDao;
    }
}
