/*
 * A row of station icons separated by thin vertical dividers. showStationIcons collects the
 * station's non-null fuels and then its amenities, sorting each group, and keeps those with an
 * icon URL. It adds one square PhoenixImageView per URL and ends the row with a "more" icon once
 * five are shown. Each image view hides itself when its load ends without a drawable.
 */
package com.telnono.motoristphoenix.ui.ralvetor.views;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuickInfoBarIconsView extends LinearLayout {

    /**
     * Kept for creating the child views in showStationIcons.
     */
    private Context context;

    public QuickInfoBarIconsView(Context context) {
        super(context);
        init(context);
    }

    public QuickInfoBarIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuickInfoBarIconsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_lighter_grey_vertical));
    }

    public final void showStationIcons(Station station) {
        List<FuelFilter> fuels = station.getFuels();
        List<AmenityFilter> amenities = station.getAmenities();

        List<Filter> iconsToshow = new ArrayList<>();
        List<FuelFilter> fuelsToshow = new ArrayList<>();
        List<AmenityFilter> amenitiesToShow = new ArrayList<>();

        // Null entries are dropped before sorting, so the comparators never see null.
        for (FuelFilter filter : fuels) {
            if (filter != null) {
                fuelsToshow.add(filter);
            }
        }

        for (AmenityFilter filter : amenities) {
            if (filter != null) {
                amenitiesToShow.add(filter);
            }
        }

        Collections.sort(fuelsToshow, new FuelFilter.FuelComparator());
        Collections.sort(amenitiesToShow, new AmenityFilter.AmenityComparator());

        // Fuels always come before amenities, whatever order the comparators give within each
        // group.
        iconsToshow.addAll(fuelsToshow);
        iconsToshow.addAll(amenitiesToShow);

        List<String> iconsToshowInString = new ArrayList<>();
        for (Filter item : iconsToshow) {
            String iconUrl = item.getIconUrl();
            // Filters without an icon URL take no slot, so they don't count toward the five.
            if (!StringUtils.isEmpty(iconUrl)) {
                iconsToshowInString.add(iconUrl);
            }
        }

        // Clears icons from an earlier station before the new ones are added.
        removeAllViews();
        // Icons are squares of the measured height, so call this after the row has been measured;
        // before measuring the height is 0.
        int viewSize = getMeasuredHeight();
        for (int i = 0; i < iconsToshowInString.size(); i++) {
            // At the sixth URL a "more" icon is added instead and the loop ends: 8 URLs show 5
            // icons plus "more", while exactly 5 show no "more".
            if (i >= 5) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.icon_more);
                addView(imageView, viewSize, viewSize);
                break;
            } else {
                String iconUrl = iconsToshowInString.get(i);
                PhoenixImageView imageView = new PhoenixImageView(context);
                imageView.setImageUrl(iconUrl);
                imageView.setListener(new ImageLoadingVisibilityListener(imageView));
                addView(imageView, viewSize, viewSize);
            }
        }
    }

}
