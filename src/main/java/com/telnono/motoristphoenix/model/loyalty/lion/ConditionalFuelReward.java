/*
 * Wraps a LionOffer as a conditional fuel reward with two separate visit-boost medal flags: one
 * says whether the medal is shown and one whether it is animated. Each flag has its own setter and
 * matching query method.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

public class ConditionalFuelReward extends LionOffer
{
    private boolean shouldAnimateVisitBoost;
    private boolean shouldShowVisitBoost;

    public ConditionalFuelReward(final LionOffer original)
    {
        super(original);

        // Both flags start false, so a reward built from an offer shows and animates no medal
        // until a setter turns one on.
        shouldAnimateVisitBoost = false;
        shouldShowVisitBoost = false;
    }

    public void setShouldAnimateVisitBoostMedal(final boolean shouldAnimate)
    {
        shouldAnimateVisitBoost = shouldAnimate;
    }

    public void setShouldShowVisitBoostMedal(final boolean shouldShow)
    {
        shouldShowVisitBoost = shouldShow;
    }

    public boolean shouldAnimateVisitBoostMedal()
    {
        return shouldAnimateVisitBoost;
    }

    public boolean shouldShowVisitBoostMedal()
    {
        return shouldShowVisitBoost;
    }
}
