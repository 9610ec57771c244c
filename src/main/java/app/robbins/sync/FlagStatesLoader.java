/*
 * Turns the server flags of the current anonymous user into one state wrapper per requested flag
 * type, and hands the list to a second callback. The wrappers follow the order of the flags list,
 * so an empty request yields an empty list delivered as data.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.model.robbins.RobbinsFlagStateWrapper;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * After receiving the current anon user, create a list of {@link RobbinsFlagStateWrapper}
 * wrappers for respective {@link RobbinsFlagEnum} values.
 */
final class FlagStatesLoader extends SimpleCallback
{
    final List flags;
    final BaseCallback callback;

    @Override
    public void onResult(Object value)
    {
        RobbinsAnonymousUser user = (RobbinsAnonymousUser) value;
        ArrayList<RobbinsFlagStateWrapper> wrappers = new ArrayList<>();

        for (Object o : flags)
        {
            RobbinsFlagEnum flag = (RobbinsFlagEnum) o;
            // findFlag looks up this type among the user's server flags, and getState derives the
            // state that goes into the wrapper.
            RobbinsFlag serverFlag = RobbinsTermsManager.findFlag(flag, user.getFlags());
            RobbinsFlagState flagState = RobbinsTermsManager.getState(serverFlag);
            RobbinsFlagStateWrapper wrapper = new RobbinsFlagStateWrapper(flag, flagState);
            wrappers.add(wrapper);
        }

        // Deliver the wrappers list
        ListenerTracker.deliverData(callback, wrappers);
    }

    @Override
    public String toString()
    {
        return "getFlags:" + flags;
    }

    /**
     * The listener goes to the superclass, while callback is the one that receives the wrappers
     * list.
     */
    FlagStatesLoader(SimpleCallback listener, ArrayList flags, SimpleCallback callback)
    {
        super(listener);
        this.flags = flags;
        this.callback = callback;
    }
}
