/*
 * An abstract frame layout shared by the fuel reward tracker views. It holds the
 * BoostedTrackerView field that each subclass finds in its own inflated layout, and declares
 * updateReward for pushing a reward and an animate flag into the view.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telnono.motoristphoenix.model.loyalty.lion.ConditionalFuelReward;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.tracker.BoostedTrackerView;

public abstract class LionConditionalRewardTrackerView extends FrameLayout {
	public LionConditionalRewardTrackerView(Context context) {
		super(context);
	}

	public LionConditionalRewardTrackerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LionConditionalRewardTrackerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * This stays null until a subclass assigns it in its own initView, which runs after these
	 * constructors.
	 */
	protected BoostedTrackerView trackerView;

	public abstract void updateReward(ConditionalFuelReward reward, boolean animate);
}
