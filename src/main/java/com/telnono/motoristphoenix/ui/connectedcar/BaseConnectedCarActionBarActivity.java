/*
 * Base for connected-car screens that have a title bar with a back area, a secondary button and
 * title/subtitle texts. onCreateInternal inflates the layout from getLayoutResId and looks up the
 * bar views, so every subclass layout must contain those ids. Subclasses must set
 * useSecondaryButton before that lookup runs. The secondary button also acts as a connectivity
 * indicator: it is shown on disconnect and on a resume without network, and made invisible on
 * reconnect.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynovia.common.util.DialogHelper;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public abstract class BaseConnectedCarActionBarActivity extends BaseConnectedCarActivity {

	protected RelativeLayout backLayout;
	protected ImageView secondaryButton;
	protected MGTextView titleView;
	protected MGTextView subtitleView;
	protected RelativeLayout topBar;
	/** Set by screens that lay out their own content after measuring it (value grids). */
	protected boolean useCustomLayout;
	/** Set by screens that use the title bar's secondary button; it is shown when the screen opens. */
	protected boolean useSecondaryButton;

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		// The layout must provide screen_title, backLayout, secondaryButton, screen_sub_title and
		// main_top_bar; the later setVisibility and setOnClickListener calls use these fields
		// directly.
		setContentView(getLayoutResId());
		// initialize title view
		titleView = (MGTextView) findViewById(R.id.screen_title);
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		secondaryButton = (ImageView) findViewById(R.id.secondaryButton);
		subtitleView = (MGTextView) findViewById(R.id.screen_sub_title);
		topBar = (RelativeLayout) findViewById(R.id.main_top_bar);
		if (useSecondaryButton) {
			secondaryButton.setVisibility(View.VISIBLE);
		}
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				goBack();
			}
		});
	}

	protected abstract int getLayoutResId();

	/**
	 * Hides the keyboard for the focused view, then goes through onBackPressed, which finishes
	 * only when backPressEnabled is set.
	 */
	public void goBack() {
		hideKeyboard(getCurrentFocus());
		onBackPressed();
	}

	public final void setScreenTitle(final String screenTitle, final String screenSubtitle) {
		titleView.setText(screenTitle);
		// A null or empty subtitle sets the view to GONE, so it takes no space under the title.
		if(screenSubtitle != null && screenSubtitle.length() > 0) {
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(screenSubtitle);
		} else {
			subtitleView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this exact request/result pair dismisses dialogs; every result is still passed on
		// to the superclass.
		if(1029 == requestCode && 7345 == resultCode) {
			// Close the dialogs shown by this activity
			DialogHelper.dismissDialog(this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Does not call the parent's connected-state check; the activity finishes directly when
		// backPressEnabled is set and ignores the press otherwise.
		if(backPressEnabled) {
			finish();
		}
	}

	@Override
	public void onDisconnected() {
		super.onDisconnected();
		secondaryButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onConnected() {
		super.onConnected();
		// INVISIBLE rather than GONE keeps the button's space in the bar, so the layout does not
		// change between states.
		secondaryButton.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void resumeActivity() {
		super.resumeActivity();
		// if not connected show an icon the title bar
		if(!ConnectivityChecker.isConnected()) {
			secondaryButton.setVisibility(View.VISIBLE);
		}
	}
}
