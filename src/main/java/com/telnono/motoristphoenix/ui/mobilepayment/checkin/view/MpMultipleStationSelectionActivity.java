/*
 * Lets the user pick one of two or three stations passed in the intent. The presenter loads the
 * list and calls `showStations`, which binds each station to a tappable slot. In the 11221 request
 * mode, a picked station is returned to the caller as "SELECTED_STATION" and no entry event is
 * sent. Otherwise the choice and the back button are handled by the presenter.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.presenter.MpMultipleStationSelectionPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.viewholder.MpStationSelectionViewHolder;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public class MpMultipleStationSelectionActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    protected MpStationSelectionViewHolder views;
    protected MpMultipleStationSelectionPresenter presenter;

    private int requestCode;

    /**
     * The default launch uses request code 201, the same value `onCreateInternal` falls back to
     * when the extra is absent.
     */
    public static void start(final BaseActivity currentActivity, ArrayList<Station> stations) {
        startWithRequestCode(currentActivity, stations, 201);
    }

    public static void startWithRequestCode(final BaseActivity currentActivity, ArrayList<Station> stations, int requestCode) {
        Intent intent = new Intent(currentActivity, MpMultipleStationSelectionActivity.class);
        intent.putParcelableArrayListExtra("stationList", stations);
        intent.putExtra("requestCode", requestCode);
        // The transition is overridden right after launching, so the new screen slides in from the
        // bottom.
        currentActivity.startActivityForResult(intent, requestCode);
        currentActivity.overridePendingTransition(R.anim.pns_slide_in_bottom, R.anim.null_animation);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        setContentView(getLayoutId());
        views = new MpStationSelectionViewHolder(this);

        // Translations setup
        views.title.setText(T.paymentsCheckInStationAndPumpSelection.titleChooseStation);
        views.subtitle.setText(T.paymentsCheckInStationAndPumpSelection.subtitleChooseStation);

        // UI setup
        views.icon.setImageResource(R.drawable.personal_page);
        views.closeButton.setOnClickListener(this);

        // Presenter setup
        presenter = new MpMultipleStationSelectionPresenter(this, getIntent().getParcelableArrayListExtra("stationList"));
        presenter.loadStations();

        // This is read after the presenter has already loaded the stations. It only affects the
        // analytics event below and how `selectStation` routes a choice.
        requestCode = getIntent().getIntExtra("requestCode", 201);

        if (requestCode != 11221) {
            GAEvent.EnterTwoStationsScreen.send();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_station_selection;
    }

    /**
     * Needs at least two stations, since index 1 is read unconditionally. A third slot is filled
     * only when there are three or more, and later entries are never shown. Each station is stored
     * as its view's tag so `onClick` can recover it.
     */
    public final void showStations(List<Station> stations) {
        Station station1 = stations.get(0);
        views.firstStationName.setText(station1.getName());
        views.firstStationAddress.setText(station1.getAddress());
        views.firstStationSiteId.setText(station1.getDoubleSiteId());
        views.firstStation.setTag(station1);
        views.firstStation.setOnClickListener(this);

        Station station2 = stations.get(1);
        views.secondStationName.setText(station2.getName());
        views.secondStationAddress.setText(station2.getAddress());
        views.secondStationSiteId.setText(station2.getDoubleSiteId());
        views.secondStation.setTag(station2);
        views.secondStation.setOnClickListener(this);

        if (stations.size() > 2) {
            Station station3 = stations.get(2);
            views.thirdStationName.setText(station3.getName());
            views.thirdStationAddress.setText(station3.getAddress());
            views.thirdStationSiteId.setText(station3.getDoubleSiteId());
            views.thirdStation.setTag(station3);
            views.thirdStation.setOnClickListener(this);
        } else {
            // With exactly two stations, the third slot is removed from the layout and never gets
            // a click listener.
            views.thirdStation.setVisibility(View.GONE);
        }
    }

    public final void showTitle(final String text) {
        views.title.setText(text);
    }

    public final void showSubtitle(final String text) {
        views.subtitle.setText(text);
    }

    @Override
    public void onClick(final View v) {
        // Views are matched by id from the view holder, so a tap on a slot picks the `Station`
        // stored in that slot's tag.
        if (v.getId() == views.closeButton.getId()) {
            finish();
        } else if (v.getId() == views.firstStation.getId()) {
            selectStation((Station) views.firstStation.getTag());
        } else if (v.getId() == views.secondStation.getId()) {
            selectStation((Station) views.secondStation.getTag());
        } else if (v.getId() == views.thirdStation.getId()) {
            selectStation((Station) views.thirdStation.getTag());
        }
    }

    private void selectStation(Station station) {
        // Under 11221 this screen is a picker: it returns the station and finishes. Otherwise the
        // presenter decides what follows.
        if (requestCode == 11221) {
            final Intent intent = new Intent();
            intent.putExtra("SELECTED_STATION", station);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            presenter.selectStation(station);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly. The presenter decides how to leave.
        presenter.handleBack();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideNoInternetHeader(findViewById(android.R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 201 && requestCode != 12341 && resultCode != Activity.RESULT_OK) {

            //Close activity if result is not OK, except for requests 201 and 12341
            finish();
        }
    }

    /**
     * Static, so it can be called without an instance. It sends only the payments context value,
     * with no station data.
     */
    public static void trackScreen() {
        AdobeAnalyticsHelper.ContextDataMap hash = AdobeAnalyticsHelper.createContextDataMap();
        hash.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        AdobeAnalyticsState.PaymentsMultipleSelectStation.send(hash);
    }
}
