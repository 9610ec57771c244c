/*
 * Turns an offer container into a pull-down control. Dragging down grows the container and an arc
 * progress view, and releasing past the accepted point marks the offer accepted and calls the
 * activation listener when the release animation ends. The constructor resets the views, registers
 * itself as the touch listener and schedules HeightUpdater to record the laid-out container
 * height. Every stretch and the release animation scale from that height. After acceptance,
 * touches are no longer consumed.
 */
package offers;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.customviews.arcprogressview.ArcProgressView;
import com.telnono.motoristphoenix.ui.customviews.arcprogressview.OffersAnimation;
import com.cynovia.common.T;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;

/**
 * Adds a special pull to activate effect
 */
public final class PullToActivateTouchListener implements View.OnTouchListener
{
	private ActivationListener listener;

	private ViewGroup container;

	private ArcProgressView progressView;
	private TextView        pullText;
	private View            pullLayout;
	private View            expiredView;

	/**
	 * Base height recorded by HeightUpdater after the first layout; both the stretch and the
	 * release animation are computed from it.
	 */
	private int initialHeight;
	/**
	 * Raw screen Y of the previous event, so each move adds only the distance travelled since the
	 * last event.
	 */
	private float lastTouchY;

	public PullToActivateTouchListener(ViewGroup viewContainer)
	{
		container = viewContainer;
		progressView = (ArcProgressView) viewContainer.findViewById(R.id.offer_progress_view);
		pullText = (TextView) viewContainer.findViewById(R.id.pull_to_activate_text);
		pullLayout = viewContainer.findViewById(R.id.pull_to_activate_layout);
		expiredView = viewContainer.findViewById(R.id.offer_expired_awarded_view);

		progressView.setAccepted(false);
		progressView.setProgress(ArcProgressView.getMinimum());
		viewContainer.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
		pullLayout.setVisibility(View.VISIBLE);
		pullText.setText(T.myOffersInteraction.hintPullDown);
		progressView.fillBackgroundColor(0);

		viewContainer.setOnTouchListener(this);
		ViewUtils.runAfterLayout(viewContainer, new HeightUpdater(this));
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (!progressView.isAccepted())
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				lastTouchY = event.getRawY();
				// Stops parent views from intercepting the rest of the gesture while the user
				// pulls.
				container.getParent().requestDisallowInterceptTouchEvent(true);
				progressView.setVisibility(View.VISIBLE);
				expiredView.setVisibility(View.GONE);
				break;
			case MotionEvent.ACTION_MOVE:
				progressView.setVisibility(View.VISIBLE);
				expiredView.setVisibility(View.GONE);
				// Progress changes by the Y delta, so dragging back up lowers it again.
				progressView.setProgress(progressView.getProgress() + (event.getRawY() - lastTouchY));
				// The height grows by 0.75 times the base height per unit of progress factor. For
				// example, a 400 px base and a factor of 0.5 give 400 + 0.5 × 400 × 0.75 = 550 px.
				int newHeight = (int) (initialHeight + progressView.getProgressFactor() * initialHeight * 0.75f);
				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				layoutParams.height = newHeight;
				container.setLayoutParams(layoutParams);
				lastTouchY = event.getRawY();
				if (progressView.checkAccepted())
				{
					pullText.setText(T.myOffersInteraction.hintRelease);
				}
				else
				{
					pullText.setText(T.myOffersInteraction.hintPullDown);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// A cancel never accepts. Only a lift past the accepted point does, and that also
				// hides the pull hint.
				if (event.getAction() == MotionEvent.ACTION_UP && progressView.checkAccepted())
				{
					progressView.setAccepted(true);
					pullLayout.setVisibility(View.GONE);
				}

				// start the release animation and notify when done
				Animation anim = new OffersAnimation(container, progressView, initialHeight, 300);
				anim.setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public final void onAnimationStart(Animation animation)
					{
					}

					@Override
					public final void onAnimationRepeat(Animation animation)
					{
					}

					@Override
					public final void onAnimationEnd(Animation animation)
					{
						// An accepted release notifies the listener, which is used without a null
						// check, so setListener has to be called before this point. Otherwise the
						// progress view is hidden and the pull hint is restored.
						if (progressView.isAccepted())
						{
							listener.onActivated();
						}
						else
						{
							progressView.setVisibility(View.GONE);
							pullText.setText(T.myOffersInteraction.hintPullDown);
						}
					}
				});
				// Any release animation still running is cleared before the new one starts.
				progressView.clearAnimation();
				progressView.startAnimation(anim);
				break;

			default:
				break;
			}
			return true;
		}
		// Once the offer is accepted, returning false lets touches pass on to other handlers.
		return false;
	}

	static ViewGroup getContainer(PullToActivateTouchListener touchListener)
	{
		return touchListener.container;
	}

	static void setInitialHeight(PullToActivateTouchListener touchListener, int height)
	{
		touchListener.initialHeight = height;
	}

	public final void setListener(ActivationListener listener)
	{
		this.listener = listener;
	}

	public interface ActivationListener
	{
		void onActivated();
	}
}
