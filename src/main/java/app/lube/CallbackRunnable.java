/*
 * Runnable that, when run, passes its stored AnimationCallbacks to ExpiryDateCard.execute for the
 * card held by the given CardCallbacks.
 */
package app.lube;

import listeners.AnimationCallbacks;

final class CallbackRunnable implements Runnable {

    final ExpiryDateCard.CardCallbacks parent;
    final AnimationCallbacks result;

    CallbackRunnable(ExpiryDateCard.CardCallbacks callbacks, AnimationCallbacks callback){
        parent = callbacks;
        result = callback;
    }

    @Override
    public void run()
    {
        ExpiryDateCard.execute(parent.card, result);
    }
}
