package com.telnono.motoristphoenix.business.mpp;

import android.os.Build;

import com.cynovia.common.model.global.config.PaymentsInstrumentsCompliance;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.GetSavedPaymentTypesWrapper;
import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.service.mpp.paymentmethods.HybrisPaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import config.AppConfig;
import error.ServiceError;

/**
 * The payment methods of the signed-in user: loads the linked methods (and the B2B card) from
 * the wallet into the session, tells which methods the market supports on this device, whether a
 * method can pay now, and what changed in the list since the last load.
 */
public final class MppPaymentBusiness {

    /** Told when a load of the payment methods ends. */
    public interface PaymentLoadCallback {
        void onSuccess();

        void onError(int walletError);
    }

    /** Told whether a payment method can pay now. */
    public interface AvailabilityCallback {
        void onAvailabilityChecked(boolean available);
    }

    /** Told what a reload changed for the selected payment method. */
    public interface PaymentMethodListener {
        void onSelectionChanged(PaymentMethod paymentMethodSelected);

        void onSelectionKept(PaymentMethod paymentMethodSelected);

        void onPaymentMethodRemoved(PaymentMethod paymentMethodRemoved, boolean isSelected);

        void onUnchanged();
    }

    private static PaymentLoadCallback loadCallback;
    /** The linked methods before the last load, to tell what it changed. */
    private static List<PaymentMethod> previousMethods = new ArrayList<>();

    private MppPaymentBusiness() {
    }

    /**
     * Marks each payment method whose payments the wallet confirms with the PIN (its requirements'
     * pinVerification), so the confirmation asks for the PIN before authorising.
     */
    public static void applyRequirements(GetSavedPaymentTypesWrapper saved) {
        if (saved == null || saved.getPaymentMethods() == null) {
            return;
        }
        for (HybrisPaymentMethod method : saved.getPaymentMethods()) {
            try {
                PaymentMethod.getByHybrisId(method.getPaymentMethodId())
                        .setPinVerified(method.getRequirements() != null && method.getRequirements().isPinVerification());
            } catch (IllegalArgumentException unknownMethod) {
                // a method this app version doesn't offer
            }
        }
    }

    /**
     * @return the payment methods the market supports on this device: the compliance entries for
     * Android that are supported, from the minimum OS version on and not on an unsupported one.
     */
    public static List<PaymentMethod> toPaymentMethods(List<PaymentsInstrumentsCompliance> compliances) {
        List<PaymentMethod> methods = new ArrayList<>();
        for (PaymentsInstrumentsCompliance compliance : compliances) {
            if (!PaymentsInstrumentsCompliance.ANDROID_OS.equalsIgnoreCase(compliance.getDeviceOs())
                    || !Boolean.TRUE.equals(compliance.getPaymentSupported())) {
                continue;
            }
            try {
                if (Build.VERSION.SDK_INT < compliance.getMinimumOsVersion()
                        || compliance.getUnsupportedOsVersions().contains(Build.VERSION.SDK_INT)) {
                    continue;
                }
            } catch (RuntimeException e) {
                // no usable version bounds: the entry is kept
            }
            try {
                PaymentMethod method = PaymentMethod.getByPaymentInstrument(compliance.getPaymentInstrument());
                if (!methods.contains(method)) {
                    methods.add(method);
                }
            } catch (IllegalArgumentException e) {
                // an instrument this app does not know is not offered
            }
        }
        return methods;
    }

    /**
     * Loads the linked methods into the session and hands the callback the list. Without force,
     * methods already loaded are handed on without asking the wallet.
     */
    public static void fetchPaymentMethods(boolean force, final ResponseCallback callback) {
        final MobilePaymentSession session = MobilePaymentSession.getInstance();
        if (session.isPaymentMethodsLoaded() && !force) {
            callback.onSuccess(session.getPaymentMethods());
            return;
        }
        previousMethods = new ArrayList<>(session.getPaymentMethods());
        MppWalletManager.getInstance().getSavedPaymentTypes(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                GetSavedPaymentTypesWrapper saved = (GetSavedPaymentTypesWrapper) result;
                List<PaymentMethod> methods = PaymentMethod.parseArray(saved == null ? null : saved.getSavedMethods());
                applyRequirements(saved);
                Map<PaymentMethod, Object> details = new LinkedHashMap<>();
                MppB2BPaymentCard[] cards = saved == null ? null : saved.getPaymentCards();
                MppB2BPaymentCard card = cards != null && cards.length > 0 ? cards[0] : null;
                if (card != null) {
                    details.put(PaymentMethod.B2B, card);
                }
                session.setPaymentMethods(methods, details);
                session.setB2BDetails(card);
                session.setAvailablePaymentMethods(toPaymentMethods(
                        AppConfig.getConfig().getMobilePayments().getPaymentsInstrumentsCompliance()));
                if (session.getDefaultPaymentMethod() == null || !methods.contains(session.getDefaultPaymentMethod())) {
                    session.setPreferredPaymentMethod(methods.isEmpty() ? null : methods.get(0));
                }
                callback.onSuccess(methods);
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        });
    }

    /** Reloads the linked payment methods into the session without reporting the answer. */
    public static void refresh() {
        fetchPaymentMethods(true, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
            }
        });
    }

    public static void setLoadCallback(PaymentLoadCallback callback) {
        loadCallback = callback;
    }

    public static void clearLoadCallback() {
        loadCallback = null;
    }

    /** Loads the methods (see fetchPaymentMethods) and tells the load callback how it ended. */
    public static void refreshPaymentMethods(boolean force) {
        fetchPaymentMethods(force, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (loadCallback != null) {
                    Object response = error == null ? null : error.getErrorResponse();
                    loadCallback.onError(response instanceof MppErrorResponse ? ((MppErrorResponse) response).getErrorCode() : 0);
                }
            }
        });
    }

    /**
     * Tells the listener what the last load changed: the selected method removed (it is then
     * unselected), another linked method removed, the selection kept, or the list changed with
     * nothing selected.
     */
    public static void checkPaymentMethodChanges(PaymentMethodListener listener) {
        MobilePaymentSession session = MobilePaymentSession.getInstance();
        List<PaymentMethod> current = session.getPaymentMethods();
        PaymentMethod selected = session.getSelectedPaymentMethod();
        if (selected != null && !current.contains(selected)) {
            session.setSelectedPaymentMethod(null);
            listener.onPaymentMethodRemoved(selected, true);
            return;
        }
        for (PaymentMethod method : previousMethods) {
            if (!current.contains(method)) {
                listener.onPaymentMethodRemoved(method, false);
                return;
            }
        }
        if (selected != null) {
            listener.onSelectionKept(selected);
        } else if (!current.equals(previousMethods)) {
            listener.onSelectionChanged(session.getDefaultPaymentMethod());
        } else {
            listener.onUnchanged();
        }
    }

    /**
     * A method can pay when it is linked, the market supports it and, for B2B, the card is not
     * blocked.
     */
    public static void checkPaymentMethodAvailability(PaymentMethod method, AvailabilityCallback callback) {
        MobilePaymentSession session = MobilePaymentSession.getInstance();
        boolean available = method != null && session.getPaymentMethods().contains(method)
                && (session.getAvailablePaymentMethods().isEmpty() || session.getAvailablePaymentMethods().contains(method));
        if (available && method == PaymentMethod.B2B) {
            available = session.isB2bCardActive();
        }
        callback.onAvailabilityChecked(available);
    }

    /** Ends the fill-up flow once its receipt is shown. */
    public static void completePaymentFlow() {
        MppBusiness.resetFlow();
        MobilePaymentSession.getInstance().setSelectedPaymentMethod(null);
    }
}
