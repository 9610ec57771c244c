/*
 * Answers the anonymous-user lookup. A found user gets an empty settings object if it has none and
 * is then delivered to the register step's callback. A failure either registers the device,
 * fetches a one-time message, or is passed on.
 */
package app.robbins.sync;

import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsAnonymousUserSettings;
import com.cynovia.common.service.robbins.devices.CreateDeviceParam;
import com.cynovia.common.service.robbins.devices.CreateDeviceWebService;
import com.cynovia.common.util.DeviceUtils;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.SimpleCallback;

/**
 * <p>Delivers the anon user, registering the device when the user is not found.</p>
 */
final class RegisterDeviceCallback extends SimpleCallback
{

    /**
     * Its callback field receives every delivery and is also given to the listeners created on
     * failure.
     */
    final AnonUserRegisterStep registerStep;

    RegisterDeviceCallback(AnonUserRegisterStep registerStep, RefreshCallback callback)
    {
        super(callback);
        this.registerStep = registerStep;
    }

    @Override
    public void onResult(Object data)
    {
        RobbinsAnonymousUser user = (RobbinsAnonymousUser) data;
        // A null user is delivered as null, unchanged.
        if (user != null && user.getAnonymousUserSetting() == null)
        {
            user.setAnonymousUserSetting(new RobbinsAnonymousUserSettings());
            user.getAnonymousUserSetting().setAnonUserId(user.getId());
        }
        ListenerTracker.deliverData(registerStep.callback, user);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        // 404 is tested before retryability, so a 404 always takes the registration path. The new
        // DevicesFetchListener gets the step's callback in both of its slots.
        if (error.getStatusCode() != null && error.getStatusCode().equals(404))
        {
            // On 404, register this device.
            new CreateDeviceWebService().execute(new CreateDeviceParam(DeviceUtils.getHashedUniqueId(), "Android",
                            android.os.Build.MANUFACTURER, android.os.Build.MODEL, String.valueOf(android.os.Build.VERSION.RELEASE)),
                    new DevicesFetchListener(registerStep.callback, registerStep.callback));
        }
        else if (error.isRetryable())
        {
            // Retryable errors other than 404 fetch the RobbinsMainCallAdded one-time message,
            // with a BooleanCallback holding the callback and the original error.
            OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.RobbinsMainCallAdded,
                    new BooleanCallback(registerStep.callback, error));
        }
        else
        {
            ListenerTracker.deliverFailure(registerStep.callback, error);
        }
    }

    @Override
    public String toString()
    {
        // Fixed label for this callback.
        return "registerDevice:getRobbins";
    }
}
