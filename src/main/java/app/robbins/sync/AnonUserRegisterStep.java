/*
 * Reacts to a result in one of two ways, chosen by registerFirst: it syncs devices first, or it
 * asks RobbinsUserManager for the user directly. Both paths use a RegisterDeviceCallback that
 * reports back to this step's callback.
 */
package app.robbins.sync;

import callback.RefreshCallback;
import callback.SimpleCallback;

/**
 * <p>Fetches the robbins anon user and possibly registers the device.</p>
 */
final class AnonUserRegisterStep extends SimpleCallback
{

    final RefreshCallback callback;
    final boolean registerFirst;

    AnonUserRegisterStep(RefreshCallback callback, boolean registerFirst)
    {
        this.callback = callback;
        this.registerFirst = registerFirst;
    }

    @Override
    public void onResult(Object data)
    {
        // The incoming data is ignored; the new callback reads this step's callback field.
        RegisterDeviceCallback createCallback = new RegisterDeviceCallback(this, callback);
        if (registerFirst)
        {
            RobbinsUserManager.syncDevices(createCallback);
        }
        else
        {
            RobbinsUserManager.withUser(createCallback);
        }
    }
}
