package com.telnono.motoristphoenix.business.mpp;

import com.cynovia.common.model.global.config.CmsPaymentValue;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.core.listener.ResultListener;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * State of one fill-up flow (the stations in range, the chosen fuelling value, whether the
 * payment was started) and the number formats of the payment screens. The amounts the wallet
 * sends are decimal strings; one that is not a number is shown as it came.
 */
public final class MppBusiness {

    /** Content of a pump's QR code: the MPP station id and the pump number, joined by '#'. */
    private static final String QR_PATTERN = "^[0-9A-Za-z]+#[0-9]+$";

    private static List<Station> stationsInRange = new ArrayList<>();
    private static PaymentValue selectedPaymentValue;
    private static boolean paymentStarted;
    private static boolean safetyTutorialShown;

    private MppBusiness() {
    }

    // ---- stations ----

    /** @return the stations found in range for this fill-up; empty when none was found. */
    public static List<Station> getStations() {
        return stationsInRange;
    }

    public static void setStationsInRange(List<Station> stations) {
        stationsInRange = stations == null ? new ArrayList<Station>() : new ArrayList<>(stations);
    }

    /** @return the station of this fill-up: the first one in range, or null when none is. */
    public static Station getSelectedStation() {
        return stationsInRange.isEmpty() ? null : stationsInRange.get(0);
    }

    /**
     * Analytics path of the fill-up: "MultipleStation" when several payment stations were in range,
     * else "SingleStation".
     */
    public static String getAnalyticsLabel() {
        return stationsInRange.size() > 1 ? "MultipleStation" : "SingleStation";
    }

    public static String getQrPattern() {
        return QR_PATTERN;
    }

    // ---- flow ----

    public static void setPaymentStarted(boolean started) {
        paymentStarted = started;
    }

    /** Records that the safety tutorial was opened in this flow. */
    public static void onSafetyTutorialOpened() {
        safetyTutorialShown = true;
    }

    /** Forgets the stations, the started payment and the tutorial of the last fill-up. */
    public static void resetFlow() {
        stationsInRange = new ArrayList<>();
        paymentStarted = false;
        safetyTutorialShown = false;
    }

    // ---- fuelling values ----

    /** @return the fuelling value the user chose, or null before one was chosen. */
    public static PaymentValue getSelectedPaymentValue() {
        return selectedPaymentValue;
    }

    /**
     * Chooses the fuelling value of the next fill-ups; its value is kept in the session as the
     * chosen id.
     */
    public static void selectFuellingValue(PaymentValue value, ResultListener listener) {
        selectedPaymentValue = value;
        MobilePaymentSession.getInstance().setPaymentValueId(value == null ? null : value.getValue());
        if (listener != null) {
            listener.onResult(value);
        }
    }

    /**
     * Hands the listener the fuelling values the market offers (List of PaymentValue), the chosen
     * one marked as selected.
     */
    public static void getFuellingAmounts(ResultListener listener) {
        List<PaymentValue> values = new ArrayList<>();
        List<CmsPaymentValue> options = AppConfig.getConfig().getMobilePayments().getPayOptions();
        for (CmsPaymentValue option : options) {
            if (option.getValue() == null) {
                continue;
            }
            boolean selected = selectedPaymentValue != null && option.getValue().equals(selectedPaymentValue.getValue());
            values.add(new PaymentValue(option.getValue(), selected));
        }
        listener.onResult(values);
    }

    /** @return the offered fuelling value with the given value, or null when none has it. */
    public static PaymentValue findPaymentValue(Integer value) {
        if (value == null) {
            return null;
        }
        for (CmsPaymentValue option : AppConfig.getConfig().getMobilePayments().getPayOptions()) {
            if (value.equals(option.getValue())) {
                return new PaymentValue(option.getValue(), selectedPaymentValue != null && value.equals(selectedPaymentValue.getValue()));
            }
        }
        return null;
    }

    // ---- formats ----

    /** @return the amount with two decimals. */
    public static String formatAmount(String amount) {
        BigDecimal number = parse(amount);
        return number == null ? nullToEmpty(amount) : number.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** @return the value with two decimals; a text that is no number (a unit) as it is. */
    public static String formatValue(String value) {
        return formatAmount(value);
    }

    /** @return the volume with two decimals. */
    public static String formatVolume(String volume) {
        return formatAmount(volume);
    }

    /**
     * @return the amount with two decimals and the currency on the side the market's
     * currency symbol position gives (0: before, otherwise after).
     */
    public static String formatPrice(String amount, String currency) {
        String value = formatAmount(amount);
        String sign = nullToEmpty(currency);
        if (AppConfig.getConfig().getCurrencySymbolPosition() == 0) {
            return sign + " " + value;
        }
        return value + " " + sign;
    }

    private static BigDecimal parse(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(amount.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
