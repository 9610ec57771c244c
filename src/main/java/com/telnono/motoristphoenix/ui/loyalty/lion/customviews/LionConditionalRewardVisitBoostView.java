/*
 * The visit-boost variant of the fuel reward tracker. It inflates a boost badge with a gradient
 * behind it, a visit count, its unit label and a tracker that can show a boosted state.
 * updateReward stores the reward and feeds the tracker, whose boosted flag comes from
 * shouldShowBoost; that check needs a stored reward plus either the reward's visit-boost flag or
 * an earlier forceBoostMedal call. Callers start the one-time scale-in and the endless gradient
 * rotation explicitly, and detaching from the window cancels both along with the tracker
 * animation.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnono.motoristphoenix.model.loyalty.lion.ConditionalFuelReward;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.tracker.BoostedTrackerView;
import com.cynovia.common.T;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.animation.FadeOutListener;
import app.animation.RotationInterpolator;

import styleable.BurgerViewStyleables;

public class LionConditionalRewardVisitBoostView extends LionConditionalRewardTrackerView {
	/**
	 * This selects the badge image margins. After construction, only setBadgeSize acts on it.
	 */
	public enum BadgeSize {
		SMALL,
		BIG
	}

	private RelativeLayout boostView;
	private View gradientView;
	/**
	 * This is true until the first startScaleAnimation call, so the scale-in runs at most once per
	 * view instance.
	 */
	private boolean scaleAnimationPending = true;

	private MGTextView rewardText;
	private MGTextView subtextView;
	/**
	 * Once set by forceBoostMedal it is never cleared, so the boost stays forced for the life of
	 * the view.
	 */
	private boolean forceBoost = false;
	private BadgeSize badgeSize = BadgeSize.SMALL;
	/**
	 * This holds the last value passed to updateReward, read by shouldShowBoost. It is null before
	 * the first update or after a null update.
	 */
	private ConditionalFuelReward reward;
	private AnimatorSet scaleAnimatorSet;
	private ObjectAnimator rotationAnimator;

	public LionConditionalRewardVisitBoostView(Context context) {
		super(context);
		initView(context, null);
	}

	public LionConditionalRewardVisitBoostView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public LionConditionalRewardVisitBoostView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {

		// These are pixel defaults for views created from code. When attrs are present, styleable
		// values read by index replace them.
		int titleTextBaseSize = DimensionUtils.dpToPx(context, 36);
		int rewardTextBaseSize = DimensionUtils.dpToPx(context, 12);
		int subTextSize = DimensionUtils.dpToPx(context, 11);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, BurgerViewStyleables.LionConditionalRewardVisitBoostView);
			titleTextBaseSize = a.getDimensionPixelSize(0, DimensionUtils.dpToPx(context, 36));
			rewardTextBaseSize = a.getDimensionPixelSize(1, DimensionUtils.dpToPx(context, 12));
			subTextSize = a.getDimensionPixelSize(1, DimensionUtils.dpToPx(context, 11));
			a.recycle();
		}

		View rootView = LayoutInflater.from(context).inflate(R.layout.lion_conditional_reward_visit_boost, this, true);
		boostView = (RelativeLayout) rootView.findViewById(R.id.visit_boost_view);
		gradientView = findViewById(R.id.lion_visit_boost_gradient);
		LinearLayout textContainerView = (LinearLayout) rootView.findViewById(R.id.conditional_reward_visit_boost_text_container);

		rewardText = (MGTextView) rootView.findViewById(R.id.lion_conditional_reward_text);
		subtextView = (MGTextView) rootView.findViewById(R.id.lion_conditional_reward_subtext);
		ImageView rewardImage = (ImageView) findViewById(R.id.lion_visit_boost_image);
		MGTextView lion_visit_boost_text = (MGTextView) findViewById(R.id.lion_visit_boost_text);

		// The margins depend on badgeSize. setBadgeSize repeats this choice for a size picked
		// later.
		RelativeLayout.LayoutParams rewardImageLayoutParams = (RelativeLayout.LayoutParams) rewardImage.getLayoutParams();

		int topMargin;
		int bottomMargin;
		// badgeSize is still its SMALL default here, because initView runs during construction;
		// calling setBadgeSize later applies the margins for the new size.
		if (badgeSize == BadgeSize.SMALL) {
			topMargin = DimensionUtils.dpToPx(context, 16);
			bottomMargin = DimensionUtils.dpToPx(context, 6);
		} else {
			topMargin = DimensionUtils.dpToPx(context, 20);
			bottomMargin = DimensionUtils.dpToPx(context, 8);
		}

		rewardImageLayoutParams.setMargins(0, topMargin, 0, bottomMargin);

		// Setting the params back makes the view pick up the changed margins.
		rewardImage.setLayoutParams(rewardImageLayoutParams);

		lion_visit_boost_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);
		lion_visit_boost_text.setText(T.loyaltyLionFuelRewardsInfo.visitBoostLabel);

		rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextBaseSize);
		subtextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rewardTextBaseSize);
		// This assigns the inherited field used by updateReward, resetTracker and
		// onDetachedFromWindow, so tracker_view must exist in this layout.
		trackerView = (BoostedTrackerView) rootView.findViewById(R.id.tracker_view);
	}

	@Override
	public final void updateReward(ConditionalFuelReward reward, boolean animate) {
		// The reward is stored first because the shouldShowBoost calls below read this field.
		this.reward = reward;

		if (reward != null) {
			int qualifyingVisits = reward.getFuelRewardQualifyingVisits().getCurrent();
			int targetVisits = reward.getFuelRewardQualifyingVisits().getTarget();

			trackerView.setProgress(qualifyingVisits, animate, targetVisits);
			trackerView.setBoosted(shouldShowBoost());

			rewardText.setText(String.valueOf(qualifyingVisits));

			// For example, 1 visit shows "1" with the singular label, and 2 visits shows "2" with
			// the plural label.
			if (qualifyingVisits == 1) {
				subtextView.setText(T.loyaltyLionFuelRewardsInfo.visitLabel);
			} else {
				subtextView.setText(T.loyaltyLionFuelRewardsInfo.visitsLabel);
			}
		} else {
			// A null reward resets the tracker to 0 of 0 without animation. shouldShowBoost then
			// returns false because the stored reward is now null, and the count text keeps its
			// old value.
			trackerView.setProgress(0, false, 0);
			trackerView.setBoosted(shouldShowBoost());
			subtextView.setText(T.loyaltyLionFuelRewardsInfo.visitsLabel);
		}
	}

	public final void startRotation() {
		if (rotationAnimator == null) {
			// A single target value animates from the gradient's current rotation to 360 degrees.
			// The animator is built only once, so later calls do nothing while the field is
			// non-null.
			rotationAnimator = ObjectAnimator.ofFloat(gradientView, "rotation", 360f);
			rotationAnimator.setStartDelay(350);
			rotationAnimator.setDuration(2000);
			rotationAnimator.setInterpolator(new RotationInterpolator());
			// After a 350 ms delay the rotation repeats without end, each turn lasting 2000 ms,
			// until it is cancelled.
			rotationAnimator.setRepeatCount(Animation.INFINITE);
			rotationAnimator.start();
		}
	}

	public final void startScaleAnimation() {
		// The pending flag is cleared after the first call whether or not an animator was built,
		// so the animation never replays.
		if (scaleAnimationPending) {
			if (scaleAnimatorSet == null) {
				final float initialScaleFactor = 0.30f;
				// The badge is shrunk to 30% immediately, so it does not show at full size during
				// the 100 ms start delay.
				boostView.setScaleX(initialScaleFactor);
				boostView.setScaleY(initialScaleFactor);
				FadeOutListener fadeoutInterpolator = new FadeOutListener();
				// Both axes grow from 0.3 to 1 over 1200 ms and share one FadeOutListener instance
				// as their interpolator.
				ObjectAnimator xScale = ObjectAnimator.ofFloat(boostView, "scaleX", initialScaleFactor, 1f);
				ObjectAnimator yScale = ObjectAnimator.ofFloat(boostView, "scaleY", initialScaleFactor, 1f);
				final long scaleDuration = 1200;
				xScale.setDuration(scaleDuration);
				yScale.setDuration(scaleDuration);
				xScale.setInterpolator(fadeoutInterpolator);
				yScale.setInterpolator(fadeoutInterpolator);
				scaleAnimatorSet = new AnimatorSet();
				scaleAnimatorSet.setStartDelay(100);
				scaleAnimatorSet.playTogether(xScale, yScale);
				scaleAnimatorSet.start();
			}
			scaleAnimationPending = false;
		}
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		trackerView.stopAnimation();
		if (scaleAnimatorSet != null) {
			scaleAnimatorSet.cancel();
		}
		if (rotationAnimator != null) {
			rotationAnimator.cancel();
		}
	}

	/**
	 * This restarts only the tracker's own animation. The badge scale and the gradient rotation
	 * are not affected.
	 */
	public final void resetTracker() {
		trackerView.startAnimation();
	}

	/**
	 * For example, a reward whose shouldShowVisitBoostMedal is false still shows the boost after
	 * forceBoostMedal. With no stored reward the result is false even when forced.
	 */
	public final boolean shouldShowBoost() {
		return reward != null && (reward.shouldShowVisitBoostMedal() || forceBoost);
	}

	/**
	 * This takes effect at the next updateReward, which recomputes the tracker's boosted state.
	 */
	public final void forceBoostMedal() {
		forceBoost = true;
	}

	/**
	 * The margins for the requested size are applied immediately: SMALL gets 16dp top and 6dp
	 * bottom, and BIG gets 20dp top and 8dp bottom, converted with the view's context.
	 */
	public final void setBadgeSize(BadgeSize badgeSize) {
		this.badgeSize = badgeSize;
		ImageView rewardImage = (ImageView) findViewById(R.id.lion_visit_boost_image);
		RelativeLayout.LayoutParams rewardImageLayoutParams = (RelativeLayout.LayoutParams) rewardImage.getLayoutParams();
		if (badgeSize == BadgeSize.SMALL) {
			rewardImageLayoutParams.setMargins(0, DimensionUtils.dpToPx(getContext(), 16), 0, DimensionUtils.dpToPx(getContext(), 6));
		} else {
			rewardImageLayoutParams.setMargins(0, DimensionUtils.dpToPx(getContext(), 20), 0, DimensionUtils.dpToPx(getContext(), 8));
		}
		rewardImage.setLayoutParams(rewardImageLayoutParams);
	}
}
