package app.alsatix;

import com.cynovia.common.model.home.BadgeIcon;

import app.listener.CallbackWrapper;
import app.listener.Response2;

/**
 * Updates the shop-offers badge with the integer the position use case returns.
 */
final class OfferBadgeCallback extends CallbackWrapper<Integer>
{
    OfferBadgeCallback()
    {
        super(null);
    }

    @Override
    public final void onResponse(Response2<Integer> paramResponse)
    {
        super.onResponse(paramResponse);
        // Unboxes directly, so a null payload throws here.
        BadgeIcon.ObveNex.updateCount(((Integer)paramResponse.getData()).intValue());
    }
}
