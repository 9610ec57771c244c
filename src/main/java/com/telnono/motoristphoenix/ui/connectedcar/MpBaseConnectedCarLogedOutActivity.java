/*
 * Connected-car base activity that logs its creation and marks itself as a payments activity on
 * each resume.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.os.Bundle;

public class MpBaseConnectedCarLogedOutActivity extends BaseConnectedCarActivity {

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        log("create");
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        isPaymentsActivity = true;
    }

}
