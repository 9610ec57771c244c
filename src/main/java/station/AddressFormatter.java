package station;

import com.cynovia.common.model.ralvetor.Address;

import app.station.SsoNavigator;

/**
 * Formats a station's postal address for the station lists.
 */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    /**
     * The address in the configured address format, or the given text when the station has no
     * postal address or no format is configured.
     */
    public static String format(Address address, String defaultValue) {
        if (address == null) {
            return defaultValue;
        }
        return SsoNavigator.formatAddress(address, defaultValue);
    }
}
