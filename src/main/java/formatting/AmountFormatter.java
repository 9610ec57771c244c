package formatting;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats money amounts of transactions as currency text in the device's locale.
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    /** Amount with currency symbol and two decimals, e.g. "€ 12,50". */
    public static String format(float amount) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        try {
            numberFormat.setCurrency(Currency.getInstance(Locale.getDefault()));
        } catch (IllegalArgumentException e) {
            // Locale without a country: keep the format's own currency.
        }
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(amount);
    }

    /** Same text as {@link #format(float)}. */
    public static String formatAmount(float amount) {
        return format(amount);
    }
}
