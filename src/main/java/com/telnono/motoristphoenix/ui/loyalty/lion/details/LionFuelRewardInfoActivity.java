/*
 * Shows an info screen about fuel rewards: a header, a title and an HTML body taken from fields of
 * T, an underlined terms link, and a closest-station view. A FuelRewardInfoPresenter is created
 * first, set as the station view's listener, then asked for the nearest station. Results return
 * through onNearestStation, or onNoStation when no station is found. A tap on the terms link is
 * passed to the presenter.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.details;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionClosestStationView;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.loyalty.stations.FuelRewardInfoPresenter;

public class LionFuelRewardInfoActivity extends BaseActionBarActivity implements View.OnClickListener {

    private FuelRewardInfoPresenter presenter;

    private LionClosestStationView closestStationView;

    public static final int DEFAULT_CODE = 0;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Created before the views are wired, because both the station listener and the final load
        // call need it.
        presenter = new FuelRewardInfoPresenter(this);

        topBar.setBackgroundResource(R.color.white);
        backButton.setImageResource(R.drawable.back_icon);

        MGTextView tvHeaderTitle = findViewById(R.id.lion_visit_tracker_detail_title);
        TextView tvInfoTitle = findViewById(R.id.reward_info_title);
        MGTextView tvInfoText = findViewById(R.id.reward_info_text);
        MGTextView tvInfoTermsBtn = findViewById(R.id.reward_info_terms_conditions);
        closestStationView = findViewById(R.id.reward_closest_station);

        tvHeaderTitle.setText(com.cynovia.common.T.loyaltyLionFuelRewardsInfo.headerTitle);
        tvInfoTitle.setText(com.cynovia.common.T.loyaltyLionFuelRewardsInfo.infoTitle);
        // fromHtml renders the markup; without LinkMovementMethod, links would show but not
        // respond to taps.
        tvInfoText.setText(Html.fromHtml(com.cynovia.common.T.loyaltyLionFuelRewardsInfo.infoText));
        tvInfoText.setMovementMethod(LinkMovementMethod.getInstance());

        tvInfoTermsBtn.setOnClickListener(this);
        // OR-ing in the underline flag keeps the text view's existing paint flags.
        tvInfoTermsBtn.setPaintFlags(tvInfoTermsBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInfoTermsBtn.setText(com.cynovia.common.T.loyaltyLionFuelRewardsInfo.termsConditionsButton);

        closestStationView.setListener(presenter);
        presenter.loadNearestStation();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lion_visit_tracker_detail;
    }

    /**
     * Just like onNoStation, this only hides the station details; any new station arrives later
     * through onNearestStation.
     */
    public final void refreshStations() {
        closestStationView.hideStationDetails();
    }

    public final void onNoStation() {
        closestStationView.hideStationDetails();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reward_info_terms_conditions) {
            presenter.showTermsAndConditions();
        }
    }

    /**
     * Ignored unless isStateRunning returns true, so a late presenter callback does not touch the
     * views. For a station, it sends a NearestStation analytics event that tags offer name and
     * type as NoRewardTracker with the station name, then shows the station. A null station hides
     * the details.
     */
    public final void onNearestStation(Station station) {
        if (isStateRunning()) {
            if (station != null) {
                AdobeAnalyticsEvent.NearestStation.send(new AdobeAnalyticsHelper.ContextDataMap()
                        .addContextDataItem(AdobeCustomContextKey.OfferName, AdobeCustomContextValue.NoRewardTracker)
                        .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.NoRewardTracker)
                        .addContextDataItem(AdobeCustomContextKey.StationName.actionName(), station.getName()));
                closestStationView.showStation(station);
            } else onNoStation();
        }
    }
}
