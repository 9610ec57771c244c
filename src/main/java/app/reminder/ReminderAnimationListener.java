/*
 * Restarts an animation 300 ms after each time it ends, so it loops with no end.
 */
package app.reminder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ReminderAnimationListener extends AnimatorListenerAdapter
{

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAnimationEnd(Animator animator)
	{
		// Do it again.
		animator.setStartDelay(300);
		animator.start();
	}
}
