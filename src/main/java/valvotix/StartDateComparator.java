/*
 * Orders LoyaltyMessage objects by ascending start date; it is a raw Comparator, so any other
 * element type fails with a ClassCastException.
 */
package valvotix;

import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;

import java.util.Comparator;

final class StartDateComparator implements Comparator
{
    @Override
    public final int compare(final Object first, final Object second)
    {
        LoyaltyMessage firstMessage = (LoyaltyMessage)first;
        LoyaltyMessage secondMessage = (LoyaltyMessage)second;
        return firstMessage.getStartDate().compareTo(secondMessage.getStartDate());
    }
}
