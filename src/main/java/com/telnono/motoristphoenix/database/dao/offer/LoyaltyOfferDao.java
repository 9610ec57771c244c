/*
 * ORMLite access to loyalty offers and, through its own SmartOnlinePromotionDao, to their linked
 * promotions. mergeAndUpdate replaces all stored offers with a fetched list inside one batch,
 * keeping the new flag of offers whose promotion id matches a stored one. Other methods clear that
 * flag either for all offers or for the offers linked to one promotion id. deleteAll clears
 * promotions before offers.
 */
package com.telnono.motoristphoenix.database.dao.offer;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.smartonline.SmartOnlinePromotion;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class LoyaltyOfferDao extends MGBaseDao<LoyaltyOffer, String>
{
    /**
     * Created in the constructor; used for the promotion table in deleteAll and for the subquery
     * in updateLoyaltyOfferAsOld.
     */
    private SmartOnlinePromotionDao smartOnlinePromotionDao;

    public LoyaltyOfferDao()
    {
        smartOnlinePromotionDao = new SmartOnlinePromotionDao();
    }

    @Override
    public void deleteAll() throws SQLException
    {
        // Promotions are removed first, then the offers are removed through the base class.
        smartOnlinePromotionDao.deleteAll();
        super.deleteAll();
    }

    /**
     * Returns the passed list with merged flags. Any failure, SQLException included, is rethrown
     * as an unchecked RuntimeException, so callers never see the declared SQLException.
     */
    public List<LoyaltyOffer> mergeAndUpdate(final List<LoyaltyOffer> loyaltyOfferList) throws SQLException
    {
        try
        {
            List<LoyaltyOffer> finalOfferList = dao.callBatchTasks(
                    new Callable<List<LoyaltyOffer>>()
                    {
                        @Override
                        public List<LoyaltyOffer> call() throws SQLException
                        {
                            // Only offers already marked not new are read, so the only flag value
                            // that can be carried over is false; this snapshot has to be taken
                            // before the delete below.
                            List<LoyaltyOffer> oldOfferList = dao.queryBuilder().where().eq("isNew", false).query();

                            // Deletes every offer row, not only those being replaced, so offers
                            // absent from the new list disappear.
                            deleteCollectionCascade(dao.queryForAll(), false);
                            List<LoyaltyOffer> offerList = mergeList(oldOfferList, loyaltyOfferList);
                            createOrUpdate(offerList);
                            return offerList;
                        }

                        private List<LoyaltyOffer> mergeList(List<LoyaltyOffer> oldOfferList, List<LoyaltyOffer> newOfferList)
                        {
                            for (LoyaltyOffer newOffer : newOfferList)
                            {
                                for (LoyaltyOffer oldOffer : oldOfferList)
                                {
                                    // Both offers must have a promotion before their promotion ids
                                    // are compared, and the first match ends the inner loop.
                                    // Example: a new offer with id P and a stored offer with id P
                                    // that is not new becomes not new.
                                    if (newOffer.getSmartOnlinePromotion() != null && oldOffer.getSmartOnlinePromotion() != null &&
                                            newOffer.getPromotionId().equals(oldOffer.getPromotionId()))
                                    {
                                        mergeOffer(newOffer, oldOffer);
                                        break;
                                    }
                                }
                            }

                            return newOfferList;
                        }

                        private void mergeOffer(LoyaltyOffer newOffer, LoyaltyOffer oldOffer)
                        {
                            newOffer.setNew(oldOffer.isNew());
                        }
                    });
            return finalOfferList;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void updateAllLoyaltyOffersAsOld() throws SQLException
    {
        UpdateBuilder<LoyaltyOffer, String> updateBuilder = this.dao.updateBuilder();
        // No where clause, so every offer row is updated.
        updateBuilder.updateColumnValue("isNew", false);
        updateBuilder.update();
    }

    public void updateLoyaltyOfferAsOld(String promotionId) throws SQLException
    {
        // Subquery selecting the ids of the promotions that belong to the given offer.
        final QueryBuilder<SmartOnlinePromotion, Long> filteredPromotion = smartOnlinePromotionDao.getDao().queryBuilder()
                .selectColumns("id");
        // The subquery selects the ids of promotions whose offer_id equals the given id.
        filteredPromotion.where().eq("offer_id", promotionId);

        UpdateBuilder<LoyaltyOffer, String> updateBuilder = this.dao.updateBuilder();
        updateBuilder.updateColumnValue("isNew", false);
        // One statement updates all offers whose smartOnlinePromotion column falls in that id set.
        updateBuilder.where().in("smartOnlinePromotion", filteredPromotion);
        updateBuilder.update();
    }
}
