/*
 * Looks up the station-choice screen's views once from the activity. The activity must have set
 * its layout first, or every field is null. There are exactly three fixed row slots, each with a
 * container and three text views; the screen fills or hides them, and no fourth station has a
 * slot. Every text field is cast to MGTextView and the icon to ImageView, so the layout must use
 * those types under these ids.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * The views of MpMultipleStationSelectionActivity: title, icon, close button and up to three
 * station rows (name, address, site id).
 */
public class MpStationSelectionViewHolder {

    public final MGTextView title;
    public final MGTextView subtitle;
    public final ImageView icon;
    /**
     * A plain View, so the close control may be any view type.
     */
    public final View closeButton;

    /**
     * Container of the first station row; the three text fields after it belong to this row.
     */
    public final View firstStation;
    public final MGTextView firstStationName;
    public final MGTextView firstStationAddress;
    public final MGTextView firstStationSiteId;

    /**
     * Container of the second row, same shape as the first.
     */
    public final View secondStation;
    public final MGTextView secondStationName;
    public final MGTextView secondStationAddress;
    public final MGTextView secondStationSiteId;

    /**
     * Container of the third and last row.
     */
    public final View thirdStation;
    public final MGTextView thirdStationName;
    public final MGTextView thirdStationAddress;
    public final MGTextView thirdStationSiteId;

    /**
     * Three blocks of four lookups, one per row, in the same field order each time.
     */
    public MpStationSelectionViewHolder(Activity activity) {
        title = (MGTextView) activity.findViewById(R.id.mp_station_selection_title);
        subtitle = (MGTextView) activity.findViewById(R.id.mp_station_selection_subtitle);
        icon = (ImageView) activity.findViewById(R.id.mp_station_selection_icon);
        closeButton = activity.findViewById(R.id.mp_station_selection_close);

        firstStation = activity.findViewById(R.id.mp_station_first);
        firstStationName = (MGTextView) activity.findViewById(R.id.mp_station_first_name);
        firstStationAddress = (MGTextView) activity.findViewById(R.id.mp_station_first_address);
        firstStationSiteId = (MGTextView) activity.findViewById(R.id.mp_station_first_site_id);

        secondStation = activity.findViewById(R.id.mp_station_second);
        secondStationName = (MGTextView) activity.findViewById(R.id.mp_station_second_name);
        secondStationAddress = (MGTextView) activity.findViewById(R.id.mp_station_second_address);
        secondStationSiteId = (MGTextView) activity.findViewById(R.id.mp_station_second_site_id);

        thirdStation = activity.findViewById(R.id.mp_station_third);
        thirdStationName = (MGTextView) activity.findViewById(R.id.mp_station_third_name);
        thirdStationAddress = (MGTextView) activity.findViewById(R.id.mp_station_third_address);
        thirdStationSiteId = (MGTextView) activity.findViewById(R.id.mp_station_third_site_id);
    }
}
