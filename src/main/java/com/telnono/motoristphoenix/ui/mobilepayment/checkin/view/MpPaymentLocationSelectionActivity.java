/*
 * Lets the user choose whether to pay at the pump or in the shop. The labels get their text in
 * code from the T.paymentsLocationSelection translations, and an analytics event is sent when the
 * screen opens. The pump card opens MpSearchStationActivity and closes this screen. The shop card
 * starts MpSampusIndoorTransactionConfirmActivity and leaves this screen open underneath it.
 * Results of activities started for a result from here are passed on to MpActivityResultHandler.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpSampusIndoorTransactionConfirmActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Activity class for the location selection page.
 * Here the user selects whether to pay at the pump or in the shop.
 */
public class MpPaymentLocationSelectionActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Uses startActivity rather than startActivityForResult, so the caller gets no result back
     * from this screen.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MpPaymentLocationSelectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_payment_location_selection;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // The layout only supplies the views; every label's text is assigned below from the
        // translation table.
        MGTextView title = (MGTextView) findViewById(R.id.payment_location_selection_title);
        MGTextView subtitle = (MGTextView) findViewById(R.id.payment_location_selection_subtitle);

        MGTextView pumpText = (MGTextView) findViewById(R.id.location_selection_pump_text);
        MGTextView pumpSubtext = (MGTextView) findViewById(R.id.location_selection_pump_subtext);
        MGTextView shopText = (MGTextView) findViewById(R.id.location_selection_shop_text);
        MGTextView shopSubtext = (MGTextView) findViewById(R.id.location_selection_shop_subtext);

        /* set translations */
        title.setText(T.paymentsLocationSelection.title);
        subtitle.setText(T.paymentsLocationSelection.subtitle);
        pumpText.setText(T.paymentsLocationSelection.pumpText);
        pumpSubtext.setText(T.paymentsLocationSelection.pumpSubtext);
        shopText.setText(T.paymentsLocationSelection.shopText);
        shopSubtext.setText(T.paymentsLocationSelection.shopSubtext);

        // The pump card, the shop card and the back button all share this activity's onClick,
        // which tells them apart by view id.
        findViewById(R.id.location_selection_pump_card).setOnClickListener(this);
        findViewById(R.id.location_selection_shop_card).setOnClickListener(this);
        findViewById(R.id.payment_location_selection_back_button).setOnClickListener(this);

        GAEvent.PSInOrOutEnterPSInOrOut.send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes reach the shared handler; the data Intent is passed to
        // super alone.
        MpActivityResultHandler.handleResult(this, requestCode, resultCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_location_selection_back_button:
                onBackPressed();
                break;
            case R.id.location_selection_pump_card:
                GAEvent.PSInOrOutClickPayAtThePump.send();
                // The search screen is started for a result from here, and finish() then closes
                // this screen.
                MpSearchStationActivity.open(this);
                finish();
                break;
            case R.id.location_selection_shop_card:
                GAEvent.PSInOrOutClickPayInTheShop.send();
                // Unlike the pump path, this screen is not finished, so it stays beneath the shop
                // confirmation.
                MpSampusIndoorTransactionConfirmActivity.start(this);
                break;
            default:
                break;
        }

    }
}
