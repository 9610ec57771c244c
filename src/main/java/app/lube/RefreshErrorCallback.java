/*
 * Card callback built when a RefreshLoadingCallback request fails. When completed, it shows the
 * general unknown-error alert as a short toast on the card's activity.
 */
package app.lube;

import android.widget.Toast;

import com.cynovia.common.T;

final class RefreshErrorCallback extends ExpiryDateCard.CardCallback {

    final RefreshLoadingCallback owner;

    RefreshErrorCallback(RefreshLoadingCallback callback){
        callback.owner.super();
        owner = callback;
    }

    @Override
    public void onComplete()
    {
        String msg = T.generalAlerts.textAlertUnknownError;
        Toast.makeText(ExpiryDateCard.getActivity(owner.owner), msg, Toast.LENGTH_SHORT).show();
    }
}
