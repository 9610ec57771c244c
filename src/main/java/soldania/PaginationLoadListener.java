/*
 * Hands the locally cached challenge pagination to the caller's callback, then asks for
 * authorization to refresh it from the server.
 */
package soldania;

import app.robbins.sync.RobbinsSyncManager;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.cynovia.mgcommon.core.listener.Listener;

import callback.BaseCallback;
import callback.DataCallback;

final class PaginationLoadListener extends DataCallback {
	final BaseCallback callback;
	final int pageSize;

	@Override
	public void onData(Object item) {
		SoldaniaChallengeListPagination localPagination = (SoldaniaChallengeListPagination) item;
		this.callback.onData(localPagination);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// The refresh starts only when the local load finishes, with a page size of 25; the
		// caller's callback is passed as both result and error callback, so server data and
		// failures reach it too.
		RobbinsSyncManager.getInstance().getAuthorization(new ChallengePaginationCallback(this.pageSize, this.callback, this.callback));
	}

	PaginationLoadListener(BaseCallback originalCallback, Listener listener) {
		super(listener);
		this.callback = originalCallback;
		this.pageSize = 25;
	}
}
