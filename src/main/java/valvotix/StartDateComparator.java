package valvotix;

import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;

import java.util.Comparator;

final class StartDateComparator implements Comparator
{
    @Override
    public final int compare(final Object _object, final Object _object2)
    {
        LoyaltyMessage message = (LoyaltyMessage)_object;
        LoyaltyMessage message2 = (LoyaltyMessage)_object2;
        return message.getStartDate().compareTo(message2.getStartDate());
    }
}
