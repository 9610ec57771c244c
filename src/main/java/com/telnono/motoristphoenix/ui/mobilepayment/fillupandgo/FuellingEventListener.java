/*
 * Outcomes of a running fuelling: success, a cancel by the site, timeout, lost connectivity,
 * wallet errors, or a cancel request.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo;

/**
 * Callbacks MpFuellingActivity receives.
 */
public interface FuellingEventListener {

    void onFuellingSuccess();

    void onSiteCancelled();

    void onTimeout();

    void onConnectivityIssue();

    void onTechnicalError(int walletError);

    void onCancelRequested();
}
