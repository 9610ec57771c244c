/*
 * Passes a loaded RobbinsAccount to the stored callback; when none was found, it falls back to
 * RobbinsAccountSync.fetchAccount with the same callback, so the caller still gets a result.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAccount;

import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.FullCallback;
import callback.SimpleCallback;

final class AccountLoadListener extends DataCallback {
    final FullCallback callback;

    @Override
    public final void onData(Object data) {
        RobbinsAccount robbinsAccount = (RobbinsAccount) data;
        if (robbinsAccount != null) {
            ListenerTracker.deliverResult(this.callback, robbinsAccount);
        } else {
            RobbinsAccountSync.fetchAccount(this.callback);
        }
    }

    /**
     * The first callback goes to the DataCallback base; only the second one receives the account.
     */
    AccountLoadListener(SimpleCallback simpleCallback, SimpleCallback simpleCallback2) {
        super(simpleCallback);
        this.callback = simpleCallback2;
    }
}
