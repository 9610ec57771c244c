/*
 * Runs the screen shown before a motorsport experience plays, where the user picks smartphone or
 * cardboard viewing while the presenter downloads or streams it. start passes the experience and a
 * streaming flag as extras, and onCreateInternal reads them, fills the texts, loads a blurred
 * background, wires clicks and builds the presenter before starting the download. The presenter
 * then drives the screen through the public progress and description methods. Network callbacks
 * pause or resume the presenter and raise dialogs, and a static dialog and flag carry the cancel
 * state across instances.
 */
package com.telnono.motoristphoenix.ui.cylero.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.videoui.VrCountdownHolder;

import com.telnono.motoristphoenix.ui.cylero.presenter.MsExperiencePreparationPresenter;
import com.cynovia.common.T;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.CommonDialogFragment;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

public class MsExperiencePreparationActivity extends BaseActivity implements View.OnClickListener
{

	/**
	 * Static, so it outlives the instance. It holds whichever dialog was built last, by
	 * showCancelDialog or onDisconnected, and onConnected dismisses it.
	 */
	private static CommonDialogFragment dialog;
	/**
	 * Set when the cancel dialog is built and cleared by its buttons or a lost-connection dialog's
	 * dismiss button. isCancelPending reads it to rebuild the dialog.
	 */
	private static boolean cancelDialogShowing = false;
	private MsExperiencePreparationPresenter presenter;
	private MsExperience experience;
	private VrCountdownHolder binding;
	/**
	 * Boxed, but after onCreateInternal it is never null, because the extra defaults to false.
	 */
	private Boolean streaming;

	/**
	 * The extra keys here must match the ones read back in onCreateInternal.
	 */
	public static void start(MsExperienceDetailsActivity activity, MsExperience experience, boolean streaming)
	{
		Intent intent = new Intent(activity, MsExperiencePreparationActivity.class);
		intent.putExtra("key_video_item", experience);
		intent.putExtra("key_stream", streaming);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState)
	{
		super.onCreateInternal(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.activity_motorsport_experience_preparation);

		binding = new VrCountdownHolder(this);

		// The experience is used below without a null check, so the caller must supply this extra.
		experience = (MsExperience) getIntent().getSerializableExtra("key_video_item");
		// A missing extra counts as download mode rather than streaming.
		streaming = getIntent().getBooleanExtra("key_stream", false);

		// set the texts
		binding.title.setText(T.cyleroVideoPreparation.title);
		binding.cardboardText.setText(T.cyleroVideoPreparation.textCardboard);
		binding.smartphoneText.setText(T.cyleroVideoPreparation.textSmartphone);
		// Wraps the "or" label in em dashes.
		binding.orText.setText("\u2014 " + T.cyleroVideoPreparation.textOr + " \u2014");
		binding.cancelText.setText(T.cyleroVideoPreparation.cancelButton);

		// load the background image
		ImageUtils.loadImageWithCallback(experience.getImage(), new BlurImageCallback(this));

		// set click listeners
		binding.cardboardImage.setOnClickListener(this);
		binding.smartphoneImage.setOnClickListener(this);

		binding.cardboardText.setOnClickListener(this);
		binding.smartphoneText.setOnClickListener(this);

		binding.closeButton.setOnClickListener(this);
		binding.cancelText.setOnClickListener(this);

		// Widens the close button's hit area with factor 4f. The cancel text routes to the same
		// back handling.
		ViewUtils.enlargeTouchArea(binding.closeButton, 4f);

		// initialize the presenter
		presenter = new MsExperiencePreparationPresenter(this, experience, streaming);

		// start of the download
		presenter.startDownload();
	}

	/**
	 * Raises the flag before building the dialog. The first button cancels the download and keeps
	 * the screen open. The second logs the cancel, cleans up the presenter and finishes.
	 */
	public void showCancelDialog()
	{
		MsExperiencePreparationActivity.cancelDialogShowing = true;

		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setTitle(T.cyleroVideoPreparation.dialogCancelTitle);
		dialogBuilder.setMessage(T.cyleroVideoPreparation.dialogCancelSubtitle);
		dialogBuilder.setButtons(T.cyleroVideoPreparation.dialogCancelButtonLeft, T.cyleroVideoPreparation.dialogCancelButtonRight);

		dialogBuilder.setListener(new CustomFragmentClickListener()
		{
			@Override
			public void onFirstButton()
			{
				presenter.cancelDownload();
				cancelDialogShowing = false;
			}

			// positive action destroy the activity
			@Override
			public void onSecondButton()
			{
				cancelDialogShowing = false;
				GAEvent.ContentLoadingMotorsportClickCancelDownloadContent.send(experience.getId(), experience.getTitle());

				// Cleanup runs before finish, so the presenter releases its work while the
				// activity still exists.
				presenter.cleanup();
				finish();
			}
		});

		dialog = dialogBuilder.build();
	}

	/**
	 * When the flag survived from an earlier dialog, it rebuilds the dialog for this instance, and
	 * showCancelDialog keeps the flag true. It returns false only when no cancel is pending.
	 */
	public boolean isCancelPending()
	{
		if (MsExperiencePreparationActivity.cancelDialogShowing)
		{
			showCancelDialog();
		}

		return cancelDialogShowing;
	}

	@Override
	protected void resumeActivity()
	{
		super.resumeActivity();

		presenter.resumeCountdown();
		// Runs right after resumeCountdown on every resume, so a hold the user put on the download
		// ends when the screen comes back.
		presenter.cancelDownload();
	}

	@Override
	public void onBackPressed()
	{

		// The presenter gets first chance. Only when it returns false does the default back
		// handling close the activity.
		if (!presenter.handleBackPressed())
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v)
	{
		// The image and the text both lead to the same branch.
		if (v.getId() == binding.smartphoneImage.getId() || v.getId() == binding.smartphoneText.getId())
		{
			// start smartphone playback
			binding.smartphoneImage.setOnClickListener(null);
			presenter.selectSmartphone();
			GAEvent.ContentLoadingMotorsportClickSmartphoneContent.send(experience.getId(), experience.getTitle());
			// The panel swap is timed so the new panel appears as the old one goes. hideWithFade
			// fades out over 300 ms, and showWithFade waits a 300 ms offset before fading in.
			hideWithFade(binding.smartphoneOrCardboard);
			showWithFade(binding.smartphoneSelected);
			binding.title.setText(T.cyleroVideoPreparation.titleSmartphone);
			presenter.startCountdown();
		}
		else if (v.getId() == binding.cardboardImage.getId() || v.getId() == binding.cardboardText.getId())
		{
			// start cardboard playback
			binding.cardboardImage.setOnClickListener(null);
			// Mirrors the smartphone branch with the cardboard panel and title.
			presenter.selectCardboard();
			GAEvent.ContentLoadingMotorsportClickCardboardContent.send(experience.getId(), experience.getTitle());
			hideWithFade(binding.smartphoneOrCardboard);
			showWithFade(binding.cardboardSelected);
			binding.title.setText(T.cyleroVideoPreparation.titleCardboard);
			presenter.startCountdown();
		}
		else if (v.getId() == binding.closeButton.getId())
		{
			// back listener
			presenter.handleBackPressed();
		}
		else if (v.getId() == binding.cancelText.getId())
		{
			// back listener
			presenter.handleBackPressed();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	/**
	 * Package-level access to the private binding, so BlurImageCallback can set the background.
	 */
	static VrCountdownHolder getBinding(MsExperiencePreparationActivity activity)
	{
		return activity.binding;
	}


	@Override
	public void onConnected()
	{
		// Resumes both the download and the countdown, then drops whichever dialog was last built.
		// dismissAllowingStateLoss avoids an IllegalStateException if the state has already been
		// saved.
		presenter.resumeDownload();
		presenter.resumeCountdown();

		if (dialog != null)
		{
			dialog.dismissAllowingStateLoss();
		}
	}

	@Override
	public void onDisconnected()
	{
		// The download is paused on every disconnect. While streaming, the countdown also pauses
		// and a dialog offers to leave without cleanup. When downloading, a dialog appears only if
		// the experience's URI is null, and its button cleans up before finishing.
		presenter.pauseDownload();

		if (this.streaming)
		{
			presenter.pauseCountdown();

			DialogBuilder dialogBuilder = new DialogBuilder(this);
			dialogBuilder.setTitle(T.cyleroVideoPreparation.dialogInternetLostStreamTitle);
			dialogBuilder.setMessage(T.cyleroVideoPreparation.dialogInternetLostStreamSubtitle);
			dialogBuilder.setButton(T.cyleroVideoPreparation.dialogInternetLostStreamButton);

			dialogBuilder.setListener(new CustomFragmentClickListener()
			{
				// negative action
				@Override
				public void onFirstButton()
				{

				}

				// positive action
				@Override
				public void onSecondButton()
				{
					// Clearing the flag stops a later isCancelPending from reopening a cancel
					// dialog after this exit.
					cancelDialogShowing = false;
					GAEvent.ContentLoadingMotorsportClickNoInetPopupDismissContent.send(experience.getId(), experience.getTitle());

					finish();
				}
			});

			dialog = dialogBuilder.build();
		}
		else
		{
			if (experience.getUri() == null)
			{
				DialogBuilder dialogBuilder = new DialogBuilder(this);
				dialogBuilder.setTitle(T.cyleroVideoPreparation.dialogInternetLostDownloadTitle);
				dialogBuilder.setMessage(T.cyleroVideoPreparation.dialogInternetLostDownloadSubtitle);
				dialogBuilder.setButton(T.cyleroVideoPreparation.dialogInternetLostDownloadButton);

				dialogBuilder.setListener(new CustomFragmentClickListener()
				{
					// negative action
					@Override
					public void onFirstButton()
					{

					}

					// positive action
					@Override
					public void onSecondButton()
					{
						cancelDialogShowing = false;
						GAEvent.ContentLoadingMotorsportClickNoInetPopupDismissContent.send(experience.getId(), experience.getTitle());

						presenter.cleanup();
						finish();
					}
				});

				dialog = dialogBuilder.build();
			}
		}
	}

	/**
	 * Fades in the download progress area.
	 */
	public void showSpinner()
	{
		showWithFade(binding.downloadContainer);

	}

	public void showFooter()
	{
		binding.countdownContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Example: progress 12, size 80 and speed "1.2 MB/s" give "12 MB / 80 MB (1.2 MB/s)". An empty
	 * speed drops the parenthesis. progressInt goes straight to the bar.
	 */
	public void updateProgress(String speed, long progress, long size, int progressInt)
	{
		binding.progressBar.setProgress(progressInt);
		binding.timerText.setText(progress + " MB / " + size + " MB" + (!speed.equals("") ? " (" + speed + ")" : ""));
	}

	public void setDescription(SpannableStringBuilder descriptionFreeText)
	{
		binding.countdownText.setText(descriptionFreeText);
	}

	public void onDownloadComplete()
	{
		// Shows the downloaded text for 500 ms before fading the countdown area out. The Handler
		// posts to the calling thread's looper.
		binding.timerText.setText(T.cyleroExperienceDetails.textDownloaded);

		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				hideWithFade(binding.countdownContainer);
			}
		}, 500);
	}




	/**
	 * Forces VISIBLE so the fade can be seen, then fades from full to zero alpha over 300 ms. With
	 * fillAfter false the alpha snaps back, but HideViewListener has set GONE by then.
	 */
	private static void hideWithFade(final View view)
	{
		view.setVisibility(View.VISIBLE);
		Animation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setFillAfter(false);
		fadeOut.setDuration(300);
		fadeOut.setAnimationListener(new HideViewListener(view));

		view.setAnimation(fadeOut);
		view.startAnimation(fadeOut);
	}

	/**
	 * Waits 300 ms, then fades from zero to full alpha over 300 ms, about 600 ms in all.
	 * ShowViewListener makes a GONE view visible when the animation starts.
	 */
	private static void showWithFade(final View view)
	{
		Animation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setStartOffset(300);
		fadeIn.setFillAfter(false);
		fadeIn.setDuration(300);
		fadeIn.setAnimationListener(new ShowViewListener(view));

		view.setAnimation(fadeIn);
		view.startAnimation(fadeIn);
	}

}
