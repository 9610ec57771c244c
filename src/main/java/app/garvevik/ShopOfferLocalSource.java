/*
 * Local storage side for shop offers: joins CMS offers with stored rows through the DAO and writes
 * back the new and accepted flags. Each public method accepts only a policy that reads from
 * storage and throws UnsupportedOperationException for any other. SQL failures are not thrown;
 * they become a local error in the returned status. mapToObveNex is the shared join by uid that
 * the offer lists, the expired filter and the new-offer count build on.
 */
package app.garvevik;

import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferMapper;
import com.cynovia.common.database.dao.shopoffer.DBShopOffer;
import com.cynovia.common.model.global.config.CmsShopOffer;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;
import com.cynovia.mgcommon.cleanframework.result.Status.StatusBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import result.DataResult;
import result.ListResult;
import app.offerservice.ActivateOfferService;
import app.alsatix.ShopOfferUtils;

public final class ShopOfferLocalSource {
  private ActivateOfferService dao;

  public ShopOfferLocalSource(ActivateOfferService dao) {
    this.dao = dao;
  }

  /**
   * Loads all stored rows once, then searches them linearly for each CMS offer, so the cost is CMS
   * count times stored count; the output keeps the CMS order and length.
   */
  private ArrayList mapToObveNex(List list) throws SQLException {
    List<DBShopOffer> obveNex = this.dao.getObveNex();
    ArrayList result = new ArrayList();

    // Pairs each CMS offer with its stored counterpart, or null when none is stored
    for (CmsShopOffer cmsOffer : (List<CmsShopOffer>) list) {
      Iterator iteratorNested = obveNex.iterator();

      DBShopOffer dbShopOffer;
      while (true) {
        if (iteratorNested.hasNext()) {
          dbShopOffer = (DBShopOffer) iteratorNested.next();
          // The first stored row with an equal uid wins, and later duplicates are ignored; each
          // stored uid must be non-null.
          if (dbShopOffer.getUid().equals(cmsOffer.getUid())) break;
          continue;
        }

        // Reached when no stored row matches, so the mapper is given null for the stored side.
        dbShopOffer = null;
        break;
      }


      result.add(ShopOfferMapper.toShopOffer(cmsOffer, dbShopOffer));
    }

    return result;
  }

  public final ListResult<List<ShopOffer>> getOffers(DataPolicy policy,
                                                     List<CmsShopOffer> offers) {

    if (!policy.isFromStorage()) {
      String message = "The operation provided is not supported.";
      throw new UnsupportedOperationException(message);
    } else {
      Status.StatusBuilder builder = new Status.StatusBuilder();
      // Stays empty if the load fails, so callers get an empty list together with the error
      // status.
      ArrayList value = new ArrayList();

      try {
        value = this.mapToObveNex(offers);
        builder.setLocalOk();
      } catch (SQLException e) {
        builder.setLocalError(e);
      }

      return new ListResult<>(builder.build(), value);
    }
  }

  /**
   * The stored offers that expired more than the given number of days ago, so are no longer
   * shown; with 0 days every expired offer counts.
   */
  public final ListResult<List<ShopOffer>> getOffers(DataPolicy policy,
                                                     List<CmsShopOffer> offers,
                                                     int daysVisibleAfterExpiring) {
    // Example with 3 days: an offer that ended 4 days ago is returned, one that ended 2 days ago
    // is not, and offers with no end date are never returned.
    ListResult<List<ShopOffer>> all = getOffers(policy, offers);
    List<ShopOffer> expired = new ArrayList<>();
    // The 24L makes the product long; 30 days is 2,592,000,000 ms, which would overflow int.
    long visibleUntil = System.currentTimeMillis() - daysVisibleAfterExpiring * 24L * 60L * 60L * 1000L;
    if (all.getData() != null) {
      for (ShopOffer offer : all.getData()) {
        if (offer.getEndDate() != null && offer.getEndDate().getTime() < visibleUntil) {
          expired.add(offer);
        }
      }
    }
    // The status comes straight from the base lookup, so a storage error yields an empty list
    // carrying that error.
    return new ListResult<>(all.getStatus(), expired);
  }

  /**
   * Looks up each offer's stored row by uid, clears its new flag and saves all rows in a single
   * call; the returned value is 0 whatever the count.
   */
  public final DataResult<Integer> markOffersSeen(DataPolicy policy,
                                                  List<CmsShopOffer> offers) {
    if (!policy.isFromStorage()) {
      String message = "The operation provided is not supported.";
      throw new UnsupportedOperationException(message);
    } else {
      StatusBuilder builder = new StatusBuilder();

      try {
        ArrayList offersToSave = new ArrayList();
        Iterator iterator = offers.iterator();

        while (iterator.hasNext()) {
          CmsShopOffer it = (CmsShopOffer) iterator.next();
          ActivateOfferService daoService = this.dao;
          String uid = it.getUid();
          DBShopOffer myService = daoService.getShopOffer(uid);
          Boolean isNew = Boolean.FALSE;
          myService.setNew(isNew);
          offersToSave.add(myService);
        }

        // A SQL error in any lookup skips the rest of the loop and this save, so nothing at all is
        // saved in that case.
        this.dao.saveObveNex(offersToSave);
        builder.setLocalOk();
      } catch (SQLException e) {
        builder.setLocalError(e);
      }

      return new DataResult<>(builder.build(), 0);
    }
  }

  /**
   * The given offer is changed to not new and accepted before the save, so the caller's object
   * shows the change even if the save fails.
   */
  public final DataResult<ShopOffer> acceptOffer(DataPolicy policy, ShopOffer offer) {
    if (!policy.isFromStorage()) {
      String message = "The operation provided is not supported.";
      throw new UnsupportedOperationException(message);
    } else {
      StatusBuilder builder = new StatusBuilder();

      try {
        offer.setNew(false);
        offer.setAcceptedStatus(true);
        ActivateOfferService daoService = this.dao;
        DBShopOffer dbShopOffer = ShopOfferMapper.toDBShopOffer(offer);
        daoService.saveObveNex(Collections.singletonList(dbShopOffer));
        builder.setLocalOk();
      } catch (SQLException e) {
        builder.setLocalError(e);
      }

      return new DataResult<>(builder.build(), offer);
    }
  }

  /**
   * Clears the new flag on the accepted offer's stored row and saves it first, then joins the CMS
   * offers with storage again, so the count sees that change.
   */
  public final DataResult<Integer> countOffers(DataPolicy policy,
                                               List<CmsShopOffer> offers,
                                               ShopOffer acceptedOffer) {
    if (!policy.isFromStorage()) {
      String message = "The operation provided is not supported.";
      throw new UnsupportedOperationException(message);
    } else {
      StatusBuilder builder = new StatusBuilder();
      // Stays 0 if any SQL step fails.
      Integer value = 0;

      try {
        DBShopOffer result = this.dao.getShopOffer(acceptedOffer.getUid());
        result.setNew(false);
        this.dao.saveObveNex(Collections.singletonList(result));
        List<ShopOffer> obveNex = this.mapToObveNex(offers);
        value = ShopOfferUtils.countNewValidOffers(obveNex);
        builder.setLocalOk();
      } catch (SQLException e) {
        builder.setLocalError(e);
      }

      return new DataResult<>(builder.build(), value);
    }
  }
}
