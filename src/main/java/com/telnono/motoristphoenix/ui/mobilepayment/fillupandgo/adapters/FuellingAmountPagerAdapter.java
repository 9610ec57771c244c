/*
 * Builds one centred MGTextView page for each PaymentValue and shows the amount formatted by
 * MppDateFormatter.formatAmount, or empty text for a null value. The page view itself is the key
 * object, so isViewFromObject compares by identity and destroyItem removes that view. Tapping a
 * page scrolls the pager to it smoothly.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.telnono.motoristphoenix.business.mpp.MppDateFormatter;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.FuellingAmountPagerComponent;

import java.util.List;

/**
 * One page per fuelling amount the market offers, showing the formatted amount; tapping a page
 * moves the pager to it.
 */
public class FuellingAmountPagerAdapter extends PagerAdapter {

    private final Context context;
    private final FuellingAmountPagerComponent pager;
    private final List<PaymentValue> amounts;

    public FuellingAmountPagerAdapter(Context context, FuellingAmountPagerComponent pager, List<PaymentValue> amounts) {
        this.context = context;
        this.pager = pager;
        this.amounts = amounts;
    }

    /** @return the amount shown on the page. */
    public PaymentValue getAmount(int position) {
        return amounts.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the size of the list held by reference.
        return amounts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        MGTextView page = new MGTextView(context);
        page.setGravity(Gravity.CENTER);
        // With a single float argument the size is in scaled pixels, so 28 follows the user's font
        // scale.
        page.setTextSize(28);
        Integer value = amounts.get(position).getValue();
        // A null value gives an empty page instead of being formatted.
        page.setText(value == null ? "" : MppDateFormatter.formatAmount(value));
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the page is created, and true makes the move a
                // smooth scroll.
                pager.setCurrentItem(position, true);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
