/*
 * Lets the driver pick one station from the list held by MppBusiness, shown as two or three
 * candidates in fixed row views. onCreateInternal fills each row from the station list and stores
 * the Station as the row's tag. onClick reads the tag back and hands it to selectStation. How the
 * screen was launched decides the outcome: a launch through startForResult uses request code 1113,
 * so the pick is returned to the caller, while a plain start continues to pump entry with the
 * chosen station and the selected payment value.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpSearchStationActivity;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

public class ConnectedCarMpMultipleStationSelectionActivity extends BaseConnectedCarActionBarActivity implements View.OnClickListener {

    public ImageView pocImage;

    public View stationItem1,stationItem2, stationItem3;

    public TextView station1NameText, station2NameText, station3NameText;
    public TextView station1AddressText, station2AddressText, station3AddressText;
    public TextView station1CodeText, station2CodeText, station3CodeText;

    /**
     * Read from the launch extra in onCreateInternal. 1113 means the caller is waiting for a
     * result, and the default of 201, which a plain start gets because it sets no extra, means the
     * flow continues to pump entry.
     */
    private int requestCode;

    public static void start(BaseActivity activity){
        Intent intent = new Intent(activity, ConnectedCarMpMultipleStationSelectionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Both the extra and the activity request code are 1113, which is the value selectStation
     * tests to decide whether to return the station through setResult.
     */
    public static void startForResult(BaseActivity activity, int requestCode){
        Intent intent = new Intent(activity, ConnectedCarMpMultipleStationSelectionActivity.class);
        intent.putExtra("request_code_extra", 1113);
        activity.startActivityForResult(intent, 1113);
    }

    /**
     * Wrapper around the third row; it is hidden when only two stations exist, so no empty row
     * shows.
     */
    private View thirdElement;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_connectedcar_station_selection;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        GAEvent.CCMultipleStationScreenMultipleStationsList.send(ConnectedCarUtils.getVehicleMake());

        setScreenTitle(T.paymentsCheckInStationAndPumpSelection.titleChooseStation, T.paymentsCheckInStationAndPumpSelection.subtitleChooseStation);

        pocImage = (ImageView) findViewById(R.id.poc_image);

        stationItem1 = findViewById(R.id.item_station_1);
        stationItem2 = findViewById(R.id.item_station_2);
        stationItem3 = findViewById(R.id.item_station_3);
        thirdElement = findViewById(R.id.third_element);

        station1NameText = (TextView) (stationItem1.findViewById(R.id.station_name_tv));
        station2NameText = (TextView) (stationItem2.findViewById(R.id.station_name_tv));
        station3NameText = (TextView) (stationItem3.findViewById(R.id.station_name_tv));

        station1AddressText = (TextView) (stationItem1.findViewById(R.id.station_address_tv));
        station2AddressText = (TextView) (stationItem2.findViewById(R.id.station_address_tv));
        station3AddressText = (TextView) (stationItem3.findViewById(R.id.station_address_tv));

        station1CodeText = (TextView) (stationItem1.findViewById(R.id.station_code_tv));
        station2CodeText = (TextView) (stationItem2.findViewById(R.id.station_code_tv));
        station3CodeText = (TextView) (stationItem3.findViewById(R.id.station_code_tv));

        requestCode = getIntent().getIntExtra("request_code_extra", 201);

        // The list must hold at least two stations, because indexes 0 and 1 are read without a
        // size check; only the third row is optional.
        List<Station> stations = MppBusiness.getStations();
        Station station = stations.get(0);
        station1NameText.setText(station.getName());
        station1AddressText.setText(station.getAddress());
        station1CodeText.setText(station.getDoubleSiteId());
        // The tag carries the Station itself, so onClick needs no index lookup to find which
        // station a row stands for.
        stationItem1.setTag(station);
        stationItem1.setOnClickListener(this);

        station = stations.get(1);
        station2NameText.setText(station.getName());
        station2AddressText.setText(station.getAddress());
        station2CodeText.setText(station.getDoubleSiteId());
        stationItem2.setTag(station);
        stationItem2.setOnClickListener(this);

        // With exactly two stations, the third row gets no tag or listener and is removed from the
        // layout with View.GONE.
        if(stations.size() > 2) {
            station = stations.get(2);
            station3NameText.setText(station.getName());
            station3AddressText.setText(station.getAddress());
            station3CodeText.setText(station.getDoubleSiteId());
            stationItem3.setTag(station);
            stationItem3.setOnClickListener(this);
        } else {
            thirdElement.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Rows are told apart by view id. Only rows that were given a listener can call here, so
        // an untagged third row never reaches its cast.
        if(view.getId() == stationItem1.getId()) {
            selectStation((Station) stationItem1.getTag());
        }else if(view.getId() == stationItem2.getId()){
            selectStation((Station) stationItem2.getTag());
        }else if(view.getId() == stationItem3.getId()){
            selectStation((Station) stationItem3.getTag());
        }
    }

    private void selectStation(Station station){
        GAEvent.CCMultipleStationScreenMultipleStationsSelect.send(station.getMppStationId(), ConnectedCarUtils.getVehicleMake());
        // On the result path, the station goes back to the caller in the SELECTED_STATION extra
        // and this screen closes. Otherwise this screen stays on the back stack while pump entry
        // opens on top of it.
        if (requestCode == 1113) {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_STATION", station);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ConnectedCarMpFillUpEnterPumpActivity.startWithPayment(this, MppBusiness.getSelectedPaymentValue(), station, true);
        }
    }

    @Override
    protected final void openMobilePayment() {
        MpSearchStationActivity.open(this);
    }

    /**
     * Logs the exit event with the vehicle make before the base class handles the back navigation.
     */
    @Override public final void goBack() {
        GAEvent.CCMultipleStationScreenMultipleStationsExitButton.send(ConnectedCarUtils.getVehicleMake());
        super.goBack();
    }
}
