/*
 * Callback that sends both data and refresh events into the single onResult method, so subclasses
 * need not tell the two apart.
 */
package callback;

import com.cynovia.mgcommon.core.listener.Listener;

public abstract class SimpleCallback<T> extends BaseCallback<T>
{

    public SimpleCallback(Listener listener)
    {
        super(listener);
    }

    public SimpleCallback()
    {
    }

    public SimpleCallback(int i)
    {
        super(0);
    }

    public abstract void onResult(T t);

    public final void onData(T t)
    {
        onResult(t);
    }

    public final void onRefresh(T t)
    {
        onResult(t);
    }
}
