/*
 * Turns the page the fuelling-amount pager settles on into the selected fuelling value. The pager
 * calls onPageSelected, which reads the amount at that position from the pager's own adapter and
 * passes it to MppBusiness.selectFuellingValue.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.listeners;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.adapters.FuellingAmountPagerAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.FuellingAmountPagerComponent;

/**
 * The amount of the page the user settles on becomes the chosen fuelling value.
 */
public class FuellingAmountPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final Context context;
    private final FuellingAmountPagerComponent pager;

    public FuellingAmountPageChangeListener(Context context, FuellingAmountPagerComponent pager) {
        this.context = context;
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        FuellingAmountPagerAdapter adapter = (FuellingAmountPagerAdapter) pager.getAdapter();
        // The adapter can be absent, and the bound keeps getAmount inside the adapter's pages. For
        // example, with 3 amounts, position 3 selects nothing.
        if (adapter != null && position < adapter.getCount()) {
            MppBusiness.selectFuellingValue(adapter.getAmount(position), null);
        }
    }
}
