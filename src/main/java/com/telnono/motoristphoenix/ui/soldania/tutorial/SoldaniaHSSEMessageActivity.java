/*
 * Shows the HSSE message layout and hands HsseMessageCallback the fetched status of the one-time
 * drive HSSE message; that callback decides whether to move on at once or show the message dialog
 * first.
 */
package com.telnono.motoristphoenix.ui.soldania.tutorial;

import android.os.Bundle;

import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

/**
 * Defines the hsse specific message activity
 */
public class SoldaniaHSSEMessageActivity extends BaseActivity {

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_soldania_hsse_message);
        OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.DriveHsseMessage, new HsseMessageCallback(this));
    }
}
