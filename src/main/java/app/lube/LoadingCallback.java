/*
 * Tracks one request for an ExpiryDateCard. Start and finish drive the submit loader's animation,
 * and the outcome goes to ExpiryDateCard.execute as a SuccessCallback or an ErrorToastTask.
 */
package app.lube;

import callback.RefreshCallback;
import error.ServiceError;

final class LoadingCallback extends RefreshCallback<Void> {

    final ExpiryDateCard owner;

    LoadingCallback(ExpiryDateCard callback){
        owner = callback;
    }

    @Override
    public void onRefresh(Void result)
    {
        SuccessCallback successCallback = new SuccessCallback(this);
        ExpiryDateCard.execute(owner, successCallback);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        ErrorToastTask task = new ErrorToastTask(this);
        ExpiryDateCard.execute(owner, task);
    }

    @Override
    public void onFinish()
    {
        owner.submitLoader.stopLoadingAnimation();
        super.onFinish();
    }

    @Override
    public void onStart()
    {
        // The base onStart runs before the animation starts. onFinish stops the animation before
        // calling the base, in the reverse order.
        super.onStart();
        owner.submitLoader.startLoadingAnimation();
    }
}
