package app.alsatix;

import com.cynovia.common.model.home.BadgeIcon;

import app.listener.CallbackWrapper;
import app.listener.UseCaseResponse;

/**
 * Sets the shop-offers badge to the count returned by the count use case.
 */
final class ObveNexBadgeCallback extends CallbackWrapper<Integer>
{
    ObveNexBadgeCallback()
    {
        super(null);
    }

    @Override
    public final void onResponse(UseCaseResponse<Integer> response)
    {
        super.onResponse(response);
        // Runs after the wrapped handling; only a non-null count updates the badge.
        Integer count = (Integer)response.getData();
        if (count != null)
        {
            BadgeIcon.ObveNex.updateCount(count.intValue());
        }
    }
}
