/*
 * Extends a Lottie animation view with three playback modes chosen by LottieAnimationType. DEFAULT
 * simply plays the composition. INFINITE_LOOP drives progress from 0 to a start point and then
 * loops from there to the end. ENDING_LOOP loops between the start and end points until
 * finishLoopingAnimation is called, then plays the tail from the end point to 1. setComposition
 * records the duration and builds the animators for the current type, and startAnimation runs
 * them. cancelLottieView, also called on detach, discards them so that a later start rebuilds
 * them.
 */
package com.telnono.motoristphoenix.ui.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.cynovia.sitibv.motorist.R;

import styleable.BurgerViewStyleables;

public class LottieView extends LottieAnimationView {

	public enum LottieAnimationType {
		INFINITE_LOOP,
		ENDING_LOOP,
		DEFAULT
	}

	private LottieAnimationType animationType = LottieAnimationType.DEFAULT;

	/**
	 * Composition length in milliseconds. It is 0 until setComposition runs, and
	 * startLoopingAnimation builds nothing while it is 0.
	 */
	float animDuration = 0.0f;

	/**
	 * Loop bounds as fractions of progress, kept within 0 to 1 by the setters.
	 */
	float startLoopPercentage = 0.0f;
	float endLoopPercentage = 1.0f;
	/**
	 * Lowered by finishLoopingAnimation and checked on each loop repeat to decide whether to stop.
	 */
	private boolean isLoopRunning = false;

	private AnimatorSet loopingAnimatorSet;
	private ValueAnimator finalValueAnimator;

	public LottieView(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, BurgerViewStyleables.LottieView);
			startLoopPercentage = a.getFloat(R.styleable.LottieView_startLoopPercentage, 0);
			endLoopPercentage = a.getFloat(R.styleable.LottieView_endLoopPercentage, 1f);
			a.recycle();
		}
		setStartLoopPercentage(startLoopPercentage);
		setEndLoopPercentage(endLoopPercentage);
	}

	@Override
	public void setComposition(LottieComposition composition) {
		super.setComposition(composition);

		animDuration = composition.getDuration();
		switch (animationType) {
			case ENDING_LOOP:
				setEndingLoopingAnimation();
				break;
			case INFINITE_LOOP:
				setInfiniteLoopingAnimation();
				break;
			case DEFAULT:
			default:
				break;
		}
	}

	public void setEndLoopPercentage(float endLoopPercentage) {
		if (endLoopPercentage < 0) {
			this.endLoopPercentage = 0;
		} else if (endLoopPercentage > 1) {
			this.endLoopPercentage = 1f;
		} else {
			this.endLoopPercentage = endLoopPercentage;
		}
	}

	/**
	 * With a 3000 ms composition, start 0.2 and end 0.8, the set plays 0 to 0.2 over about 600 ms,
	 * then repeats 0.2 to 0.8 over about 1800 ms. The tail from 0.8 to 1 takes about 600 ms.
	 */
	public void setEndingLoopingAnimation() {
		ValueAnimator initialAnimatorSequence = createInitialAnimatorSequence(startLoopPercentage);
		ValueAnimator loopingAnimatorSequence = createLoopingAnimatorSequence(startLoopPercentage, endLoopPercentage);
		loopingAnimatorSet = new AnimatorSet();
		loopingAnimatorSet.playSequentially(initialAnimatorSequence, loopingAnimatorSequence);

		// The tail animator is built here but started only by endLoopingAnimation.
		createFinalAnimatorSequence();
	}

	public void setInfiniteLoopingAnimation() {
		ValueAnimator initialAnimatorSequence = createInitialAnimatorSequence(startLoopPercentage);
		// The loop runs to full progress and no tail animator is built here, so finishing only
		// stops the set at a repeat.
		ValueAnimator loopingAnimatorSequence = createLoopingAnimatorSequence(startLoopPercentage, 1f);
		loopingAnimatorSet = new AnimatorSet();
		loopingAnimatorSet.playSequentially(initialAnimatorSequence, loopingAnimatorSequence);
	}

	public void setStartLoopPercentage(float startLoopPercentage) {
		if (startLoopPercentage < 0) {
			this.startLoopPercentage = 0;
		} else if (startLoopPercentage > 1) {
			this.startLoopPercentage = 1f;
		} else {
			this.startLoopPercentage = startLoopPercentage;
		}
	}

	public void startAnimation() {
		if (animationType == LottieAnimationType.DEFAULT) {
			startSimpleAnimation();
		} else {
			startLoopingAnimation();
		}
	}

	public LottieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LottieView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void startLoopingAnimation() {
		// Rebuilt here after a cancel once a composition has been set; nothing happens before that.
		if (loopingAnimatorSet == null && animDuration > 0f) {
			if (animationType == LottieAnimationType.ENDING_LOOP) {
				setEndingLoopingAnimation();
			} else {
				setInfiniteLoopingAnimation();
			}
		}
		if (loopingAnimatorSet != null) {
			isLoopRunning = true;
			loopingAnimatorSet.start();
		}
	}

	public void cancelLottieView() {
		if (loopingAnimatorSet != null) {
			loopingAnimatorSet.cancel();
			loopingAnimatorSet = null;
		}
		if (finalValueAnimator != null) {
			finalValueAnimator.cancel();
			finalValueAnimator = null;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelLottieView();
	}

	private void createFinalAnimatorSequence() {
		finalValueAnimator = ValueAnimator.ofFloat(endLoopPercentage, 1f);
		finalValueAnimator.setDuration((long) (animDuration - (endLoopPercentage * animDuration)));
		finalValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setProgress((float) animation.getAnimatedValue());
			}
		});
	}

	private void endLoopingAnimation() {
		// Cancelling the set and starting the tail are posted to run after the repeat callback
		// returns, rather than inside it.
		post(new Runnable() {
			@Override
			public void run() {
				if (loopingAnimatorSet != null) {
					loopingAnimatorSet.cancel();
					if (finalValueAnimator != null) {
						finalValueAnimator.start();
					}
				}
			}
		});
	}

	private void startSimpleAnimation() {
		playAnimation();
	}

	private ValueAnimator createLoopingAnimatorSequence(float startFrame, float endFrame) {

		ValueAnimator loopingAnimatorSequence = ValueAnimator.ofFloat(startFrame, endFrame);
		// The duration scales the span by the composition length, so a start equal to the end
		// gives a zero-length loop.
		loopingAnimatorSequence.setDuration((long) ((endFrame - startFrame) * animDuration));
		loopingAnimatorSequence.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setProgress((float) animation.getAnimatedValue());
			}
		});
		loopingAnimatorSequence.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationRepeat(Animator animation) {
				// The finish check happens only at a repeat boundary, so the current pass
				// completes before the tail plays.
				if (!isLoopRunning) {
					endLoopingAnimation();
				}
			}

			@Override
			public void onAnimationStart(Animator animation) {
				// The flag is raised in startLoopingAnimation so an earlier finish request is kept.
			}
		});
		loopingAnimatorSequence.setRepeatCount(ValueAnimator.INFINITE);
		return loopingAnimatorSequence;
	}

	private ValueAnimator createInitialAnimatorSequence(float startFrame) {

		// A start of 0 gives a zero-length lead-in, so looping begins at once.
		ValueAnimator initialAnimatorSequence = ValueAnimator.ofFloat(0f, startFrame);
		initialAnimatorSequence.setDuration((long) (animDuration * startFrame));
		initialAnimatorSequence.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setProgress((float) animation.getAnimatedValue());
			}
		});
		return initialAnimatorSequence;
	}

	public void finishLoopingAnimation() {
		// Only requests the stop; the loop ends at its next repeat.
		isLoopRunning = false;
	}

	public void setAnimationType(LottieAnimationType type) {
		// Existing animators are kept. They are rebuilt for the new type only by setComposition,
		// or by a start after cancelLottieView.
		animationType = type;
	}
}
