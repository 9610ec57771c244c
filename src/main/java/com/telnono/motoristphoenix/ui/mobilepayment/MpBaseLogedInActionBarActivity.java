/*
 * Action-bar base for logged-in payment screens that marks each resume as a payments screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import com.cynovia.common.ui.common.BaseActionBarActivity;

public abstract class MpBaseLogedInActionBarActivity extends BaseActionBarActivity {


    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        isPaymentsActivity = true;
    }


}
