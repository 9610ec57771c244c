/*
 * Card callback for a successful LoadingCallback request. When complete, it resets the card's
 * presenter, asks the activity to refresh its data and makes the save button clickable again.
 */
package app.lube;

final class SuccessCallback extends ExpiryDateCard.CardCallback {

    final LoadingCallback parent;

    SuccessCallback(LoadingCallback callback){
        callback.owner.super();
        parent = callback;
    }

    @Override
    public void onComplete()
    {
        LoadingCallback o = parent;
        ExpiryDateCard.getPresenter(o.owner).reset();
        ExpiryDateCard.getActivity(o.owner).refreshData();
        o.owner.saveButton.setClickable(true);
    }
}
