package com.telnono.motoristphoenix.ui.home.cards.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Custom view pager for the card page
 */
public class DashboardCardViewPager extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener
{
	/**
	 * Only direct child of this frame besides the two arrow views; all three come from the
	 * inflated layout.
	 */
	private ViewPager mPager;
	private View mLeft;
	private View mRight;
	private PagerAdapter mAdapter;

	public DashboardCardViewPager(Context context)
	{
		super(context);
		init(context);
	}

	public DashboardCardViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public DashboardCardViewPager(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Moves the viewpager to a certain page and hides or shows the arrows.
	 *
	 * @param index The page
	 */
	private void showPage(int index)
	{
		// Arrow visibility is recomputed on every move so they stay in step with the page, whether
		// the move came from a swipe, an arrow click or a data change.
		mPager.setCurrentItem(index);
		mLeft.setVisibility(ViewUtils.toVisibility(index > 0));
		// With an empty adapter the count is 0, so index 0 is not below -1 and the right arrow is
		// hidden.
		mRight.setVisibility(ViewUtils.toVisibility(index < mAdapter.getCount() - 1));
	}

	/**
	 * Initializes the widget.
	 *
	 * @param context The initializing context.
	 */
	private void init(Context context)
	{
		inflate(context, R.layout.view_dashboard_card_pager, this);
		mPager = findViewById(R.id.view_pager_dashboard_card_pager);
		mLeft = findViewById(R.id.view_pager_dashboard_card_left);
		mRight = findViewById(R.id.view_pager_dashboard_card_right);
		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
		// Both arrows stay hidden until an adapter is set, since there is no page count to judge
		// them against.
		mLeft.setVisibility(View.GONE);
		mRight.setVisibility(View.GONE);
		// Listening to our own pager keeps the arrows correct after swipes, not only after arrow
		// clicks.
		mPager.addOnPageChangeListener(this);
	}

	/**
	 * @return The index of the page shown.
	 */
	public final int getCurrentItem()
	{
		return mPager.getCurrentItem();
	}

	/**
	 * Adds external page changes listener.
	 *
	 * @param listener The listener.
	 */
	public final void addPageChangeListener(ViewPager.OnPageChangeListener listener)
	{
		if (mPager != null)
		{
			mPager.addOnPageChangeListener(listener);
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// nothing by now
	}

	@Override
	public final void onPageSelected(int position)
	{
		showPage(position);
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
		// nothing by now
	}

	/**
	 * Set the new adapter of this viewpager
	 *
	 * @param adapter adapter to manage the pages
	 */
	public final void setAdapter(PagerAdapter adapter)
	{
		mAdapter = adapter;
		// The observer re-evaluates the arrows when the page count changes, keeping the current
		// page.
		mAdapter.registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public final void onChanged()
			{
				showPage(mPager.getCurrentItem());
			}
		});
		mPager.setAdapter(adapter);
		// Arrows are set for the first page right away, without waiting for a selection callback.
		showPage(0);
	}

	@Override
	public final void onClick(View view)
	{
		int viewId = view.getId();
		if (viewId == R.id.view_pager_dashboard_card_left)
		{
			// The left arrow is only visible when the current page is above 0, so this never asks
			// for a negative page.
			showPage(mPager.getCurrentItem() - 1);
		}
		else if (viewId == R.id.view_pager_dashboard_card_right)
		{
			showPage(mPager.getCurrentItem() + 1);
		}
	}

	/**
	 * Get the current page in the viewpager
	 *
	 * @return Returns the current page in the viewpager
	 */
	public final int getCurrentPage()
	{
		// -1 means no pager exists yet.
		return mPager != null ? mPager.getCurrentItem() : -1;
	}
}
