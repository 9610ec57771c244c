/*
 * Card callback that, when complete, asks the card's activity to refresh its data and makes the
 * card's submit loader clickable again.
 */
package app.lube;

final class FinishCallback extends ExpiryDateCard.CardCallback {

    final ExpiryDateCard.CardCallbacks parent;

    FinishCallback(ExpiryDateCard.CardCallbacks callback){
        callback.card.super();
        parent = callback;
    }

    @Override
    public void onComplete()
    {
        ExpiryDateCard.CardCallbacks o = parent;
        ExpiryDateCard.getActivity(o.card).refreshData();
        o.card.submitLoader.setClickable(true);
    }
}
