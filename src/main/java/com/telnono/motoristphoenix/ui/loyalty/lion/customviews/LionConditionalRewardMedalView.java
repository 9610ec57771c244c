/*
 * A medal-style fuel reward tracker. It inflates a progress tracker, a visit count with its unit
 * label, a title, and a medal area that shows either a text badge or an image. The sizes of the
 * medal image and of four text views come from XML attributes when given, and otherwise from dp
 * defaults. updateReward fills the tracker and count from the reward's qualifying visits and hides
 * the medal area. setBadge shows the medal area again with its gradient, so a caller that wants
 * the medal visible must call setBadge after updateReward.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnono.motoristphoenix.model.loyalty.lion.ConditionalFuelReward;
import com.telnono.motoristphoenix.model.loyalty.lion.LionQualifyingVisits;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.tracker.BoostedTrackerView;
import com.cynovia.common.T;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

public class LionConditionalRewardMedalView extends LionConditionalRewardTrackerView {
	private RelativeLayout medalView;
	private View gradientView;
	private MGTextView rewardText;
	private MGTextView subtextView;
	private MGTextView badgeText;
	private ImageView rewardImage;

	public LionConditionalRewardMedalView(Context context) {
		super(context);
		initView(context, null);
	}

	public LionConditionalRewardMedalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public LionConditionalRewardMedalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {

		// These defaults serve views created from code, where attrs is null. They match the
		// fallbacks passed to getDimensionPixelSize below.
		int medalSize = DimensionUtils.dpToPx(context, 24);

		int titleTextBaseSize = DimensionUtils.dpToPx(context, 12);
		int rewardTextBaseSize = DimensionUtils.dpToPx(context, 36);
		int subTextBaseSize = DimensionUtils.dpToPx(context, 12);
		int badgeTextBaseSize = DimensionUtils.dpToPx(context, 20);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, BurgerViewStyleables.LionConditionalRewardMedalView);
			// The indices follow the styleable order: 0 medal size, 1 title, 2 badge, 3 reward and
			// 4 subtext text size. Each missing attribute falls back to the same dp default.
			medalSize = a.getDimensionPixelSize(0, DimensionUtils.dpToPx(context, 24));
			titleTextBaseSize = a.getDimensionPixelSize(1, DimensionUtils.dpToPx(context, 12));
			rewardTextBaseSize = a.getDimensionPixelSize(3, DimensionUtils.dpToPx(context, 36));
			subTextBaseSize = a.getDimensionPixelSize(4, DimensionUtils.dpToPx(context, 12));
			badgeTextBaseSize = a.getDimensionPixelSize(2, DimensionUtils.dpToPx(context, 20));
			// recycle returns the TypedArray to the system, so it must not be read after this
			// line.
			a.recycle();
		}

		// Attaching to this view makes the inflated layout a child. That is why the inherited
		// findViewById calls below find the same views as rootView.findViewById.
		View rootView = LayoutInflater.from(context).inflate(R.layout.lion_conditional_reward_medal, this, true);
		medalView = (RelativeLayout) rootView.findViewById(R.id.medal_view);

		LinearLayout textContainerView = (LinearLayout) rootView.findViewById(R.id.conditional_reward_medal_text_container);

		rewardText = (MGTextView) rootView.findViewById(R.id.lion_conditional_reward_text);
		subtextView = (MGTextView) rootView.findViewById(R.id.lion_conditional_reward_subtext);
		gradientView = findViewById(R.id.lion_fuel_reward_gradient);
		TextView titleText = (TextView) findViewById(R.id.lion_fuel_reward_text);
		rewardImage = (ImageView) findViewById(R.id.lion_conditional_reward_image);
		badgeText = (MGTextView) findViewById(R.id.lion_conditional_reward_badge_text);

		// The existing params are changed in place, making the image a square of medalSize pixels
		// on each side.
		RelativeLayout.LayoutParams rewardImageLayoutParams = (RelativeLayout.LayoutParams) rewardImage.getLayoutParams();
		rewardImageLayoutParams.width = medalSize;
		rewardImageLayoutParams.height = medalSize;

		// COMPLEX_UNIT_PX is used because the sizes are already in pixels, so they are not scaled
		// a second time.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextBaseSize);
		titleText.setText(T.loyaltyLionConditionalReward.fuelReward);

		rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rewardTextBaseSize);
		subtextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextBaseSize);
		badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextBaseSize);

		// This assigns the base-class field that updateReward and setBadge both use. It must exist
		// in the inflated layout.
		trackerView = (BoostedTrackerView) rootView.findViewById(R.id.tracker_view);
	}

	@Override
	public final void updateReward(ConditionalFuelReward reward, boolean animate) {

		// getFuelRewardQualifyingVisits must be non-null. For example, current 1 with target 5
		// sets the tracker to 1 of 5, shows "1" and the singular label. Current 0 or 2 uses the
		// plural label.
		if (reward != null) {
			int qualifyingVisits = reward.getFuelRewardQualifyingVisits().getCurrent();
			int targetVisits = reward.getFuelRewardQualifyingVisits().getTarget();

			trackerView.setProgress(qualifyingVisits, animate, targetVisits);
			// This variant never shows the boosted tracker state.
			trackerView.setBoosted(false);

			rewardText.setText(String.valueOf(qualifyingVisits));

			if (qualifyingVisits == 1) {
				subtextView.setText(T.loyaltyLionFuelRewardsInfo.visitLabel);
			} else {
				subtextView.setText(T.loyaltyLionFuelRewardsInfo.visitsLabel);
			}
		} else {
			// With no reward, the tracker and count text keep their previous values, and only the
			// plural label is set.
			subtextView.setText(T.loyaltyLionFuelRewardsInfo.visitsLabel);
		}

		// This runs in both branches, so every update hides the medal until the next setBadge
		// call.
		medalView.setVisibility(GONE);
	}

	/**
	 * A non-null badge shows that text in place of the medal image, and a null badge shows the
	 * image. visits must be non-null. The tracker is set without animation, and the gradient is
	 * shown in either case.
	 */
	public final void setBadge(String badge, LionQualifyingVisits visits) {
		if (badge != null) {
			badgeText.setText(badge);
			badgeText.setVisibility(View.VISIBLE);
			rewardImage.setVisibility(View.GONE);
		} else {
			badgeText.setVisibility(View.GONE);
			rewardImage.setVisibility(View.VISIBLE);
		}
		trackerView.setProgress(visits.getCurrent(), false, visits.getTarget());
		medalView.setVisibility(View.VISIBLE);
		gradientView.setVisibility(View.VISIBLE);
	}
}
