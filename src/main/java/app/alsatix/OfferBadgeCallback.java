/*
 * Lets the wrapper handle a use-case response first, then writes the reported count to the ObveNex
 * badge; it wraps no callback and passes null to its parent.
 */
package app.alsatix;

import com.cynovia.common.model.home.BadgeIcon;

import app.listener.CallbackWrapper;
import app.listener.UseCaseResponse;

final class OfferBadgeCallback extends CallbackWrapper<Integer>
{
    OfferBadgeCallback()
    {
        super(null);
    }

    @Override
    public final void onResponse(UseCaseResponse<Integer> response)
    {
        super.onResponse(response);
        // Only a non-null payload updates the badge.
        Integer count = (Integer)response.getData();
        if (count != null)
        {
            BadgeIcon.ObveNex.updateCount(count.intValue());
        }
    }
}
