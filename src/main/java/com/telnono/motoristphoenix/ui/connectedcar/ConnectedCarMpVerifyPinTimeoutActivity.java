package com.telnono.motoristphoenix.ui.connectedcar;

/**
 * Verifies a pin after a timeout.
 */
public class ConnectedCarMpVerifyPinTimeoutActivity extends ConnectedCarMpVerifyPinActivity {

    @Override
    public final void onPinVerified(String pin) {
        // A successful check only dismisses this screen and starts no further screen.
        finish();
    }
}
