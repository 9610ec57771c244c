/*
 * Shows an electric-charging info screen. On creation it binds the layout's views, fills their
 * texts from the T.ralveTorElectricCharging strings, and hands taps on the open-app row, the call
 * text and the top bar's secondary button to an ElectricChargingActions presenter. The station
 * image URL comes from the launching intent and is passed to the same presenter. setFuelImage
 * shows a given bitmap, or collapses the image view when the bitmap is null.
 */
package com.telnono.motoristphoenix.ui.ralvetor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ralvetor.ElectricChargingActions;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

public class ElectricChargingActivity extends BaseActionBarActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    private LinearLayout openAppLayout;
    private MGTextView openAppText;
    private MGTextView callServiceText;
    private PhoenixImageView chargingImage;
    private MGTextView titleText;
    private MGTextView infoText;

    private ElectricChargingActions presenter;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Created before any view work, so the click handlers and the image load below always find
        // it set; it receives this activity.
        presenter = new ElectricChargingActions(this);

        // Read first but used only at the end, to decide whether an image load is started at all.
        String fuelImage = getIntent().getStringExtra("image_fuel_url");

        openAppLayout = (LinearLayout) findViewById(R.id.open_app);
        openAppText = (MGTextView) findViewById(R.id.open_app_text);
        callServiceText = (MGTextView) findViewById(R.id.call_service_provider_text);
        chargingImage = (PhoenixImageView) findViewById(R.id.electric_charging_image);
        titleText = (MGTextView) findViewById(R.id.electric_chargin_title);
        infoText = (MGTextView) findViewById(R.id.electric_charging_text);

        openAppText.setText(T.ralveTorElectricCharging.openAppButton);
        callServiceText.setText(T.ralveTorElectricCharging.callButton);
        titleText.setText(T.ralveTorElectricCharging.infoText);
        infoText.setText(T.ralveTorElectricCharging.infoDescription);

        openAppLayout.setOnClickListener(this);
        callServiceText.setOnClickListener(this);

        // topBar and secondaryButton come from the base activity; here the secondary button
        // becomes a help icon, and onClick opens the FAQ from it.
        topBar.setBackgroundResource(R.color.white);
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setOnClickListener(this);

        // A load starts only when a URL is present; otherwise chargingImage keeps the visibility
        // the layout gives it.
        if (!StringUtils.isEmpty(fuelImage)) {
            presenter.loadStationImage(fuelImage);
        }

    }

    public final void setFuelImage(Bitmap bitmap) {
        // A null bitmap sets GONE, so the image takes no layout space; a non-null one is set and
        // then made visible.
        if (bitmap != null) {
            chargingImage.setImageBitmap(bitmap);
            chargingImage.setVisibility(View.VISIBLE);
        } else {
            chargingImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the three cases cover the three views given this listener in
        // onCreateInternal, and any other id does nothing.
        switch (v.getId()) {
            case R.id.open_app:
                presenter.openEvAppOrStore(this);
                break;
            case R.id.call_service_provider_text:
                presenter.callStationPhone(getPackageManager());
                break;
            case R.id.secondaryButton:
                presenter.openEvFaq();
                break;
            default:
                break;
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_electric_charging;
    }
}
