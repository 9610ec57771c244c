/*
 * Describes, for each device OS and payment instrument, whether payment is supported and which OS
 * versions qualify, as read from JSON. The version strings are turned into integers when read. The
 * minimum is parsed as a float with the fraction dropped. The unsupported versions come from
 * splitting a comma-separated string.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class implementation of payments instruments compliance
 * 
 */
public class PaymentsInstrumentsCompliance {
    public static final String ANDROID_OS = "Android";

    @SerializedName("unsupported_os_versions")
    private String             unsupportedOsVersions;

    @SerializedName("device_os")
    private String             deviceOs;

    @SerializedName("payment_instrument")
    private String             paymentInstrument;

    @SerializedName("payment_supported")
    private Boolean            paymentSupported;

    @SerializedName("minimum_os_version")
    private String             minimumOsVersion;

    /**
     * Truncates toward zero, so "10.3" gives 10; a null or non-numeric value makes the parse throw
     * instead of returning.
     */
    public Integer getMinimumOsVersion() {
        return (int) Float.parseFloat(minimumOsVersion);
    }

    public List<Integer> getUnsupportedOsVersions() {
        final List<Integer> list = new ArrayList<Integer>();
        if (unsupportedOsVersions != null && unsupportedOsVersions.length() > 0) {
            // The regex removes blanks around each comma, so "7, 8 ,x,9.1" splits into 7, 8, x and
            // 9.1. Integer.valueOf rejects x and 9.1, so they are skipped, leaving [7, 8].
            final List<String> supportedOsVersionsList = Arrays.asList(unsupportedOsVersions.split("\\s*,\\s*"));
            for (final String s : supportedOsVersionsList) {
                try {
                    list.add(Integer.valueOf(s));
                }
                catch (final NumberFormatException e) {
                    // don't add to list
                }
            }
        }
        return list;
    }

    public PaymentsInstrumentsCompliance() {
    }

    public PaymentsInstrumentsCompliance(final String deviceOs, final String paymentInstrument, //
            final Boolean paymentSupported, final String minimumOsVersion) {
        this.deviceOs = deviceOs;
        this.paymentInstrument = paymentInstrument;
        this.paymentSupported = paymentSupported;
        this.minimumOsVersion = minimumOsVersion;
    }

    /**
     * @return the device os
     */
    public String getDeviceOs() {
        return deviceOs;
    }

    /**
     * @return the payment instrument
     */
    public String getPaymentInstrument() {
        return paymentInstrument;
    }

    /**
     * @return the payment supported
     */
    public Boolean getPaymentSupported() {
        return paymentSupported;
    }

}
