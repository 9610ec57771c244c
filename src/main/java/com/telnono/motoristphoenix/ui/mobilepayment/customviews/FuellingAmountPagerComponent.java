/*
 * A ViewPager for fuelling amounts. It reads an optional maximum width and height, plus an inner
 * child view id, from XML attributes, and then loads the amounts asynchronously through
 * MppBusiness to install its adapter and page-change listener. onMeasure caps the measure specs at
 * the maximum sizes. While needsMeasure is set, it measures the first page and the inner view to
 * pick a negative page margin, so that neighbouring pages overlap and show at the sides.
 * onSizeChanged re-arms that step. interceptTouches is never changed, so the pager never
 * intercepts touches from its children.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import styleable.BurgerViewStyleables;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.adapters.FuellingAmountPagerAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.listeners.FuellingAmountPageChangeListener;
import com.cynovia.mgcommon.core.listener.ResultListener;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

@SuppressLint("DrawAllocation")
public class FuellingAmountPagerComponent extends ViewPager {

	private boolean interceptTouches = false;

	private FuellingAmountPagerAdapter mFuellingAmountPagerAdapter;

	private int maxWidth = -1;
	private int maxHeight = -1;
	private boolean needsMeasure;
	private int childViewId;

	public FuellingAmountPagerComponent(final Context context) {
		super(context);
		initAttributes(context, null);
	}

	public FuellingAmountPagerComponent(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	private void initAttributes(final Context context, final AttributeSet attrs) {
		setClipChildren(false);
		// Defaults of -1 mean no size limit, and an id of 0 means the page-margin step is skipped.
		TypedArray ta = context.obtainStyledAttributes(attrs, BurgerViewStyleables.FuellingAmountPagerComponent);
		maxWidth = ta.getDimensionPixelSize(R.styleable.FuellingAmountPagerComponent_pagerMaxWidth, -1);
		maxHeight = ta.getDimensionPixelSize(R.styleable.FuellingAmountPagerComponent_pagerMaxHeight, -1);
		int id = ta.getResourceId(R.styleable.FuellingAmountPagerComponent_pagerChildViewId, 0);
		// childViewId starts at 0, so any non-zero id arms the margin calculation for the first
		// measure.
		if (childViewId != id) {
			this.childViewId = id;
			needsMeasure = true;
		}
		ta.recycle();

		// All adapter setup waits for this callback, and the result is cast to a raw List. The
		// offscreen limit equals the number of amounts, so every page is kept alive.
		MppBusiness.getFuellingAmounts(new ResultListener() {
			@Override
			public final void onResult(Object result) {
				List fuelAmounts = (List) result;
				// set the offscreen page limit before setting the adapter
				setOffscreenPageLimit(fuelAmounts.size());
				mFuellingAmountPagerAdapter = new FuellingAmountPagerAdapter(context, FuellingAmountPagerComponent.this, fuelAmounts);
				setAdapter(mFuellingAmountPagerAdapter);
				addOnPageChangeListener(new FuellingAmountPageChangeListener(context, FuellingAmountPagerComponent.this));
				mFuellingAmountPagerAdapter.notifyDataSetChanged();
			}
		});
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Point size = new Point(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

		// Once either limit is set, both specs become EXACTLY. Example: with spec width 1080 and
		// maxWidth 600, the width becomes 600; with maxHeight alone set, the width keeps 1080 but
		// is still forced to EXACTLY.
		if (maxWidth >= 0 || maxHeight >= 0) {

			Point maxSize = new Point(maxWidth, maxHeight);
			if (maxSize.x >= 0 && size.x > maxSize.x)
				size.x = maxSize.x;
			if (maxSize.y >= 0 && size.y > maxSize.y)
				size.y = maxSize.y;

			widthMeasureSpec = MeasureSpec.makeMeasureSpec(size.x, MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(size.y, MeasureSpec.EXACTLY);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Example: a page 1000 wide with an inner view 400 wide gives a margin of -600 and an
		// offscreen limit of ceil(1000/400)+1 = 4. If the inner width is still 0, the flag stays
		// set and the next measure retries.
		if (needsMeasure) {
			if (childViewId == 0) {
				needsMeasure = false;
			} else if (getChildCount() > 0) {
				View child = getChildAt(0);
				child.measure(widthMeasureSpec, heightMeasureSpec);
				int wide = child.getMeasuredWidth();
				View view = child.findViewById(childViewId);
				// The inner view is made visible before its measured width is read.
				view.setVisibility(VISIBLE);
				int smallWide = view.getMeasuredWidth();
				if (smallWide > 0) {
					needsMeasure = false;
					setPageMargin(-(wide - smallWide));
					setOffscreenPageLimit((int) Math.ceil((float) wide / smallWide) + 1);
					requestLayout();
				}
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new size invalidates the earlier margin, so it is recalculated on the next measure.
		needsMeasure = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return interceptTouches && super.onInterceptTouchEvent(event);
	}
}
