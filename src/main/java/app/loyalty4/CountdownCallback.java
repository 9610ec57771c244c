/*
 * Handles one of several parallel list requests that share a pending counter; the result that
 * brings the counter to zero starts WishListMergeTask through AsyncTaskInstrumentation.
 */
package app.loyalty4;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.mgcommon.core.listener.Listener;
import callback.DataListener;
import callback.RefreshCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts down with the other requests. Only the last success starts WishListMergeTask, and it uses only
 * that call's own list.
 */
final class CountdownCallback extends RefreshCallback {
	final DataListener detailsCallback;
	final List detailsList;
	final AtomicInteger pendingCount;
	final CategoryRepository repository;

	CountdownCallback(CategoryRepository repository, Listener listener, AtomicInteger pendingCount, ArrayList detailsList, DataListener detailsCallback) {
		super(listener);
		this.repository = repository;
		this.pendingCount = pendingCount;
		this.detailsList = detailsList;
		this.detailsCallback = detailsCallback;
	}

	@Override
	public final void onRefresh(Object data) {
		List list = (List) data;
		// decrementAndGet is atomic, so only the callback that takes the count from 1 to 0 sees
		// zero, even when results arrive on different threads; with a starting count of 3 the
		// third result starts the merge and the first two do nothing.
		if (pendingCount.decrementAndGet() == 0) {
			CategoryRepository repository = this.repository;
			AsyncTaskInstrumentation.execute(new WishListMergeTask(repository, this.detailsCallback, list, this.detailsList), new Void[0]);
		}
	}
}
