/*
 * Looks up the station-search screen's views once from the activity; the activity must have set
 * its layout first, or every field is null. One group of fields belongs to the search state and
 * one to the no-station state with its buttons.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * The views of MpSearchStationActivity: the search state (title, icon, spinner) and the
 * no-station state with its buttons.
 */
public class SearchStationViews {

    public final MGTextView title;
    public final MGTextView subtitle;
    public final MGTextView loadingText;
    /**
     * Image of the loading spinner shown while the search runs.
     */
    public final ImageView loaderImage;
    /**
     * Separate from the loader image; it holds the result status icon.
     */
    public final ImageView statusIcon;
    public final MGTextView backButton;
    public final MGTextView tryAgainButton;
    public final MGTextView reportMissingStationButton;
    /**
     * A plain View that contains the no-station state, so it can be any container type.
     */
    public final View noStationContainer;
    public final MGTextView noStationTitle;
    public final MGTextView noStationSubtitle;

    /**
     * Each text field is cast to MGTextView and each image to ImageView, so the layout must use
     * those types under these ids.
     */
    public SearchStationViews(Activity activity) {
        title = (MGTextView) activity.findViewById(R.id.mp_station_check_title);
        subtitle = (MGTextView) activity.findViewById(R.id.mp_station_check_subtitle);
        loadingText = (MGTextView) activity.findViewById(R.id.mp_station_check_loading_text);
        loaderImage = (ImageView) activity.findViewById(R.id.mp_station_check_loader);
        statusIcon = (ImageView) activity.findViewById(R.id.mp_station_check_status_icon);
        backButton = (MGTextView) activity.findViewById(R.id.mp_station_check_back_button);
        tryAgainButton = (MGTextView) activity.findViewById(R.id.mp_station_check_try_again_button);
        reportMissingStationButton = (MGTextView) activity.findViewById(R.id.mp_station_check_report_button);
        noStationContainer = activity.findViewById(R.id.mp_station_check_no_station_container);
        noStationTitle = (MGTextView) activity.findViewById(R.id.mp_station_check_no_station_title);
        noStationSubtitle = (MGTextView) activity.findViewById(R.id.mp_station_check_no_station_subtitle);
    }
}
