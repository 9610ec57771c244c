/*
 * Card callback for a successful refresh. When complete, it resets the card's presenter first and
 * then asks the card's activity to refresh its data.
 */
package app.lube;

final class RefreshSuccessCallback extends ExpiryDateCard.CardCallback {

    final RefreshLoadingCallback parent;

    RefreshSuccessCallback(RefreshLoadingCallback callback){
        callback.owner.super();
        parent = callback;
    }

    @Override
    public void onComplete()
    {
        RefreshLoadingCallback o = parent;
        ExpiryDateCard.getPresenter(o.owner).reset();
        ExpiryDateCard.getActivity(o.owner).refreshData();
    }
}
