/*
 * Groups one user's conditional fuel reward, reward list and offer list, as passed to the
 * constructor, with a pop-up reward list. The pop-up list starts empty and changes only through
 * addPopUpRewards and removePopUpReward. The query methods judge entries through LionOffer's
 * classification methods. They use rewards and offers directly, so these must not be null for
 * getLatestAchievedFuelReward, shouldShowFuelMedal or isEmptyOffers.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import java.util.ArrayList;
import java.util.List;

/**
 * A contained class for all the rewards and offers for a user.
 */
public class LionRewardsAndOffers {

    private ConditionalFuelReward conditionalFuelReward;
    private List<LionOffer> rewards;
    private List<LionOffer> offers;

    private List<LionOffer> popUpRewards = new ArrayList<>();

    public LionRewardsAndOffers(ConditionalFuelReward conditionalFuelReward, List<LionOffer> rewards,
            List<LionOffer> offers) {
        this.conditionalFuelReward = conditionalFuelReward;
        this.rewards = rewards;
        this.offers = offers;
    }

    public List<LionOffer> getActivatableOffers(LionRewardsAndOffers rewardsAndOffers) {

        List<LionOffer> rewards = new ArrayList<>();

        // Reads the rewards of the container passed in; an offer qualifies only when it is
        // achieved and either activation or deactivation is allowed.
        for (LionOffer offer : rewardsAndOffers.getRewards()) {

            if (offer.isAchieved() && offer.isActivatable()) {
                rewards.add(offer);
            }
        }

        return rewards;
    }

    public LionOffer getLatestAchievedFuelReward() {

        // Returns the first achieved conditional fuel reward in list order, so which one counts as
        // latest depends on the order of the rewards list.
        for (LionOffer offer : rewards) {
            if (offer.isFuelReward() && offer.isAchieved()) {
                return offer;
            }
        }
        return null;
    }

    public LionOffer getPopUpReward(boolean visitBoost) {

        if (visitBoost) {

            for (LionOffer offer : popUpRewards) {
                if (offer.isVisitBoostReward()) {
                    return offer;
                }
            }

        } else {
            // Without visitBoost, the first pop-up reward is returned whatever its type. The list
            // must be non-empty, since get(0) throws otherwise, so check hasPopUpReward first.
            return popUpRewards.get(0);
        }

        return null;
    }

    public void removePopUpReward(LionOffer rewardId) {
        if (hasPopUpReward()) {
            // Matches by getId, so offers with null ids, read as 0, match each other. Matches are
            // collected first because removing inside the for-each loop would throw
            // ConcurrentModificationException.
            List<LionOffer> popUpRewardsToRemove = new ArrayList<>();
            for (LionOffer reward : popUpRewards) {
                if (reward.getId().equals(rewardId.getId())) {
                    popUpRewardsToRemove.add(reward);
                }
            }
            popUpRewards.removeAll(popUpRewardsToRemove);
        }
    }

    public boolean shouldShowFuelMedal() {

        LionQualifyingVisits qualifyingVisits =
                conditionalFuelReward != null ? conditionalFuelReward.getFuelRewardQualifyingVisits() : null;

        LionOffer lionOffer = getLatestAchievedFuelReward();
        // Shows the medal when an achieved fuel reward exists and there is no conditional reward,
        // no qualifying-visit entry on it, or a current count of 0. For example, current 0 of
        // target 5 shows it, while current 2 does not.
        return lionOffer != null && (qualifyingVisits == null || qualifyingVisits.getCurrent() == 0);
    }

    public boolean shouldShowVisitBoostPopUp() {
        for (LionOffer reward : popUpRewards) {

            if (reward.isVisitBoostReward()) {
                return true;
            }
        }

        return false;
    }

    public void addPopUpRewards(List<LionOffer> popUpRewardList) {

        popUpRewards.addAll(popUpRewardList);
    }

    public ConditionalFuelReward getConditionalFuelReward() {
        return conditionalFuelReward;
    }

    public List<LionOffer> getOffers() {
        return offers;
    }

    public List<LionOffer> getRewards() {
        return rewards;
    }

    public boolean hasPopUpReward() {
        return popUpRewards.size() > 0;
    }

    public boolean isEmptyOffers() {
        return conditionalFuelReward == null && rewards.isEmpty() && offers.isEmpty() && popUpRewards.isEmpty();
    }
}
