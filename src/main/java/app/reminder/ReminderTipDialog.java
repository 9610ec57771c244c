/*
 * Dialog that explains reminders with a looping demo. onCreateView fills the texts, shows the
 * first reminder template if there is one, and hides the touch indicator. onResume schedules the
 * animation one second later on the cover container, and onPause cancels both the pending post and
 * the running set. playEntranceAnimation chains the indicator's appearance, a slide of the cover
 * that uncovers the clear button and slides back, and then the indicator's fade, and a listener
 * restarts the set. Dismissing the dialog reports the one-time reminder tip message.
 */
package app.reminder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import app.robbins.sync.ReminderManager;

/**
 * Dialog that shows the general information about reminders.
 */
public class ReminderTipDialog extends MGDialogFragment
{

	private PhoenixImageView iconImage;
	private MGTextView tipTitle;
	private MGTextView tipText;
	private ViewGroup coverContainer;
	private View clearButton;
	private MGTextView reminderTitle;
	private MGTextView reminderSubtitle;
	private MGTextView gotItButton;
	private View touchSimulateView;
	private Runnable entranceRunnable;
	/**
	 * Running demo set, kept so onPause can detach its looping listener before cancelling;
	 * cancelling ends the set, and the listener would otherwise start it again.
	 */
	private AnimatorSet entranceAnimator;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		View view = inflater.inflate(R.layout.dialog_reminder_tip, container, false);

		iconImage = (PhoenixImageView) view.findViewById(R.id.reminder_icon_image);
		tipTitle = (MGTextView) view.findViewById(R.id.reminder_tip_title);
		tipText = (MGTextView) view.findViewById(R.id.reminder_tip_text);
		coverContainer = (ViewGroup) view.findViewById(R.id.reminder_main_cover_container);
		clearButton = view.findViewById(R.id.clear_reminder_button);
		reminderTitle = (MGTextView) view.findViewById(R.id.reminder_title);
		reminderSubtitle = (MGTextView) view.findViewById(R.id.reminder_subtitle);
		gotItButton = (MGTextView) view.findViewById(R.id.got_it_button);
		touchSimulateView = view.findViewById(R.id.touch_simulate_view);

		// Initialize the texts.
		tipTitle.setText(T.melvetoCvpVehicleDetails.helpDialogTitle);
		tipText.setText(T.melvetoCvpVehicleDetails.helpDialogText);
		ArrayList<RobbinsReminder> templates = ReminderManager.getReminderTemplates();

		// With no templates the icon and title keep their layout defaults, while the subtitle is
		// still set.
		if (!templates.isEmpty())
		{
			RobbinsReminder reminder = templates.get(0);
			iconImage.setImageUrl(reminder.getIconUrl());
			// Uses the color for zero days, paired with the today subtitle set below.
			iconImage.setBackgroundResource(ReminderManager.getColorForDays(0));
			reminderTitle.setText(reminder.getName());
		}

		reminderSubtitle.setText(T.melvetoCvpVehicleDetails.todayText);

		// Hide the touch indicator until the animation shows it.
		touchSimulateView.setAlpha(0);
		touchSimulateView.setScaleX(0);
		touchSimulateView.setScaleY(0);

		gotItButton.setText(T.melvetoCvpVehicleDetails.helpDialogButton);
		gotItButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				dismiss();
			}
		});

		return view;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		// Reports the reminder tip message to the one-time message store on every dismissal,
		// whether from the button or from a touch outside.
		OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.ReminderTip, null);
		super.onDismiss(dialog);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		entranceRunnable = new Runnable()
		{
			@Override
			public final void run()
			{
				playEntranceAnimation(ReminderTipDialog.this);
			}
		};
		// The animation reads the clear button's width when it builds the set, so it runs after a
		// one-second delay rather than during resume; a width of zero would give no slide.
		coverContainer.postDelayed(entranceRunnable, 1000);
	}

	@Override
	public final void onPause()
	{
		// Removing the callback first stops a delayed start from building a new set after the
		// pause.
		coverContainer.removeCallbacks(entranceRunnable);
		if (entranceAnimator != null)
		{
			entranceAnimator.removeAllListeners();
			entranceAnimator.cancel();
			entranceAnimator = null;
		}
		super.onPause();
	}

	/**
	 * Simulates the entrance and exit of the reminder element.
	 */
	static void playEntranceAnimation(ReminderTipDialog reminderTipDialog)
	{
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(reminderTipDialog.touchSimulateView, "alpha", new float[]{
				1.0F
		}).setDuration(400L);
		ObjectAnimator growX = ObjectAnimator.ofFloat(reminderTipDialog.touchSimulateView, "scaleX", new float[]{
				1.0F
		}).setDuration(400L);
		ObjectAnimator growY = ObjectAnimator.ofFloat(reminderTipDialog.touchSimulateView, "scaleY", new float[]{
				1.0F
		}).setDuration(400L);
		// Moves the cover left by the clear button's width, measured once when the set is built;
		// for a 120 px button the cover ends at x = -120.
		ObjectAnimator revealButton = ObjectAnimator.ofFloat(reminderTipDialog.coverContainer, "x", new float[]{
				-reminderTipDialog.clearButton.getWidth()
		}).setDuration(700L);
		revealButton.setStartDelay(300L);
		// Slides the cover back to 1 dp, converted to pixels for the device.
		ObjectAnimator coverButton = ObjectAnimator.ofFloat(reminderTipDialog.coverContainer, "x", new float[]{
				DeviceUtils.dpToPx(1.0F)
		}).setDuration(700L);
		coverButton.setStartDelay(300L);
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(reminderTipDialog.touchSimulateView, "alpha", new float[]{
				0.0F
		}).setDuration(400L);
		ObjectAnimator shrinkX = ObjectAnimator.ofFloat(reminderTipDialog.touchSimulateView, "scaleX", new float[]{
				0.0F
		}).setDuration(400L);
		ObjectAnimator shrinkY = ObjectAnimator.ofFloat(reminderTipDialog.touchSimulateView, "scaleY", new float[]{
				0.0F
		}).setDuration(400L);
		AnimatorSet animatorset = new AnimatorSet();
		// Each play(fadeIn) call refers to the same node, so the indicator fades and grows
		// together. The cover then slides out and back, each slide after a 300 ms delay, and the
		// indicator finally fades and shrinks, for 400 + 1000 + 1000 + 400 = 2800 ms per pass.
		animatorset.play(fadeIn).with(growX);
		animatorset.play(fadeIn).with(growY);
		animatorset.play(fadeIn).before(revealButton);
		animatorset.play(revealButton).before(coverButton);
		animatorset.play(coverButton).before(fadeOut);
		animatorset.play(fadeOut).with(shrinkX);
		animatorset.play(fadeOut).with(shrinkY);
		// The listener restarts the whole set when it ends, so the demo loops until the dialog
		// pauses.
		animatorset.addListener(new ReminderAnimationListener());
		reminderTipDialog.entranceAnimator = animatorset;
		animatorset.start();
	}
}
