/*
 * Supplies the mobile payments settings on top of the fields AbstractPayments holds, turning
 * missing lists into empty copies and fixing some values in code. The check-in method is the first
 * enabled method only when that method is GPS or QR; otherwise it is a new GPS method.
 * isQrCheckInMethod reads the method from the app-wide AppConfig mobile payments object, not from
 * this instance.
 */
package com.cynovia.common.model.global.config;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Class implementation of mobile payments configuration
 * 
 */
public class MobilePayments extends AbstractPayments {

    @Override
    public CheckInMethod getMainCheckInMethod() {
        if (checkinMethodEnabled == null || checkinMethodEnabled.isEmpty()) {
            return getDefaultCheckInMethod();
        }

        // The collection is copied into a list to reach its first element. Any other value there
        // yields the GPS default, even if later entries are GPS or QR.
        final List<CheckInMethod> checkInMethods = new ArrayList<CheckInMethod>(checkinMethodEnabled);
        if (checkInMethods.get(0).getValue().equals(CheckInMethod.GPS) || checkInMethods.get(0).getValue().equals(CheckInMethod.QR)) {
            return checkInMethods.get(0);
        }

        return getDefaultCheckInMethod();
    }

    @Override
    public List<PaymentsInstrumentsCompliance> getPaymentsInstrumentsCompliance() {
        final List<PaymentsInstrumentsCompliance> compliances = new ArrayList<>();
        if (paymentsInstrumentsCompliance != null && paymentsInstrumentsCompliance.size() > 0) {
            final List<PaymentsInstrumentsCompliance> compliancesList = new ArrayList<>(paymentsInstrumentsCompliance);
            if (paymentsInstrumentsCompliance != null) {
                for (int i = 0; i < compliancesList.size(); i++)
                    if (compliancesList.get(i).getDeviceOs().matches(PaymentsInstrumentsCompliance.ANDROID_OS)) {
                        compliances.add(compliancesList.get(i));
                    }
            }
        }
        return compliances;
    }

    private CheckInMethod getDefaultCheckInMethod() {
        return new CheckInMethod(CheckInMethod.GPS);
    }

    @Override
    public List<CmsPaymentValue> getPayOptions() {
        return payOptions == null ? new ArrayList<CmsPaymentValue>() : new ArrayList<>(payOptions);
    }

    @Override
    public List<PaymentsWalkthrough> getPaymentsWalkthrough() {
        return paymentsWalkthrough == null ? new ArrayList<PaymentsWalkthrough>() : new ArrayList<>(paymentsWalkthrough);
    }

    /**
     * Fixed at five here, whereas Sampus returns four.
     */
    @Override
    public int getPinCodeDigits() {
        return 5;
    }

    @Override
    public Long isEReceiptEnabled() {
        return eReceiptEnabled;
    }

    @Override
    public boolean isQrCheckInMethod() {
        return AppConfig.getConfig().getMobilePayments() //
                .getMainCheckInMethod() //
                .getValue()//
                .equals(CheckInMethod.QR);
    }
}
