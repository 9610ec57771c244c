/*
 * Tracks a refresh request for an ExpiryDateCard. While it runs, the right panel is hidden and the
 * refresh loader animates. Success or failure is handed to ExpiryDateCard.settle as a
 * RefreshSuccessCallback or a RefreshErrorCallback.
 */
package app.lube;

import android.view.View;

import callback.RefreshCallback;
import error.ServiceError;

final class RefreshLoadingCallback extends RefreshCallback<Void> {

    final ExpiryDateCard owner;

    RefreshLoadingCallback(ExpiryDateCard callback){
        owner = callback;
    }

    @Override
    public void onRefresh(Void result)
    {
        RefreshSuccessCallback successCallback = new RefreshSuccessCallback(this);
        ExpiryDateCard.settle(owner, successCallback);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        RefreshErrorCallback errorCallback = new RefreshErrorCallback(this);
        ExpiryDateCard.settle(owner, errorCallback);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        ExpiryDateCard o = owner;
        // Undoes both onStart changes: the right panel is shown again and the loader animation
        // stops.
        o.rightPanel.setVisibility(View.VISIBLE);
        o.refreshLoader.stopLoadingAnimation();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        ExpiryDateCard o = owner;
        o.rightPanel.setVisibility(View.GONE);
        o.refreshLoader.startLoadingAnimation();
    }
}
