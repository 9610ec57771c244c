/*
 * When data arrives, starts HomeActivity with a login error from the currently resumed
 * BaseActivity; if no activity is resumed, nothing happens.
 */
package app.robbins.sync;

import callback.DataCallback;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.ui.BaseActivity;

final class HomeRedirectCallback extends DataCallback {
    @Override
    public void onData(Object result) {
        Void aVoid = (Void) result;
        if (BaseActivity.getResumedActivity() != null) {
            HomeActivity.startWithLoginError(BaseActivity.getResumedActivity());
        }
    }
}
