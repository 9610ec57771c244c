/*
 * Repository for version-2 shop offers that combines a remote CMS fetcher with a local store.
 * Remote offers and stored rows are joined by uid into ShopOfferV2 objects, which are usually
 * reduced to the valid ones and sorted with MyOffer.Comparator. One StatusBuilder is threaded
 * through each call, so both remote and local outcomes land in the returned status. Each public
 * method checks its DataPolicy first and throws UnsupportedOperationException for policies it does
 * not support. syncOffers also writes a row for every remote uid back to storage.
 */
package app.garvevik;

import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.telnono.motoristphoenix.service.obvenex.CmsOfferMarketFunctionalityWrapper;
import com.cynovia.common.database.dao.shopoffer.DBShopOfferV2;
import com.cynovia.common.model.global.config.CmsShopOfferV2;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;
import com.cynovia.mgcommon.cleanframework.result.Status.StatusBuilder;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import result.DataResult;
import result.ListResult;
import app.obvenex.CmsOfferFetcher;

public final class ShopOfferRepository {
  private CmsOfferFetcher remoteService;
  private app.obvenex.ShopOfferRepository localDao;

  public ShopOfferRepository(CmsOfferFetcher remoteService, app.obvenex.ShopOfferRepository localService) {
    this.remoteService = remoteService;
    this.localDao = localService;
  }

  /**
   * Leaves the remote fetcher unset, so this instance suits only calls that read storage alone.
   */
  public ShopOfferRepository(app.obvenex.ShopOfferRepository localService) {
    this.localDao = localService;
  }

  /**
   * Returns a new list of only the valid offers, sorted; the input list is not changed.
   */
  private static ArrayList filterAndSortValid(List list) {
    ArrayList offers = new ArrayList();
    Iterator iterator = list.iterator();

    while (iterator.hasNext()) {
      ShopOfferV2 offer = (ShopOfferV2) iterator.next();
      if (offer.isValid()) {
        offers.add(offer);
      }
    }

    Collections.sort(offers, new MyOffer.Comparator());
    return offers;
  }

  /**
   * Produces one entry per CMS offer in CMS order, with a linear search per offer; stored rows
   * with no matching CMS offer are dropped.
   */
  public static ArrayList mergeWithStored(List offers,
                                          List storedOffers) {
    ArrayList result = new ArrayList();

    // Pairs each CMS offer with its stored counterpart, or null when none is stored
    for (CmsShopOfferV2 offer : (List<CmsShopOfferV2>) offers) {
      Iterator iteratorNested = storedOffers.iterator();

      DBShopOfferV2 storedOffer;
      while (true) {
        if (iteratorNested.hasNext()) {
          storedOffer = (DBShopOfferV2) iteratorNested.next();
          // The first stored row with an equal uid wins, and later duplicates are ignored.
          if (storedOffer.getUid().equals(offer.getUid())) break;
          continue;
        }

        storedOffer = null;
        break;
      }


      result.add(new ShopOfferV2(offer, storedOffer));
    }

    return result;
  }

  /**
   * Never returns null: a failed fetch or a wrapper without a list both give an empty list, and
   * only an IOException marks the remote side as failed.
   */
  private List<CmsShopOfferV2> fetchRemoteOffers(StatusBuilder status) {
    CmsOfferMarketFunctionalityWrapper wrapper = null;

    try {
      wrapper = this.remoteService.fetchAllOffers();
      status.setRemoteOk();
    } catch (IOException e) {
      status.setRemoteError(e);
    }


    if (wrapper != null && wrapper.getCmsShopOfferV2List() != null) {
      return wrapper.getCmsShopOfferV2List();
    } else {
      return new ArrayList();
    }
  }

  /**
   * On a SQL error this returns the empty list and marks the local side as failed.
   */
  private List<DBShopOfferV2> fetchStoredOffers(StatusBuilder status) {
    List<DBShopOfferV2> localOffers = new ArrayList();

    try {
      localOffers = this.localDao.loadAll();
      status.setLocalOk();
    } catch (SQLException e) {
      status.setLocalError(e);
    }


    return localOffers;
  }

  /**
   * Stored rows are read before the new rows are saved, so the merge uses the earlier stored
   * state; a failed save marks the local side as failed, but the merge still runs.
   */
  private ListResult<List<ShopOfferV2>> syncOffers(StatusBuilder status) {
    List<DBShopOfferV2> storedOffers = this.fetchStoredOffers(status);
    List<CmsShopOfferV2> remoteOffers = this.fetchRemoteOffers(status);
    ArrayList list = new ArrayList();
    Iterator iterator = remoteOffers.iterator();

    while (iterator.hasNext()) {
      CmsShopOfferV2 offer = (CmsShopOfferV2) iterator.next();
      // One row per remote uid, with null as the second constructor argument.
      DBShopOfferV2 value = new DBShopOfferV2(offer.getUid(), null);
      list.add(value);
    }

    try {
      this.localDao.saveAll(list);
    } catch (SQLException e) {
      status.setLocalError(e);
    }


    ArrayList offers = mergeWithStored(remoteOffers, storedOffers);
    Status value = status.build();
    return new ListResult<>(value, offers);
  }

  /**
   * Accepts only STORAGE_ONLY; the result holds the same offer on success and null after a SQL
   * error.
   */
  public final DataResult<ShopOfferV2> saveOffer(DataPolicy policy, ShopOfferV2 offer) {
    StatusBuilder status = new Status.StatusBuilder();
    if (policy != DataPolicy.STORAGE_ONLY) {
      String message = "The operation provided is not supported.";
      throw new UnsupportedOperationException(message);
    } else {
      ShopOfferV2 value;
      try {
        this.localDao.activate(offer);
        status.setLocalOk();
        value = offer;
      } catch (SQLException e) {
        status.setLocalError(e);
        value = null;
      }

      return new DataResult<>(status.build(), value);
    }
  }

  /**
   * Starts from the number of valid merged offers and subtracts each one whose row, built from its
   * id, equals a stored row; for example, 5 valid offers with 2 found in storage give 3.
   */
  public final ListResult<Integer> countNewOffers(DataPolicy policy) {
    Status.StatusBuilder status = new Status.StatusBuilder();
    if (policy != DataPolicy.NETWORK_AND_STORAGE) {
      String message = "The operation provided is not supported.";
      throw new UnsupportedOperationException(message);
    } else {
      List<DBShopOfferV2> localAcceptedOffers = this.fetchStoredOffers(status);
      List<CmsShopOfferV2> offers = this.fetchRemoteOffers(status);
      ArrayList listOfOffers = mergeWithStored(offers, localAcceptedOffers);
      ArrayList remainingOffers = filterAndSortValid(listOfOffers);

      Iterator iterator = remainingOffers.iterator();
      ShopOfferV2 offer = null;
      int newOffers = remainingOffers.size();
      while (iterator.hasNext()) {
        offer = (ShopOfferV2) iterator.next();
        DBShopOfferV2 shopOffer = new DBShopOfferV2(offer.getId(), null);
        if (localAcceptedOffers.contains(shopOffer)) {
          --newOffers;
        }
      }

      Integer value = newOffers;
      return new ListResult<>(status.build(), value);
    }
  }

  /**
   * Saves a row with a null second argument for each uid; a SQL error is ignored for that offer,
   * later offers are still tried, and no status is returned.
   */
  public final void removeOffers(DataPolicy policy,
                                 List<CmsShopOfferV2> offers) {
    if (policy != DataPolicy.STORAGE_ONLY) {
      throw new UnsupportedOperationException("The operation provided is not supported.");
    } else {
      Iterator iterator = offers.iterator();

      while (iterator.hasNext()) {
        CmsShopOfferV2 offer = (CmsShopOfferV2) iterator.next();
        DBShopOfferV2 shopOffer = new DBShopOfferV2(offer.getUid(), null);

        try {
          this.localDao.save(shopOffer);
        } catch (SQLException e) {
        }
      }

    }
  }

  /**
   * Runs a sync, then returns the filtered and sorted merge when the sync's status reports
   * success, and an empty list otherwise; both results build their status from the same builder
   * that the sync filled.
   */
  public final ListResult<List<ShopOfferV2>> getRemoteOffers(DataPolicy policy) {
    StatusBuilder status = new StatusBuilder();
    if (policy.isFromRemote()) {
      ListResult<List<ShopOfferV2>> result = this.syncOffers(status);
      return result.getStatus().isSuccess() ?
        new ListResult<>(status.build(),
          filterAndSortValid(result.getData())
        ) : new ListResult<>(status.build(), new ArrayList());
    } else {
      String message = "The operation provided is not supported.";
      throw new UnsupportedOperationException(message);
    }
  }

  /**
   * With a storage policy, null cached offers are treated as empty, which gives an empty result
   * whatever is stored, since the merge is driven by the CMS list. With any other policy it syncs
   * and returns the merge unfiltered and unsorted.
   */
  public final ListResult<List<ShopOfferV2>> getOffers(DataPolicy policy,
                                                       List<CmsShopOfferV2> cachedRemoteOffers) {
    StatusBuilder status = new Status.StatusBuilder();
    List offers;
    if (policy.isFromStorage()) {
      if (cachedRemoteOffers == null) {
        cachedRemoteOffers = new ArrayList();
      }

      List localOffers = this.fetchStoredOffers(status);
      ArrayList listOfOffers = mergeWithStored(cachedRemoteOffers, localOffers);
      ArrayList remainingOffers = filterAndSortValid(listOfOffers);
      offers = (List) (new ListResult<>(status.build(), remainingOffers)).getData();
    } else {
      ListResult<List<ShopOfferV2>> result = this.syncOffers(status);
      offers = (List) result.getData();
    }

    return new ListResult<>(status.build(), offers);
  }
}
