/*
 * Dialog base class that stores a New Relic trace and offers helpers for checking and casting the
 * host activity. show and showNow drop IllegalStateException, such as the one thrown when the host
 * has already saved its state, so the dialog is then simply not shown.
 */
package com.cynovia.mgcommon.ui.customview;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.ui.activity.MGActivity;

@Instrumented
public class MGDialogFragment extends DialogFragment implements TraceFieldInterface {
	public Trace _nr_trace;

	@Override
	public void _nr_setTrace(Trace trace) {
		this._nr_trace = trace;
	}

	/**
	 * False when detached, because getActivity returns null and instanceof fails, and false when
	 * the host is not an MGActivity.
	 */
	protected boolean isActivityRunning() {
		FragmentActivity activity = getActivity();
		return activity instanceof MGActivity
				&& ((MGActivity) activity).isStateRunning();
	}

	/**
	 * Returns null when detached and throws ClassCastException when the host is not a
	 * BaseActivity.
	 */
	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			// ignored
		}
	}

	@Override
	public void showNow(FragmentManager manager, String tag) {
		try {
			super.showNow(manager, tag);
		} catch (IllegalStateException e) {
			// ignored
		}
	}
}
