/*
 * Card callback that, when complete, makes its card reload the expiry date through
 * ExpiryDateCard.reloadExpiryDate.
 */
package app.lube;

final class ResetCallback extends ExpiryDateCard.CardCallback {

    final ExpiryDateCard owner;

    ResetCallback(ExpiryDateCard callback){
        callback.super();
        owner = callback;
    }

    @Override
    public void onComplete()
    {
        ExpiryDateCard.reloadExpiryDate(owner);
    }
}
