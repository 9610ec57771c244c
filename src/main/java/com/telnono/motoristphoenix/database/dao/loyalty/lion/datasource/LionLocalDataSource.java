/*
 * Keeps Lion loyalty data on the device (offers, partners, surprise, goodwill and conditional fuel
 * rewards, transactions and credentials), each through its own DAO. Marking and saving offers both
 * pass the qualifying visit count through checkVisitBoostOverflow, which can rewrite or clear
 * stored conditional reward rows before the offer itself is saved. Credentials come first from the
 * shared LodCredentialsManager cache and only fall back to the database when that cache is empty.
 * Methods returning Boolean return true whenever they finish; failures surface as SQLException.
 */
package com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.LionConditionalFuelRewardsDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.LionGoodwillRewardsDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.LionOfferDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.LionSurpriseRewardsDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.LionTransactionDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.LionTransactionsDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.LodCredentialsDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.PartnerDao;
import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.telnono.motoristphoenix.model.loyalty.lion.LionConditionalFuelReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionGoodwillReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionSurpriseReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;

import java.sql.SQLException;
import java.util.List;

public class LionLocalDataSource {

    private LionOfferDao lionOfferDao;
    private PartnerDao partnerDao;
    private LionSurpriseRewardsDao surpriseRewardsDao;
    private LionGoodwillRewardsDao goodwillRewardsDao;
    private LionConditionalFuelRewardsDao conditionalFuelRewardsDao;
    private LionTransactionsDao lionTransactionsDao;
    private LionTransactionDao lionTransactionDao;
    private LodCredentialsDao lodCredentialsDao;

    /**
     * Every instance builds its own set of DAOs; the only state shared between instances is the
     * credentials cache in LodCredentialsManager.
     */
    public LionLocalDataSource() {
        lionOfferDao = new LionOfferDao();
        partnerDao = new PartnerDao();
        surpriseRewardsDao = new LionSurpriseRewardsDao();
        goodwillRewardsDao = new LionGoodwillRewardsDao();
        conditionalFuelRewardsDao = new LionConditionalFuelRewardsDao();
        lionTransactionsDao = new LionTransactionsDao();
        lionTransactionDao = new LionTransactionDao();
        lodCredentialsDao = new LodCredentialsDao();
    }

    public LodCredentials getLodCredentials() throws SQLException {
        LodCredentials lodCredentials = LodCredentialsManager.getInstance().getLodCredentials();
        if (lodCredentials != null) {
            return lodCredentials;
        } else {
            lodCredentials = lodCredentialsDao.selectFirst();
            LodCredentialsManager.getInstance().setLodCredentials(lodCredentials);
            return lodCredentials;
        }
    }

    /**
     * Saves a marker for the offer in the table matching its reward type and always returns true;
     * offers of any other type, or conditional ones without qualifying visits, are not saved.
     */
    public Boolean markFuelReward(LionOffer lionOffer) throws SQLException {
        if (lionOffer.isSurpriseReward()) {
            LionSurpriseReward lionSurpriseReward = surpriseRewardsDao.selectById(lionOffer.getId());
            if (lionSurpriseReward == null) {
                lionSurpriseReward = new LionSurpriseReward(lionOffer.getId());
            }
            surpriseRewardsDao.createOrUpdate(lionSurpriseReward);
        } else if (lionOffer.isGoodwillReward()) {
            LionGoodwillReward lionGoodwillReward = goodwillRewardsDao.selectById(lionOffer.getId());
            if (lionGoodwillReward == null) {
                lionGoodwillReward = new LionGoodwillReward(lionOffer.getId());
            }
            goodwillRewardsDao.createOrUpdate(lionGoodwillReward);
        } else if (lionOffer.isConditionalFuelReward() && lionOffer.getFuelRewardQualifyingVisits() != null) {
            // This row is read before the overflow check runs and saved after it, so it is written
            // again even when the check has just cleared the conditional reward table.
            LionConditionalFuelReward reward = conditionalFuelRewardsDao.selectById(lionOffer.getId());
            int current = checkVisitBoostOverflow(lionOffer.getFuelRewardQualifyingVisits().getCurrent(), lionOffer.getFuelRewardQualifyingVisits().getTarget());
            if (reward == null) {
                reward = new LionConditionalFuelReward(lionOffer.getId(), current);
            }
            reward.setQualifyingVisits(current);
            conditionalFuelRewardsDao.createOrUpdate(reward);

            // The adjusted count is copied onto the offer so that the stored offer and the
            // conditional reward row agree.
            lionOffer.getFuelRewardQualifyingVisits().setCurrent(current);
            lionOfferDao.createOrUpdate(lionOffer);

        }
        return true;
    }

    /**
     * Only visit boost offers are deleted; any other offer is left in place and true is still
     * returned.
     */
    public Boolean removeFuelReward(LionOffer lionOffer) throws SQLException {
        if (lionOffer.isVisitBoostReward()) {
            lionOfferDao.delete(lionOffer);
        }
        return true;
    }

    public void saveLodCredentials(LodCredentials lodCredentials) throws SQLException {
        // The cache is set before the database write, so if cleanAndInsert throws, the cache
        // already holds the new credentials.
        LodCredentialsManager.getInstance().setLodCredentials(lodCredentials);
        lodCredentialsDao.cleanAndInsert(lodCredentials);
    }

    public List<LionOffer> saveOffers(List<LionOffer> lionOfferResult) throws SQLException {
        for (LionOffer lionOffer : lionOfferResult) {
            // Only the first conditional offer with qualifying visits is adjusted; later ones in
            // the list keep their count.
            if (lionOffer.isConditionalFuelReward() && lionOffer.getFuelRewardQualifyingVisits() != null) {
                //We found the visits reward we can break now
                int current = checkVisitBoostOverflow(lionOffer.getFuelRewardQualifyingVisits().getCurrent(), lionOffer.getFuelRewardQualifyingVisits().getTarget());
                lionOffer.getFuelRewardQualifyingVisits().setCurrent(current);
                break;
            }
        }
        // All stored offers are cleared before the new list is written, so offers missing from the
        // result disappear locally; the returned list is the one passed in, with the adjusted
        // count.
        lionOfferDao.clearCascade();
        lionOfferDao.createOrUpdate(lionOfferResult);
        return lionOfferResult;
    }

    public Boolean toggleActivationState(LionOffer lionOffer, boolean desiredState) throws SQLException {
        // The flag is set on the passed offer before the update, so the caller's object shows the
        // new state even if the update throws.
        lionOffer.setActive(desiredState);
        lionOfferDao.update(lionOffer);
        return true;
    }

    public List<LionOffer> getAllOffers() throws SQLException {
        return lionOfferDao.selectAll();
    }

    public List<LionGoodwillReward> getGoodwillRewards() throws SQLException {
        return goodwillRewardsDao.selectAll();
    }

    public LionTransactions getLastLionTransaction() throws SQLException {
        return lionTransactionsDao.getLastLionTransaction();
    }

    public Integer getLastQualifiedVisits(Long lionOfferId) throws SQLException {
        return conditionalFuelRewardsDao.getFuelRewardQualifyingVisits(lionOfferId);
    }

    public LionTransaction getLionTransactionById(int id) throws SQLException {
        return lionTransactionDao.selectById(id);
    }

    public LionOffer getOffer(LionOffer lionOffer) throws SQLException {
        return lionOfferDao.selectById(lionOffer.getId());
    }

    public List<DynamoPartner> getPartners() throws SQLException {
        return partnerDao.selectAll();
    }

    public LionTransactions getSummarizedLionTransactions() throws SQLException {
        return lionTransactionsDao.getLionTransactions();
    }

    public List<LionSurpriseReward> getSurpriseRewards() throws SQLException {
        return surpriseRewardsDao.selectAll();
    }

    public void removeConditionalFuelReward() throws SQLException {
        conditionalFuelRewardsDao.deleteAll();
    }

    public void savePartners(List<DynamoPartner> partners) throws SQLException {
        partnerDao.cleanAndInsert(partners);
    }

    public LionTransactions saveTransactions(LionTransactions transactionsResult) throws SQLException {
        lionTransactionsDao.updateTransactions(transactionsResult);
        return transactionsResult;
    }

    /**
     * Wraps a visit count that passed its target, e.g. current 7 with target 5 gives 7 % 5 = 2,
     * and 10 with 5 gives 0; that value is also written to the first stored conditional reward.
     * When current equals target, e.g. 5 of 5, all conditional reward rows are deleted and 5 is
     * returned unchanged; below the target the count is returned untouched.
     */
    private int checkVisitBoostOverflow(int current, int target) throws SQLException {
        //We use modulo to calculate the visits left to show in case the user has more than 3/5/x visits
        if (current > target) {
            // A target of 0 with a positive count throws ArithmeticException here.
            current = current % target;
            LionConditionalFuelReward reward = conditionalFuelRewardsDao.selectFirst();
            if (reward != null) {
                reward.setQualifyingVisits(current);
                conditionalFuelRewardsDao.createOrUpdate(reward);
            }
        } else if (current == target) {
            removeConditionalFuelReward();
        }
        return current;
    }

}
