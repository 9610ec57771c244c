/*
 * Turns the offer list from a LionRepository into a LionRewardsAndOffers result. Offers are sorted
 * into visit-boost, conditional fuel, reward and daily or bonus groups, and expired offers are
 * dropped. Surprise, goodwill and visit-boost offers are collected as popups, with surprise and
 * goodwill filtered against the rewards the repository already holds. Depending on the policy, run
 * builds from storage, from the network, or both in that order, and sends each build to listeners.
 * A build also reads the stored qualified-visit count for the conditional fuel reward and may
 * remove that reward from storage.
 */
package tasks;

import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.ConditionalFuelReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;
import app.loyalty.LionService;
import base.TaskWithResult;
import repository.LionRepository;
import result.DataResult;
import app.listener.UseCaseResponse;
import user.id.CustomerRequestParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class GetRewardsAndOffersTask extends TaskWithResult<CustomerRequestParam, LionRewardsAndOffers> {

    private DataPolicy policy;
    private LionRepository repository;
    /**
     * These lists are fields, not locals, but are renewed on each build; with
     * NETWORK_AND_STORAGE each pass fills its own lists before they become popups.
     */
    private ArrayList<LionOffer> surpriseRewards = new ArrayList<>();
    private ArrayList<LionOffer> goodwillRewards = new ArrayList<>();
    private ArrayList<LionOffer> visitBoostRewards = new ArrayList<>();

    public GetRewardsAndOffersTask(LionService lionService, LionLocalDataSource lionLocalDataSource, DataPolicy policy) {
        this.repository = new LionRepository(lionService, lionLocalDataSource);
        this.policy = policy;
    }

    @Override
    public void run() {
        // Storage is built before the network so listeners get cached content first. Any policy
        // other than the three named here sends nothing.
        if (policy == DataPolicy.STORAGE_ONLY || policy == DataPolicy.NETWORK_AND_STORAGE) {
            notifyResult(buildRewardsAndOffers(repository.loadOffers(DataPolicy.STORAGE_ONLY)));
        }
        if (policy == DataPolicy.NETWORK_ONLY || policy == DataPolicy.NETWORK_AND_STORAGE) {
            notifyResult(buildRewardsAndOffers(repository.loadOffers(DataPolicy.NETWORK_ONLY)));
        }
    }

    /**
     * If the input load failed, its status is returned with null data. On success, the built
     * object is returned with the input's own status. If either popup history load fails, a
     * cancelled status with null data is returned instead.
     */
    private DataResult<LionRewardsAndOffers> buildRewardsAndOffers(DataResult<List<LionOffer>> data) {
        if (data.getStatus().isSuccess()) {
            LionRewardsAndOffers lionRewardsAndOffers = null;
            List<LionOffer> lionOffers = data.getData();
            ArrayList<LionOffer> rewards = new ArrayList<>();
            ArrayList<LionOffer> allOffers = new ArrayList<>();
            surpriseRewards = new ArrayList<>();
            goodwillRewards = new ArrayList<>();
            visitBoostRewards = new ArrayList<>();
            // A successful load with null data still yields an object with no conditional fuel
            // reward and empty lists, so the visit check below is skipped.
            if (lionOffers == null) {
                lionRewardsAndOffers = new LionRewardsAndOffers(null, rewards, allOffers);
            } else {
                ConditionalFuelReward conditionalFuelReward = null;
                Date nowDate = new Date();
                // Branch order matters. Visit-boost and conditional fuel offers are taken before
                // the expiry check, so neither is ever dropped as expired or counted as a reward.
                // If several offers are conditional fuel rewards, only the last one is kept. An
                // expirable offer is dropped when it has no end date or its end date is not after
                // now; an offer ending exactly now is dropped.
                for (LionOffer offer : lionOffers) {
                    if (offer.isVisitBoostReward()) {
                        visitBoostRewards.add(offer);
                    }else if (offer.isConditionalFuelReward()) {
                        conditionalFuelReward = new ConditionalFuelReward(offer);
                    } else if (offer.isExpirable() && (offer.getValidTo() == null || !offer.getValidTo().after(nowDate))) {
                        // Expired offers are skipped
                    } else {
                        // A valid offer that is neither a reward nor a daily or bonus offer ends
                        // up in no list. A reward can land in both the surprise and goodwill
                        // lists, since the two checks are independent.
                        if (offer.isReward()) {
                            rewards.add(offer);

                            if(offer.isSurpriseReward()){
                                surpriseRewards.add(offer);
                            }

                            if (offer.isGoodwillReward()) {
                                goodwillRewards.add(offer);
                            }
                        } else if (offer.isDailyOffer() || offer.isBonusOffer()) {
                            allOffers.add(offer);
                        }
                    }
                }
                lionRewardsAndOffers = new LionRewardsAndOffers(conditionalFuelReward,
                        rewards, allOffers);
            }
            // Check whether the Conditional Fuel Reward can show the Visit Boost medal
            ConditionalFuelReward conditionalFuelReward = lionRewardsAndOffers.getConditionalFuelReward();
            if (conditionalFuelReward != null) {
                // Get the stored number of last qualified visits
                DataResult<Integer> lastQualifiedVisitResult = repository.loadLastQualifiedVisits(DataPolicy.STORAGE_ONLY, conditionalFuelReward.getId());
                // If no count is stored, the reward is left as built: no medal and no removal.
                Integer lastQualifiedVisit = lastQualifiedVisitResult.getData();
                if(lastQualifiedVisit != null) {
                    // Example: a stored count of 3 against a current goal of 3 (or 2) shows the
                    // medal and sets current to 3. A stored count of 1 against a goal of 3 removes
                    // the conditional fuel reward from storage, although it stays in the returned
                    // object.
                    if(lastQualifiedVisit >= conditionalFuelReward.getFuelRewardQualifyingVisits().getCurrent()) {
                        // User has reached the required visits, so we can show the Visit Boost medal
                        conditionalFuelReward.setShouldShowVisitBoostMedal(true);
                        conditionalFuelReward.getFuelRewardQualifyingVisits().setCurrent(lastQualifiedVisit);

                    } else {
                        // User has not reached the goal so we have to remove the Conditional Fuel Reward from storage
                        repository.removeConditionalFuelReward(DataPolicy.STORAGE_ONLY);
                    }
                }
            }

            // Adding Surprise and Goodwill rewards to display as popups
            UseCaseResponse surprisePopUpRewards =  repository.loadSurpriseRewards();
            UseCaseResponse goodwillPopUpRewards =  repository.loadGoodwillRewards();

            // Both acquired-reward loads must succeed; otherwise the offers built above are
            // discarded. Goodwill popups are added first, then visit boost, then surprise, which
            // fixes the popup order. Visit-boost offers are never filtered against any history.
            if(surprisePopUpRewards.getStatus().isSuccess() && goodwillPopUpRewards.getStatus().isSuccess()) {
                removeMatchingOffers((List) goodwillPopUpRewards.getData(), goodwillRewards);
                lionRewardsAndOffers.addPopUpRewards(goodwillRewards);

                // Show Visit Boost medal as a popup offer
                lionRewardsAndOffers.addPopUpRewards(visitBoostRewards);

                removeMatchingOffers((List) surprisePopUpRewards.getData(),surpriseRewards);
                lionRewardsAndOffers.addPopUpRewards(surpriseRewards);
                // The returned status is the offer load's own, not one combined with the popup
                // loads.
                return new DataResult<>(data.getStatus(), lionRewardsAndOffers);
            }else{
                Status.StatusBuilder statusBuilder = new Status.StatusBuilder();
                statusBuilder.cancel();
                return new DataResult<>(statusBuilder.build(), null);
            }

        } else {
            return new DataResult<>(data.getStatus(), null);
        }
    }


    /**
     * Removes from allRewards every offer whose id matches one of the acquired rewards
     *
     * @param acquiredRewards - acquired rewards by the customer
     * @param allRewards - rewards to be shown as popups
     */
    public static void removeMatchingOffers(List acquiredRewards,ArrayList allRewards) {
        // The iterator's remove lets entries be dropped while walking the list. Each popup is
        // compared by id against every acquired reward, so the cost grows with the product of the
        // two list sizes.
        Iterator<LionOffer> rewardsIterator = allRewards.iterator();

        while (rewardsIterator.hasNext()) {
            LionOffer reward = rewardsIterator.next();
            for (Object goodwillReward : acquiredRewards) {
                // Each acquired element is cast to LionReward, so the list must hold only
                // LionReward objects or a ClassCastException is thrown.
                if (reward.getId().equals(((LionReward) goodwillReward).getId())) {
                    rewardsIterator.remove();
                }
            }
        }
    }
}
