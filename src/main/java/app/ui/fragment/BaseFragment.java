package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics2.AnalyticsTracker;

import app.ui.util.NetworkMonitor;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.mgcommon.ui.activity.MGActivity;

@Instrumented
public class BaseFragment extends Fragment implements NetworkMonitor.ConnectivityListener, TraceFieldInterface {
	public Trace _nr_trace;

	@Override
	public void _nr_setTrace(Trace trace) {
		this._nr_trace = trace;
	}

	/**
	 * Checks whether the attached activity is a running MGActivity.
	 *
	 * @return true if the attached activity is a running MGActivity
	 */
	protected final boolean isActivityRunning() {
		FragmentActivity activity = getActivity();
		return activity instanceof MGActivity && ((MGActivity) activity).isStateRunning();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		TraceMachine.startTracing("BaseFragment");
		// Retries enterMethod until it stops throwing NoSuchFieldError.
		while (true) {
			try {
				TraceMachine.enterMethod(null, "BaseFragment#onCreate", null);
			} catch (NoSuchFieldError e) {
				continue;
			}
			break;
		}
		super.onCreate(savedInstanceState);
		AnalyticsTracker.getInstance();
		// Registered here and removed in onDestroy, so the listener lives as long as the fragment.
		NetworkMonitor.addListener(this);
		TraceMachine.exitMethod();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkMonitor.removeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A screen view is sent every time the fragment resumes.
		sendScreenView();
	}

	@Override
	public void onConnected() {}

	@Override
	public void onDisconnected() {}

	/**
	 * Called by a pager when this fragment becomes its shown page.
	 */
	public void onVisible() {}

	public final BaseActivity getBaseActivity() {
		// Throws ClassCastException when the host activity is not a BaseActivity.
		return (BaseActivity) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	protected void sendScreenView() {
		GAScreen.sendScreenClass(getClass());
	}

	/**
	 * Puts a marker value into the state bundle when it is empty.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// When the bundle would otherwise be empty, a marker value is put in so it is never empty
		// after saving.
		if (outState.isEmpty()) {
			outState.putBoolean("bug:fix", true);
		}
	}

	/**
	 * Hides the soft keyboard if it is being shown.
	 *
	 */
	public final void hideKeyboard() {
		// Needs an attached activity; getActivity() returns null before attach and after detach.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getActivity().getCurrentFocus();
		if (imm != null &&  view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Shows the no internet view for the given view when there is no connection.
	 */
	public final void hideKeyboardFor(View clickSource) {
			// Does nothing while connected; it never hides the keyboard.
			if (!NetworkMonitor.isConnected()) {
				getActivity();
				NoInternetViews.showNoInternetClickable(clickSource);
			}
	}

}
