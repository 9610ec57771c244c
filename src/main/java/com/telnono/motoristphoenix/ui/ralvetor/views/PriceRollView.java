/*
 * A yellow price banner showing fuel prices for a set of fuel filters. updatePrices narrows the
 * given items to the selected card filters, when any are selected. It then shows either a single
 * fuel's name and price in a fixed row, or all of them through an AutoScroller driving priceList.
 * The banner is visible only while the PrileZa feature is on, items exist and the network is
 * connected; updateVisibility applies that rule, and its result gates the rest of updatePrices.
 */
package com.telnono.motoristphoenix.ui.ralvetor.views;

import app.ralvetor.filter.FuelFilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.shellmap.FilterSelectionManager;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import config.AppConfig;

import ui.autoscroll.AutoScroller;

import app.ui.util.NetworkMonitor;

import stationfilter.PrileZaAdapter;

public class PriceRollView extends FrameLayout {

    private RecyclerView priceList;
    private View uniqueFuelView;
    private AutoScroller priceRollAdapter;
    private PrileZaAdapter priceRollDataAdapter;
    private TextView fuelNameView;
    private TextView fuelPriceView;
    /**
     * Holds the last filtered list; it starts empty, so the banner is hidden until updatePrices
     * supplies items.
     */
    private ArrayList items = new ArrayList<>();
    private FilterSelectionManager shellMap;

    public PriceRollView(Context context) {
        super(context);
        init(context);
    }

    public PriceRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PriceRollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        shellMap = FilterSelectionManager.getInstance();
        priceRollDataAdapter = new PrileZaAdapter();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
        inflate(context, R.layout.view_price_roll, this);

        priceList = (RecyclerView) findViewById(R.id.price_roll_list);
        uniqueFuelView = findViewById(R.id.price_roll_unique_fuel);
        fuelNameView = (TextView) uniqueFuelView.findViewById(R.id.fuel_name);
        fuelPriceView = (TextView) uniqueFuelView.findViewById(R.id.fuel_price);
        // The name takes the spare width with weight 1; the cast requires the name view's parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fuelNameView.getLayoutParams();
        params.weight = 1;
        // Runs with the empty list, so the view starts hidden.
        updateVisibility();
    }

    public final void updatePrices(ArrayList uniqueItems) {
        // The HashSet drops duplicates and does not keep the caller's order, so the shown order
        // need not match the input.
        Set<Object> objects = new HashSet<>(uniqueItems);
        if (shellMap.getSelectedCardCount() > 0) {
            // Keeps only entries equal to a selected card filter; e.g. input diesel, petrol,
            // diesel with only petrol selected leaves petrol alone.
            objects.retainAll(shellMap.getSelectedCardFilters());
        }
        items = new ArrayList(objects);

        // When the banner is hidden, the views and any existing AutoScroller are left as they
        // were.
        if (updateVisibility()) {
            if (items.size() == 1) {
                // The single item must be a FuelFilter, or this cast fails.
                FuelFilter fuelFilter = (FuelFilter) items.get(0);
                String titleName = fuelFilter.getPriceText() != null ? fuelFilter.getPriceText() : "";
                String priceUnit = fuelFilter.getPriceUnit() != null ? fuelFilter.getPriceUnit() : "";
                // A formatted price of "null" shows "-"; otherwise title "Price", price 1.99 and
                // unit "L" give "Price 1.99/L", and a missing title or unit becomes an empty
                // string.
                String formattedPrice = fuelFilter.formattedPrice().equals("null") ? "-" : titleName + " " + fuelFilter.formattedPrice()
                        + "/" + priceUnit;
                fuelNameView.setText(fuelFilter.getName());
                fuelPriceView.setText(formattedPrice);
                priceList.setVisibility(GONE);
                uniqueFuelView.setVisibility(VISIBLE);
                if (priceRollAdapter != null) {
                    priceRollAdapter.stop();
                }
            } else {
                priceRollDataAdapter.setItems(items);
                // The old scroller is stopped before a new one replaces it, so two never drive the
                // list at once.
                if (priceRollAdapter != null) {
                    priceRollAdapter.stop();
                }

                priceRollAdapter = new AutoScroller(priceList, priceRollDataAdapter);
                priceList.setVisibility(VISIBLE);
                uniqueFuelView.setVisibility(GONE);
            }
        }
    }

    public final boolean updateVisibility() {
        // Checked on every update, so a lost connection hides the banner on the next call.
        final boolean enabled = AppConfig.isFeatureEnabled(FeatureEnum.PrileZa)
                && items.size() > 0 && NetworkMonitor.isConnected();
        setVisibility(ViewUtils.toVisibility(enabled));
        return enabled;
    }

    @Override
    protected final void onDetachedFromWindow() {
        // Stops scrolling once the view leaves the window.
        if (priceRollAdapter != null) {
            priceRollAdapter.stop();
        }
        super.onDetachedFromWindow();
    }
}
