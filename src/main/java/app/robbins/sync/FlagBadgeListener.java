/*
 * Wraps a callback so that each flag result is forwarded to a listener, and offer badges are
 * cleared when the user has not accepted the offers. Final results go out through deliverResult
 * and refreshes through deliverData. In both paths the badge update runs after delivery.
 */
package app.robbins.sync;

import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.SimpleCallback;

/**
 * Upon processing a flag, also reset the offer badge counts if the offers are not accepted.
 */
final class FlagBadgeListener extends BaseCallback
{
    final BaseCallback listener;

    /**
     * Personalised offers map to the LoyaltyOffers badge and general offers to ObveNex. Any other
     * flag type, or an accepted flag, leaves the badges untouched.
     */
    private static void updateBadges(RobbinsFlag flag)
    {
        if (flag.getTypeAsFlagTypeEnum() == RobbinsFlagEnum.PERSONALISED_OFFERS && !flag.getAccepted())
            BadgeIcon.LoyaltyOffers.updateCount(0);
        if (flag.getTypeAsFlagTypeEnum() == RobbinsFlagEnum.GENERAL_OFFERS && !flag.getAccepted())
            BadgeIcon.ObveNex.updateCount(0);
    }

    @Override
    public void onData(Object result)
    {
        RobbinsFlag flag = (RobbinsFlag) result;
        ListenerTracker.deliverResult(listener, flag);
        updateBadges(flag);
    }

    @Override
    public void onRefresh(Object result)
    {
        RobbinsFlag flag = (RobbinsFlag) result;
        ListenerTracker.deliverData(listener, flag);
        updateBadges(flag);
    }

    FlagBadgeListener(SimpleCallback callback, SimpleCallback listener)
    {
        super(callback);
        this.listener = listener;
    }
}
