/*
 * Carries the pump, site and transaction ids of a fuelling through PIN entry and then hands them
 * to the fuelling screen. start packs the ids as extras, onCreateInternal reads them back, and
 * onPinVerified passes them on and finishes this screen.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Verifies a pin before fuelling starts.
 */
public class ConnectedCarMpVerifyPinFuellingActivity extends ConnectedCarMpVerifyPinActivity {

    private String siteId;
    private String pumpId;
    private String transactionId;

    /**
     * Start activity to verify pin.
     *
     * @param activity The parentactivity
     */
    public static void start(Activity activity, String pumpId, String siteId, String transactionId) {
        Intent intent = new Intent(activity, ConnectedCarMpVerifyPinFuellingActivity.class);
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("pump_id", pumpId);
        intent.putExtra("site_id", siteId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // If the intent has no extras, all three ids stay null, and onPinVerified forwards those
        // nulls.
        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras != null) {
            transactionId = bundleExtras.getString("transaction_id");
            pumpId = bundleExtras.getString("pump_id");
            siteId = bundleExtras.getString("site_id");
        }
    }

    @Override
    public final void onPinVerified(String pin) {
        // Only the ids read in onCreateInternal reach the fuelling screen; the verified pin is not
        // passed on.
        ConnectedCarMpFuellingActivity.startFuelling(ConnectedCarMpVerifyPinFuellingActivity.this, pumpId, siteId, transactionId);
        finish();
    }
}
