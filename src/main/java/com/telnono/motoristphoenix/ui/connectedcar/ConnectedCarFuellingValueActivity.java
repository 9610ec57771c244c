/*
 * Lets the driver pick a fuelling amount from a grid and hands the choice to MppBusiness. The
 * amounts are fetched only after the grid has been laid out, then wrapped in a
 * FuellingValueAdapter whose selection callback reaches onValueSelected. Once the selection is
 * stored, a launch through startForResult returns the amount to the caller with RESULT_OK. Any
 * other launch opens the safety message screen, and both paths then finish the activity.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.connectedcar.adapter.FuellingValueAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.listener.ResultListener;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Select your fuelling value for connected car
 */
public class ConnectedCarFuellingValueActivity extends BaseConnectedCarActionBarActivity implements FuellingValueAdapter.OnValueSelectedListener {

    GridView valuesGrid;

    FuellingValueAdapter valuesAdapter;
    /**
     * Appended to by the fetch callback, and the adapter is built over this same list.
     */
    List<PaymentValue> paymentValues = new ArrayList<>();

    /**
     * Stays 0 when the intent has no extras and is -1 when extras exist without the key. Only 1112
     * makes the activity return a result.
     */
    private int requestCode;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ConnectedCarFuellingValueActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, ConnectedCarFuellingValueActivity.class);
        // The extra and the request code passed to startActivityForResult are both 1112, the value
        // that onValueSelected compares against.
        intent.putExtra("request_code", 1112);
        context.startActivityForResult(intent, 1112);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        useCustomLayout = true;
        super.onCreateInternal(savedInstanceState);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // For example, start sends no extras, so requestCode stays 0 and a selection leads to
            // the safety message screen.
            requestCode = extras.getInt("request_code", -1);
        }

        setScreenTitle(T.connectedCar.fuellingValueTitle, T.connectedCar.fuellingValueSubtitle);

        MGTextView textDescription = (MGTextView) findViewById(R.id.textDescription);
        textDescription.setText(T.connectedCar.fuellingValueDescription1 + "\n\n" + T.connectedCar.fuellingValueDescription2);

        valuesGrid = (GridView) findViewById(R.id.fuelling_values_gridview);

        final ConnectedCarFuellingValueActivity activity = this;
        // Deferred until the grid has been laid out. The adapter is created only in the fetch
        // callback, so the grid stays empty until the amounts arrive.
        ViewUtils.runAfterLayout(valuesGrid, new Runnable() {
            @Override
            public void run() {
                MppBusiness.getFuellingAmounts(new ResultListener() {
                    @Override
                    public final void onResult(Object data) {
                        // The result is cast unchecked to a list of PaymentValue.
                        paymentValues.addAll((List<PaymentValue>) data);

                        valuesAdapter = new FuellingValueAdapter(activity, paymentValues);
                        valuesGrid.setAdapter(valuesAdapter);
                        valuesAdapter.setListener(activity);
                    }
                });
            }
        });

        GAEvent.CCShowFuellingValueSelection.send(ConnectedCarUtils.getVehicleMake());
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_connectedcar_fuelling_value;
    }

    @Override
    protected final void openMobilePayment() {
        // The static flag is set before delegating, so it is already true when the base class
        // opens mobile payment.
        ConnectedCarPaymentsConnectionHelper.paymentsConnected = true;
        super.openMobilePayment();
    }

    @Override
    public final void onValueSelected(final PaymentValue selectedAmount) {
        final ConnectedCarFuellingValueActivity activity = this;
        // The selection is stored through MppBusiness first. Navigation happens only in its
        // callback, so nothing leaves this screen until that call reports back.
        MppBusiness.selectFuellingValue(selectedAmount, new ResultListener() {
            @Override
            public final void onResult(Object data) {
                // Compares the field read in onCreateInternal, and only startForResult puts 1112
                // into the extras.
                if (activity.requestCode == 1112) {
                    Intent intent = new Intent();
                    intent.putExtra("fuelling_value", selectedAmount);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    GAEvent.CCFuellingValueScreenSelectValue.send(selectedAmount.getValue(), ConnectedCarUtils.getVehicleMake());
                    ConnectedCarSafetyMessageActivity.start(activity);
                }
                finish();
            }
        });
    }

    /**
     * Clearing a selection has no effect on this screen.
     */
    @Override
    public final void onSelectionCleared() {
    }
}
