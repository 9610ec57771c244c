/*
 * Collects list results from parallel requests into one shared list. A failed request still counts
 * down, so WishListMergeTask runs with whatever results have arrived once every request has
 * answered.
 */
package app.loyalty4;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.mgcommon.core.listener.Listener;
import callback.DataListener;
import callback.RefreshCallback;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One of several parallel requests that share pendingCount. Each result is added to mergedList,
 * and the last request to finish starts WishListMergeTask.
 */
final class MergeListsCallback extends RefreshCallback {
	final DataListener detailsCallback;
	final List detailsList;
	final List mergedList;
	final AtomicInteger pendingCount;
	final CategoryRepository repository;

	MergeListsCallback(CategoryRepository repository, Listener listener, ArrayList mergedList, AtomicInteger pendingCount, ArrayList detailsList, DataListener detailsCallback) {
		super(listener);
		this.repository = repository;
		this.mergedList = mergedList;
		this.pendingCount = pendingCount;
		this.detailsList = detailsList;
		this.detailsCallback = detailsCallback;
	}

	@Override
	public final void onFailure(ServiceError serviceError) {
		super.onFailure(serviceError);
		// Counting failures keeps the merge from waiting forever. With 3 requests where one fails,
		// the two successes and the failure together bring the count to zero.
		if (pendingCount.decrementAndGet() == 0) {
			CategoryRepository repository = this.repository;
			AsyncTaskInstrumentation.execute(new WishListMergeTask(repository, this.detailsCallback, this.detailsList, this.mergedList), new Void[0]);
		}
	}

	@Override
	public final void onRefresh(Object data) {
		List list = (List) data;
		List merged = this.mergedList;
		// Results are appended in arrival order, not request order.
		merged.addAll(list);
		// The count drops only after this result is added, so the caller that reaches zero sees
		// every list.
		if (this.pendingCount.decrementAndGet() == 0) {
			CategoryRepository repository = this.repository;
			AsyncTaskInstrumentation.execute(new WishListMergeTask(repository, this.detailsCallback, this.detailsList, merged), new Void[0]);
		}
	}
}
